package it.valladex.bluebill.mobile.observation.report;

import it.valladex.bluebill.mobile.preferences.TaxonomyPreferences;
import it.valladex.bluebill.taxonomy.mobile.Taxon;
import it.valladex.observation.Observation;
import it.valladex.observation.ObservationItem;
import it.valladex.observation.ObservationVisitor;

import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.Locale;

import javax.annotation.Nonnull;

import org.openide.util.Lookup;

/**
 * A visitor of observations writing a report of them; taxa are named in the taxonomy languages.
 */
public abstract class ReportGenerator implements ObservationVisitor
  {
    protected final StringBuilder report = new StringBuilder();

    private final TaxonomyPreferences preferences = Lookup.getDefault().lookup(TaxonomyPreferences.class);

    /** Returns the whole report. */
    @Nonnull
    public String getMessage()
      {
        return report.toString();
      }

    /** Returns the date in the default locale's format, without the time of day. */
    @Nonnull
    protected static String formatDate (final @Nonnull Observation observation)
      {
        return DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(Locale.getDefault()).format(observation.getDate());
      }

    /** Returns the name in the primary language, followed by the one in the secondary language if any. */
    @Nonnull
    protected String getName (final @Nonnull Taxon taxon)
      {
        final Locale secondaryLocale = preferences.getSecondaryLocale();
        final String name = taxon.getDisplayName(preferences.getPrimaryLocale());
        return (secondaryLocale == null) ? name : name + " / " + taxon.getDisplayName(secondaryLocale);
      }

    /** Returns e.g. "2 Grey Heron (Ardea cinerea)". */
    @Nonnull
    protected String formatItem (final @Nonnull ObservationItem item)
      {
        return item.getCount() + " " + getName(item.getTaxon()) + " (" + item.getTaxon().getScientificName() + ")";
      }
  }
