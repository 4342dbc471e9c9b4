/* Stand-in for the maker's utility library: an identifier, compared by its string. */
package it.valladex.util;

import javax.annotation.Nonnull;

import lombok.EqualsAndHashCode;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor @EqualsAndHashCode
public class Id
  {
    @Nonnull
    private final String stringValue;

    @Override @Nonnull
    public String toString()
      {
        return stringValue;
      }
  }
