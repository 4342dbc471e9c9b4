/*
 * Stores pings and returns a finder over the stored pings.
 */
package it.valladex.bluebill.stats.domain;

import javax.annotation.Nonnull;

public interface PingDao
  {
    @Nonnull
    public PingFinder findPings();

    public void insert (@Nonnull Ping ping);
  }
