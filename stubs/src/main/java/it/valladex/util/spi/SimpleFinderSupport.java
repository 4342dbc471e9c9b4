/* Stand-in for the maker's utility library: a Finder over computed results, sorted and capped in memory. */
package it.valladex.util.spi;

import it.valladex.util.Finder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Nonnull;

public abstract class SimpleFinderSupport<T> implements Finder<T>
  {
    private SortCriterion criterion;

    private SortDirection direction;

    private int max = Integer.MAX_VALUE;

    /** Sorts in memory by a criterion that is also a {@link Comparator} of the results. */
    @Override @Nonnull
    public Finder<T> sort (final @Nonnull SortCriterion criterion, final @Nonnull SortDirection direction)
      {
        this.criterion = criterion;
        this.direction = direction;
        return this;
      }

    @Override @Nonnull
    public Finder<T> max (final int max)
      {
        this.max = max;
        return this;
      }

    @Override @Nonnull @SuppressWarnings("unchecked")
    public List<? extends T> results()
      {
        final List<T> results = new ArrayList<T>(computeResults());

        if (criterion instanceof Comparator)
          {
            final Comparator<T> comparator = (Comparator<T>)criterion;
            results.sort((direction == SortDirection.DESCENDING) ? comparator.reversed() : comparator);
          }

        return results.subList(0, Math.min(max, results.size()));
      }

    @Override
    public int count()
      {
        return results().size();
      }

    @Nonnull
    protected abstract List<? extends T> computeResults();
  }
