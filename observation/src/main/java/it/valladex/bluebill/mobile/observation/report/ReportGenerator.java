/*
 * Holds what the report formats share: a buffer that subclass visits append to, a localized date
 * and taxon naming. Taxon names come from the TaxonomyPreferences found in the default Lookup. A
 * caller passes the generator as a visitor, then reads the text with getMessage.
 */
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
    /**
     * Subclasses write straight into this buffer. Nothing here ever clears it, so each generator
     * builds a single report.
     */
    protected final StringBuilder report = new StringBuilder();

    /**
     * Looked up once, when the generator is created. If no TaxonomyPreferences is registered, this
     * is null and getName fails.
     */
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
        // The locale is read on each call. The date's own zone decides the day shown, so times
        // near midnight in another zone keep their local date.
        return DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(Locale.getDefault()).format(observation.getDate());
      }

    /** Returns the name in the primary language. */
    @Nonnull
    protected String getName (final @Nonnull Taxon taxon)
      {
        // Only the primary language is used; the secondary locale is never read here.
        return taxon.getDisplayName(preferences.getPrimaryLocale());
      }

    /** Returns e.g. "2 Grey Heron (Ardea cinerea)". */
    @Nonnull
    protected String formatItem (final @Nonnull ObservationItem item)
      {
        return item.getCount() + " " + getName(item.getTaxon()) + " (" + item.getTaxon().getScientificName() + ")";
      }
  }
