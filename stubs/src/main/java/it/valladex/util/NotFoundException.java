/* Stand-in for the maker's utility library: something looked for is not there. */
package it.valladex.util;

import javax.annotation.Nonnull;

public class NotFoundException extends Exception
  {
    public NotFoundException (final @Nonnull String message)
      {
        super(message);
      }
  }
