/*
 * Lowers name and filter in the locale, splits both on whitespace, and walks the name's words only
 * once: each filter part takes the next word holding its letters in order, so parts must match in
 * word order. With the initial flag, a part's first letter must also be its word's first letter.
 */
package it.valladex.bluebill.mobile.taxonomy.text;

import java.util.Locale;

import javax.annotation.Nonnull;

/**
 * Each space-separated part of the filter must find its letters in order, regardless of case, in a
 * word of the name, the parts in successive words. With {@code initial}, each part's first letter
 * must be the initial of its word.
 */
public class FastNameMatcher implements NameMatcher
  {
    private final boolean initial;

    public FastNameMatcher (final boolean initial)
      {
        this.initial = initial;
      }

    @Override
    public boolean matches (final @Nonnull String name, final @Nonnull String filter, final @Nonnull Locale locale)
      {
        final String[] words = name.toLowerCase(locale).trim().split("\\s+");
        int w = 0;

        for (final String part : filter.toLowerCase(locale).trim().split("\\s+"))
          {
            while ((w < words.length) && !matchesWord(words[w], part))
              {
                w++;
              }

            // The post-increment both tests that a word was found and steps past it, so no word
            // serves two parts: "gr gr" fails on "Great Crested".
            if (w++ >= words.length)
              {
                return false;
              }
          }

        return true;
      }

    private boolean matchesWord (final @Nonnull String word, final @Nonnull String part)
      {
        if (initial && !part.isEmpty() && !word.startsWith(part.substring(0, 1)))
          {
            return false;
          }

        int i = 0;

        // Greedy scan for the part as a subsequence: "grb" finds g, r and b in "grebe".
        for (int j = 0; (i < part.length()) && (j < word.length()); j++)
          {
            if (word.charAt(j) == part.charAt(i))
              {
                i++;
              }
          }

        return i == part.length();
      }
  }
