package it.valladex.bluebill.stats.domain;

import it.valladex.util.Finder;

/***********************************************************************************************************************
 *
 * A {@link Finder} for a collection of ping statistics.
 *
 **********************************************************************************************************************/
public interface PingStatsFinder extends Finder<PingStats>
  {
  }
