/*
 * Loads every ping from the DAO, wraps the sorted list in a presentation model and hands it to the
 * view, with the whole load bracketed by lock and unlock. The four collaborators are fixed at
 * construction, and initialize is the only entry point. The work goes through the TaskExecutor, so
 * with an asynchronous executor initialize can return before the view is filled.
 */
package it.valladex.bluebill.stats.ui.spi;

import it.valladex.bluebill.stats.domain.PingDao;
import it.valladex.bluebill.stats.domain.PingFinder;
import it.valladex.bluebill.stats.ui.PingsView;
import it.valladex.role.ui.PresentationModelFactory;
import it.valladex.util.Finder;
import it.valladex.util.ui.UserNotification;

import javax.annotation.Nonnull;

import org.springframework.core.task.TaskExecutor;

/**
 * Fills the view with all the pings, newest first, keeping it locked meanwhile.
 */
public class DefaultPingsViewController
  {
    @Nonnull
    private final PingDao pingDao;

    @Nonnull
    private final PingsView pingsView;

    @Nonnull
    private final TaskExecutor taskExecutor;

    @Nonnull
    private final PresentationModelFactory presentationModelFactory;

    public DefaultPingsViewController (final @Nonnull PingDao pingDao,
                                       final @Nonnull PingsView pingsView,
                                       final @Nonnull TaskExecutor taskExecutor,
                                       final @Nonnull PresentationModelFactory presentationModelFactory)
      {
        this.pingDao = pingDao;
        this.pingsView = pingsView;
        this.taskExecutor = taskExecutor;
        this.presentationModelFactory = presentationModelFactory;
      }

    public void initialize()
      {
        // Lock, query, populate and unlock all run inside the submitted task, so the caller's
        // thread never touches the DAO or the view unless the executor is synchronous.
        taskExecutor.execute(() ->
          {
            // The lock comes before the try, so if lock itself throws, unlock is never called.
            pingsView.lock(new UserNotification("Loading pings..."));

            try
              {
                // Sorting is descending by timestamp, so a ping at 2000 ms comes before one at
                // 1000 ms in the list given to the factory.
                pingsView.populate(presentationModelFactory.createPresentationModel(
                        pingDao.findPings().sort(PingFinder.BY_TIMESTAMP, Finder.SortDirection.DESCENDING).results()));
              }
            finally
              {
                // Unlocking in finally keeps the view usable when the query or populate throws;
                // the exception still leaves the task and reaches the executor.
                pingsView.unlock();
              }
          });
      }
  }
