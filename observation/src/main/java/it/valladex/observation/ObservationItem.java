/*
 * An immutable value that equals any other item with an equal taxon and count.
 */
package it.valladex.observation;

import it.valladex.bluebill.taxonomy.mobile.Taxon;

import javax.annotation.Nonnull;

import lombok.Value;

/**
 * How many of a taxon were seen.
 */
@Value
public class ObservationItem
  {
    @Nonnull
    private Taxon taxon;

    private int count;
  }
