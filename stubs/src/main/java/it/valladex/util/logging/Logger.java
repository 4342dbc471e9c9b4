/* Stand-in for the maker's logging library: a java.util.logging logger taking String.format arguments. */
package it.valladex.util.logging;

import javax.annotation.Nonnull;

public final class Logger
  {
    private final java.util.logging.Logger delegate;

    private Logger (final @Nonnull String name)
      {
        delegate = java.util.logging.Logger.getLogger(name);
      }

    @Nonnull
    public static Logger getLogger (final @Nonnull String name)
      {
        return new Logger(name);
      }

    public void info (final @Nonnull String format, final @Nonnull Object ... args)
      {
        delegate.info(String.format(format, args));
      }
  }
