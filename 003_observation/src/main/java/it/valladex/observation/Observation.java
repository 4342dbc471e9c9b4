package it.valladex.observation;

import java.time.ZonedDateTime;
import java.util.List;

import javax.annotation.Nonnull;

import lombok.Value;

/**
 * What was seen at one place and time.
 */
@Value
public class Observation
  {
    @Nonnull
    private ZonedDateTime date;

    @Nonnull
    private Location location;

    @Nonnull
    private List<ObservationItem> items;
  }
