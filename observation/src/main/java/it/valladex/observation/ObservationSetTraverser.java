/*
 * A set capability that walks the observations and hands each to a visitor.
 */
package it.valladex.observation;

import javax.annotation.Nonnull;

/**
 * Walks an {@link ObservationSet}, a capability got by {@link ObservationSet#as(Class)}.
 */
public interface ObservationSetTraverser
  {
    /**
     * Named like the type, so callers can write set.as(ObservationSetTraverser).
     */
    public static final Class<ObservationSetTraverser> ObservationSetTraverser = ObservationSetTraverser.class;

    /** Makes the visitor visit each observation, and returns it. */
    @Nonnull
    public <V extends ObservationVisitor> V accept (@Nonnull V visitor);
  }
