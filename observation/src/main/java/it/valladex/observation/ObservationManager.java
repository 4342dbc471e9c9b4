package it.valladex.observation;

import it.valladex.util.Id;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * Keeps the observation sets.
 */
public interface ObservationManager
  {
    /** Returns the set with the given id, creating it if needed; a null id always makes a new set. */
    @Nonnull
    public ObservationSet findOrCreateObservationSetById (@CheckForNull Id id);
  }
