/*
 * An immutable value, with equality over all four fields. Lombok generates the full constructor;
 * the three-argument constructor leaves the observer unknown.
 */
package it.valladex.observation;

import java.time.ZonedDateTime;
import java.util.List;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

import lombok.AllArgsConstructor;
import lombok.Value;

/**
 * What was seen at one place and time.
 */
@Value @AllArgsConstructor
public class Observation
  {
    @Nonnull
    private ZonedDateTime date;

    @Nonnull
    private Location location;

    @Nonnull
    private List<ObservationItem> items;

    /** Who observed, e.g. the recordist of a sound recording; null when not known. */
    @CheckForNull
    private String observer;

    /**
     * Passes null for the observer, so getObserver returns null.
     */
    public Observation (final @Nonnull ZonedDateTime date,
                        final @Nonnull Location location,
                        final @Nonnull List<ObservationItem> items)
      {
        this(date, location, items, null);
      }
  }
