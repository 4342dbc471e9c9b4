/*
 * Builds one observation set with a known id, one dated observation with a named observer, and a
 * single taxon counted once. A matching assertion checks every field of a set that has been
 * rebuilt, for example after a marshal and unmarshal round trip.
 */
package it.valladex.bluebill.observation.semantic;

import it.valladex.bluebill.taxonomy.mobile.SimpleTaxon;
import it.valladex.observation.Location;
import it.valladex.observation.Observation;
import it.valladex.observation.ObservationItem;
import it.valladex.observation.ObservationSet;
import it.valladex.util.Id;

import java.time.ZonedDateTime;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import static org.junit.Assert.assertEquals;

/**
 * One Xeno-Canto recording of a Dunlin, as an observation set.
 */
public final class TestDataFactory
  {
    @Nonnull
    public static ObservationSet createXenoCantoDunlinObservationSet()
      {
        // The id is already an absolute URI, so the marshaller can use it directly as the set's
        // URI.
        final ObservationSet observationSet = new ObservationSet(new Id("http://www.xeno-canto.org/XC10001"));
        observationSet.add(new Observation(ZonedDateTime.parse("2008-09-14T07:45Z"),
                                           new Location("Texel, Netherlands", 53.05, 4.8),
                                           List.of(new ObservationItem(new SimpleTaxon("Calidris alpina", Map.of()), 1)),
                                           "Jan de Vries"));
        return observationSet;
      }

    public static void assertXenoCantoDunlinObservationSet (final @Nonnull ObservationSet observationSet)
      {
        assertEquals("http://www.xeno-canto.org/XC10001", observationSet.getId().toString());
        assertEquals(1, observationSet.getObservations().size());
        final Observation observation = observationSet.getObservations().get(0);
        // ZonedDateTime equality also compares the zone. The zero offset used here comes back
        // unchanged from the ISO offset form.
        assertEquals(ZonedDateTime.parse("2008-09-14T07:45Z"), observation.getDate());
        // Lombok value equality compares the name and both coordinates.
        assertEquals(new Location("Texel, Netherlands", 53.05, 4.8), observation.getLocation());
        assertEquals("Jan de Vries", observation.getObserver());
        assertEquals(1, observation.getItems().size());
        // Only the scientific name of the taxon is compared, since the localized names are not
        // round-tripped.
        assertEquals("Calidris alpina", observation.getItems().get(0).getTaxon().getScientificName());
        assertEquals(1, observation.getItems().get(0).getCount());
      }

    /**
     * The private constructor keeps this static helper from being instantiated.
     */
    private TestDataFactory()
      {
      }
  }
