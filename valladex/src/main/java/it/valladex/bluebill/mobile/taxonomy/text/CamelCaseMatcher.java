/*
 * Builds the initials of the name's whitespace-separated words and accepts the filter when, both
 * lowered in the given locale, it begins them: "Great Crested Grebe" gives "GCG", so "gc" matches
 * and "gr" does not.
 */
package it.valladex.bluebill.mobile.taxonomy.text;

import java.util.Locale;

import javax.annotation.Nonnull;

/**
 * Matches the filter, regardless of case, against the initials of the name's words, in order.
 */
public class CamelCaseMatcher implements NameMatcher
  {
    @Override
    public boolean matches (final @Nonnull String name, final @Nonnull String filter, final @Nonnull Locale locale)
      {
        final StringBuilder initials = new StringBuilder();

        for (final String word : name.trim().split("\\s+"))
          {
            // A blank name splits into a single empty word, which adds no initial.
            initials.append(word.isEmpty() ? "" : word.substring(0, 1));
          }

        return initials.toString().toLowerCase(locale).startsWith(filter.toLowerCase(locale));
      }
  }
