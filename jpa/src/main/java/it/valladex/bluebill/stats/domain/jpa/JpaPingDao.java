/*
 * Stores pings through a JPA EntityManager and queries them with JPQL. Each finder collects a
 * criterion, a direction and a cap through chained calls, and only builds its query when results
 * or count is called, so sort and max may be called in either order. Transactional puts each
 * public method of the DAO in a transaction.
 */
package it.valladex.bluebill.stats.domain.jpa;

import it.valladex.bluebill.stats.domain.Ping;
import it.valladex.bluebill.stats.domain.PingDao;
import it.valladex.bluebill.stats.domain.PingFinder;
import it.valladex.util.Finder;

import java.util.List;

import javax.annotation.Nonnull;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;

import org.springframework.transaction.annotation.Transactional;

/**
 * A {@link PingDao} over JPA: the finder sorts, caps and counts inside the query.
 */
@Transactional
public class JpaPingDao implements PingDao
  {
    @PersistenceContext
    private EntityManager em;

    private class JpaPingFinder implements PingFinder
      {
        /**
         * Stays null until sort is called; while it is null, results adds no ORDER BY.
         */
        private Criterion criterion;

        private SortDirection direction;

        /**
         * Integer.MAX_VALUE means no cap.
         */
        private int max = Integer.MAX_VALUE;

        @Override @Nonnull
        public Finder<Ping> sort (final @Nonnull SortCriterion criterion, final @Nonnull SortDirection direction)
          {
            // Only PingFinder.Criterion values are accepted; any other SortCriterion fails the
            // cast.
            this.criterion = (Criterion)criterion;
            this.direction = direction;
            return this;
          }

        @Override @Nonnull
        public Finder<Ping> max (final int max)
          {
            this.max = max;
            return this;
          }

        @Override @Nonnull
        public List<? extends Ping> results()
          {
            // BY_MODEL descending gives " ORDER BY p.model DESC". Ascending leaves out the
            // keyword, since JPQL sorts ascending by default.
            final String orderBy = (criterion == null) ? "" : " ORDER BY p." + criterion.getPropertyName()
                                                              + ((direction == SortDirection.DESCENDING) ? " DESC" : "");
            final TypedQuery<JpaPing> query = em.createQuery("SELECT p FROM Ping p" + orderBy, JpaPing.class);
            // setMaxResults is only applied when a cap has been set.
            return (max == Integer.MAX_VALUE) ? query.getResultList() : query.setMaxResults(max).getResultList();
          }

        @Override
        public int count()
          {
            // Counts every stored ping, whatever the sort, then applies the cap: with 40 stored
            // and max 10, the result is 10.
            return (int)Math.min(max, em.createQuery("SELECT COUNT(p) FROM Ping p", Long.class).getSingleResult());
          }
      }

    @Override @Nonnull
    public PingFinder findPings()
      {
        return new JpaPingFinder();
      }

    @Override
    public void insert (final @Nonnull Ping ping)
      {
        // The ping is copied into a new JpaPing, so the caller's object isn't the managed one and
        // never gets an id.
        em.persist(new JpaPing(ping));
      }
  }
