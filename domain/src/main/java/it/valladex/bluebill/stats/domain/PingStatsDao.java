package it.valladex.bluebill.stats.domain;

import javax.annotation.Nonnull;

/***********************************************************************************************************************
 *
 * The DAO that represents the collection of ping statistics.
 *
 **********************************************************************************************************************/
public interface PingStatsDao
  {
    /**
     * Returns a finder over all ping statistics. The result is never null.
     */
    @Nonnull
    public PingStatsFinder findPingStats();
  }
