/*
 * The languages used to name taxa: a primary language that is always present and an optional
 * secondary one.
 */
package it.valladex.bluebill.mobile.preferences;

import java.util.Locale;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * The languages in which taxa are named.
 */
public interface TaxonomyPreferences
  {
    @Nonnull
    public Locale getPrimaryLocale();

    /** Returns the second language in which taxa are named, or null when there is none. */
    @CheckForNull
    public Locale getSecondaryLocale();
  }
