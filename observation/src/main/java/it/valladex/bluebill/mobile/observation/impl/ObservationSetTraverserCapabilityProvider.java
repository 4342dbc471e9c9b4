/*
 * Gives each observation set one capability: a traverser that sorts the set's observations by date
 * and hands each one to a visitor.
 */
package it.valladex.bluebill.mobile.observation.impl;

import it.valladex.observation.Observation;
import it.valladex.observation.ObservationSet;
import it.valladex.observation.ObservationSetCapabilityProvider;
import it.valladex.observation.ObservationSetTraverser;
import it.valladex.observation.ObservationVisitor;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Gives a set a traverser that visits its observations in date order.
 */
public class ObservationSetTraverserCapabilityProvider implements ObservationSetCapabilityProvider
  {
    @Override
    @Nonnull
    public Collection<?> createCapabilities (final @Nonnull ObservationSet observationSet)
      {
        // The traverser keeps its set, so each call to accept reads the observations the set holds
        // at that moment.
        return List.of(new ObservationSetTraverser()
          {
            @Override
            @Nonnull
            public <V extends ObservationVisitor> V accept (final @Nonnull V visitor)
              {
                // Sorting happens anew on every call, in a stream, so the set's own collection is
                // left in its order.
                observationSet.getObservations().stream()
                              .sorted(Comparator.comparing(Observation::getDate))
                              .forEach(visitor::visit);
                // The same visitor is returned so that a caller can read its accumulated results
                // in one expression.
                return visitor;
              }
          });
      }
  }
