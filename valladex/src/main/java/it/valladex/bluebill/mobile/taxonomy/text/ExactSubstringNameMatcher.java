/*
 * Accepts the filter when it is found in the name as written or lowered in the locale; the filter
 * itself is not lowered, so "grebe" and "Grebe" match "Great Grebe" but "GREBE" does not.
 */
package it.valladex.bluebill.mobile.taxonomy.text;

import java.util.Locale;

import javax.annotation.Nonnull;

/**
 * Matches the filter as a substring of the name, or of the name in lower case.
 */
public class ExactSubstringNameMatcher implements NameMatcher
  {
    @Override
    public boolean matches (final @Nonnull String name, final @Nonnull String filter, final @Nonnull Locale locale)
      {
        return name.contains(filter) || name.toLowerCase(locale).contains(filter);
      }
  }
