/*
 * Supplies the capability objects for an ObservationSet; as asks it for them on each lookup.
 */
package it.valladex.observation;

import java.util.Collection;

import javax.annotation.Nonnull;

/**
 * Gives an {@link ObservationSet} its capabilities; implementations are registered in the default Lookup.
 */
public interface ObservationSetCapabilityProvider
  {
    /**
     * The objects may be of any type; as keeps the first of the requested type.
     */
    @Nonnull
    public Collection<?> createCapabilities (@Nonnull ObservationSet observationSet);
  }
