/*
 * Keeps observation sets in memory in a map keyed by id. It returns the existing set for a known
 * id and creates a new set otherwise.
 */
package it.valladex.bluebill.mobile.observation.impl;

import it.valladex.observation.ObservationManager;
import it.valladex.observation.ObservationSet;
import it.valladex.util.Id;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * Keeps the observation sets in memory.
 */
public class ObservationManagerImpl implements ObservationManager
  {
    /**
     * Every access goes through the synchronized finder method.
     */
    private final Map<Id, ObservationSet> observationSets = new HashMap<>();

    @Override
    @Nonnull
    public synchronized ObservationSet findOrCreateObservationSetById (final @CheckForNull Id id)
      {
        // A null id gets a fresh random UUID id, so each such call creates a new set.
        final Id setId = (id != null) ? id : new Id(UUID.randomUUID().toString());
        // computeIfAbsent builds a missing set from its id and stores it.
        return observationSets.computeIfAbsent(setId, ObservationSet::new);
      }
  }
