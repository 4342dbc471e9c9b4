/*
 * Holds observations under an id, in the order they were added. The set does not sort them and
 * does not drop duplicates. Extra behaviour, such as traversal, comes from capabilities that the
 * registered providers supply, found by type through as.
 */
package it.valladex.observation;

import it.valladex.util.Id;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

import org.openide.util.Lookup;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

/**
 * A set of observations, e.g. those of one outing.
 */
@RequiredArgsConstructor @ToString(of = "id")
public class ObservationSet
  {
    @Getter @Nonnull
    private final Id id;

    /**
     * The list is the only state; it grows only through add.
     */
    private final List<Observation> observations = new ArrayList<>();

    /** Returns the observations in the order they were added. */
    @Nonnull
    public List<Observation> getObservations()
      {
        // The returned list is a read-only view, so it shows observations added later.
        return Collections.unmodifiableList(observations);
      }

    public void add (final @Nonnull Observation observation)
      {
        // This does no sorting, so a set filled out of date order stays out of date order.
        observations.add(observation);
      }

    /** Returns the capability of the given type that an {@link ObservationSetCapabilityProvider} in the default Lookup gives. */
    @Nonnull
    public <T> T as (final @Nonnull Class<T> type)
      {
        // Every call asks each provider again, in Lookup order, and the first capability that is
        // an instance of the type wins.
        for (final ObservationSetCapabilityProvider provider : Lookup.getDefault().lookupAll(ObservationSetCapabilityProvider.class))
          {
            for (final Object capability : provider.createCapabilities(this))
              {
                if (type.isInstance(capability))
                  {
                    return type.cast(capability);
                  }
              }
          }

        // The set appears here as its id, through the Lombok toString.
        throw new IllegalArgumentException(this + " has no capability " + type.getName());
      }
  }
