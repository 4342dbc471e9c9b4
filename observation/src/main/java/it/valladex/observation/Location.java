/*
 * An immutable value type; Lombok generates getters, equals and hashCode from all three fields.
 */
package it.valladex.observation;

import javax.annotation.Nonnull;

import lombok.Value;

/**
 * A named place with its coordinates in degrees.
 */
@Value
public class Location
  {
    @Nonnull
    private String name;

    private double latitude;

    private double longitude;
  }
