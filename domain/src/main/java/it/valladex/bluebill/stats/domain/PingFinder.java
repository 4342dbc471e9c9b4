/*
 * A Finder over pings that exposes the sort criteria it supports as constants.
 */
package it.valladex.bluebill.stats.domain;

import it.valladex.util.Finder;

import java.util.Comparator;
import java.util.function.Function;

import javax.annotation.Nonnull;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

public interface PingFinder extends Finder<Ping>
  {
    /**
     * Aliases, so that callers can write PingFinder.BY_MODEL.
     */
    public static final Criterion BY_TIMESTAMP  = Criterion.BY_TIMESTAMP;
    public static final Criterion BY_OS_VERSION = Criterion.BY_OS_VERSION;
    public static final Criterion BY_MODEL      = Criterion.BY_MODEL;
    public static final Criterion BY_INSTALL_ID = Criterion.BY_INSTALL_ID;

    /**
     * Sorts in memory as a {@link Comparator} (missing values last, as databases do), and in a query by the
     * name of the property.
     */
    @RequiredArgsConstructor
    public static enum Criterion implements SortCriterion, Comparator<Ping>
      {
        BY_TIMESTAMP("timestamp", Ping::getTimestamp),
        BY_OS_VERSION("osVersion", Ping::getOsVersion),
        BY_MODEL("model", Ping::getModel),
        BY_INSTALL_ID("installId", Ping::getInstallId);

        /**
         * JpaPingDao places this name after "ORDER BY p.", so it must match a mapped attribute of
         * Ping.
         */
        @Getter @Nonnull
        private final String propertyName;

        /**
         * Reads the sort key from a ping when sorting in memory.
         */
        private final Function<Ping, Comparable<?>> property;

        @Override @SuppressWarnings({"unchecked", "rawtypes"})
        public int compare (final @Nonnull Ping ping1, final @Nonnull Ping ping2)
          {
            // Raw types let one comparator handle both DateTime and String keys. nullsLast sorts a
            // ping whose model is null after one whose model is "Nexus".
            return Comparator.nullsLast(Comparator.<Comparable>naturalOrder())
                             .compare((Comparable)property.apply(ping1), (Comparable)property.apply(ping2));
          }
      }
  }
