/*
 * Test data: three taxa, each named in English, Italian and French, and a set of two observations
 * at two places. The Grey Heron is in both observations, so totals are 3 gulls, 3 herons (1 + 2)
 * and 5 mallards. This lets tests check summing across observations, localized names and ordering.
 */
package it.valladex.bluebill.mobile.observation;

import it.valladex.bluebill.taxonomy.mobile.SimpleTaxon;
import it.valladex.bluebill.taxonomy.mobile.Taxon;
import it.valladex.observation.Location;
import it.valladex.observation.Observation;
import it.valladex.observation.ObservationItem;
import it.valladex.observation.ObservationSet;

import java.time.ZonedDateTime;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nonnull;

public final class TaxonTestDataFactory
  {
    /**
     * Keyed by Locale.ENGLISH, ITALIAN and FRENCH, so a primary locale of "it" finds "Airone
     * cenerino" here.
     */
    private static final Taxon GREY_HERON = taxon("Ardea cinerea", "Grey Heron", "Airone cenerino", "Héron cendré");

    private static final Taxon MALLARD = taxon("Anas platyrhynchos", "Mallard", "Germano reale", "Canard colvert");

    private static final Taxon YELLOW_LEGGED_GULL = taxon("Larus michahellis", "Yellow-legged Gull", "Gabbiano reale", "Goéland leucophée");

    /** Two observations at two places, added out of date order. */
    public static void createTestSet2 (final @Nonnull ObservationSet observationSet)
      {
        // The later observation is added first, so insertion order and date order disagree; a
        // report in insertion order lists this one first.
        observationSet.add(new Observation(ZonedDateTime.parse("2010-06-07T09:30Z"),
                                           new Location("Bocca d'Arno", 43.6817, 10.2778),
                                           List.of(new ObservationItem(YELLOW_LEGGED_GULL, 3), new ObservationItem(GREY_HERON, 1))));
        observationSet.add(new Observation(ZonedDateTime.parse("2010-05-22T07:15Z"),
                                           new Location("Lago di Massaciuccoli", 43.8333, 10.3333),
                                           List.of(new ObservationItem(GREY_HERON, 2), new ObservationItem(MALLARD, 5))));
      }

    @Nonnull
    private static Taxon taxon (final @Nonnull String scientificName, final @Nonnull String english,
                                final @Nonnull String italian, final @Nonnull String french)
      {
        // Map.of rejects duplicate keys and null names, and the map it returns cannot be changed.
        return new SimpleTaxon(scientificName, Map.of(Locale.ENGLISH, english, Locale.ITALIAN, italian, Locale.FRENCH, french));
      }

    /**
     * The private constructor keeps this static helper class from being instantiated.
     */
    private TaxonTestDataFactory()
      {
      }
  }
