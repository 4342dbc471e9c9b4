/*
 * Keeps one MessageFormat for the rank, built from the bundle named after this class with the
 * rank's enum name as key. It is rebuilt only when the default locale differs from the cached one,
 * which always happens on the first call since none is cached yet. The method is synchronized so
 * the cached locale and format change together.
 */
package it.valladex.bluebill.mobile.taxonomy.text;

import it.valladex.bluebill.taxonomy.mobile.Taxon.Rank;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.annotation.Nonnull;

/**
 * Formats a count of taxa of one rank in the default locale, e.g. "No species", "One family",
 * "3 genera".
 */
public class TaxonCountFormat
  {
    private final Rank rank;

    private Locale locale;

    private MessageFormat format;

    /**
     * Number of rebuilds so far; it stays at one while the default locale is unchanged.
     */
    int initializationCount;

    public TaxonCountFormat (final @Nonnull Rank rank)
      {
        this.rank = rank;
      }

    @Nonnull
    public synchronized String format (final int count)
      {
        final Locale defaultLocale = Locale.getDefault();

        if (!defaultLocale.equals(locale))
          {
            final ResourceBundle bundle = ResourceBundle.getBundle(TaxonCountFormat.class.getName(), defaultLocale);
            format = new MessageFormat(bundle.getString(rank.name()), defaultLocale);
            locale = defaultLocale;
            initializationCount++;
          }

        return format.format(new Object[] { count });
      }
  }
