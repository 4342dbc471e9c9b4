/* Stand-in for the maker's utility library: an identifier. */
package it.valladex.util;

import javax.annotation.Nonnull;

import lombok.EqualsAndHashCode;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

@RequiredArgsConstructor @EqualsAndHashCode @ToString
public class Id
  {
    @Nonnull
    private final String stringValue;
  }
