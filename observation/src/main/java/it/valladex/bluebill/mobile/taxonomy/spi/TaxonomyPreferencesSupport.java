/*
 * Reads the taxonomy languages from the PreferencesAdapter lazily, on the first getter call, and
 * caches them. Calling reset makes the next getter read again. All entry points are synchronized,
 * so read runs under the same lock and a reset cannot interleave with a read.
 */
package it.valladex.bluebill.mobile.taxonomy.spi;

import it.valladex.bluebill.mobile.preferences.TaxonomyPreferences;
import it.valladex.mobile.preferences.PreferencesAdapter;

import java.util.Locale;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

import org.openide.util.Lookup;

/**
 * Reads the taxonomy languages from the {@link PreferencesAdapter} in the default Lookup, once until {@link #reset()}.
 */
public class TaxonomyPreferencesSupport implements TaxonomyPreferences
  {
    /**
     * Becomes true once both locales are set; reset puts it back to false.
     */
    private boolean read;

    private Locale primaryLocale;

    private Locale secondaryLocale;

    @Override
    @Nonnull
    public synchronized Locale getPrimaryLocale()
      {
        read();
        return primaryLocale;
      }

    @Override
    @CheckForNull
    public synchronized Locale getSecondaryLocale()
      {
        read();
        return secondaryLocale;
      }

    /** Drops the languages read, so that they are read again. */
    public synchronized void reset()
      {
        read = false;
      }

    /**
     * Must be called only while holding the lock, as the synchronized getters do.
     */
    private void read()
      {
        if (!read)
          {
            final PreferencesAdapter preferences = Lookup.getDefault().lookup(PreferencesAdapter.class);
            // With no stored value, the primary language is that of the default locale, so a
            // default of it_IT gives a Locale of just "it". Only the language is kept, never a
            // country.
            primaryLocale = new Locale(preferences.getString("taxonomyPrimaryLocale", Locale.getDefault().getLanguage()));
            final String secondaryLanguage = preferences.getString("taxonomySecondaryLocale", "");
            // An empty stored value, which is also the default, means there is no secondary
            // language.
            secondaryLocale = secondaryLanguage.isEmpty() ? null : new Locale(secondaryLanguage);
            read = true;
          }
      }
  }
