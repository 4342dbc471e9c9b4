/* Stand-in for the maker's utility library: a fluent query over a collection, with sorting, a cap and a count. */
package it.valladex.util;

import java.util.List;

import javax.annotation.Nonnull;

public interface Finder<T>
  {
    /** A criterion that a finder can sort by. */
    public static interface SortCriterion
      {
      }

    public static enum SortDirection
      {
        ASCENDING, DESCENDING
      }

    @Nonnull
    public Finder<T> sort (@Nonnull SortCriterion criterion, @Nonnull SortDirection direction);

    @Nonnull
    public Finder<T> max (int max);

    @Nonnull
    public List<? extends T> results();

    public int count();
  }
