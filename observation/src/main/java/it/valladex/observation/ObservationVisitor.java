/*
 * Receives observations one at a time, for example from ObservationSetTraverser.
 */
package it.valladex.observation;

import javax.annotation.Nonnull;

public interface ObservationVisitor
  {
    public void visit (@Nonnull Observation observation);
  }
