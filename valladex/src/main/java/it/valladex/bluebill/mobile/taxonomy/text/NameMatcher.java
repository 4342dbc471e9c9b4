/*
 * One strategy for filtering taxon names; in the matchers here the locale governs how case is
 * folded.
 */
package it.valladex.bluebill.mobile.taxonomy.text;

import java.util.Locale;

import javax.annotation.Nonnull;

/**
 * Tells whether a taxon name matches what the user typed as a filter.
 */
public interface NameMatcher
  {
    public boolean matches (@Nonnull String name, @Nonnull String filter, @Nonnull Locale locale);
  }
