package it.valladex.bluebill.stats.domain.impl;

import it.valladex.bluebill.stats.domain.PingStats;
import it.valladex.bluebill.stats.domain.PingStatsFinder;
import it.valladex.util.spi.SimpleFinderSupport;

/***********************************************************************************************************************
 *
 * A {@link PingStatsFinder} implementation for the ping statistics read from the web server access log.
 *
 **********************************************************************************************************************/
public abstract class LogPingStatsFinder extends SimpleFinderSupport<PingStats> implements PingStatsFinder
  {
  }
