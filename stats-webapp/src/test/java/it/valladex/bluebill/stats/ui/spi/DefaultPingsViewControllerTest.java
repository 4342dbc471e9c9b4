/*
 * Checks DefaultPingsViewController against a LogPingDao holding two pings and a mocked PingsView.
 * SyncTaskExecutor runs the task on the test thread, so every view call has already happened when
 * the verifications start. InOrder requires lock, populate and unlock in that sequence. The
 * captured model must list the 2000 ms ping before the 1000 ms one.
 */
package it.valladex.bluebill.stats.ui.spi;

import it.valladex.bluebill.stats.domain.Ping;
import it.valladex.bluebill.stats.domain.impl.LogPingDao;
import it.valladex.bluebill.stats.ui.PingsView;
import it.valladex.role.ui.PresentationModel;
import it.valladex.role.ui.PresentationModelFactory;

import org.joda.time.DateTime;
import org.junit.Test;
import org.mockito.ArgumentCaptor;
import org.mockito.InOrder;
import org.springframework.core.task.SyncTaskExecutor;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;

public class DefaultPingsViewControllerTest
  {
    @Test
    public void must_populate_the_locked_view_with_the_newest_pings_first()
      {
        final LogPingDao dao = new LogPingDao();
        final Ping older = ping(1000L);
        final Ping newer = ping(2000L);
        // The older ping is inserted first, so a result kept in insertion order would fail the
        // assertions below.
        dao.insert(older);
        dao.insert(newer);
        final PingsView view = mock(PingsView.class);

        new DefaultPingsViewController(dao, view, new SyncTaskExecutor(), new PresentationModelFactory()).initialize();

        final ArgumentCaptor<PresentationModel> pm = ArgumentCaptor.forClass(PresentationModel.class);
        final InOrder inOrder = inOrder(view);
        inOrder.verify(view).lock(any());
        inOrder.verify(view).populate(pm.capture());
        inOrder.verify(view).unlock();
        assertEquals(newer, pm.getValue().getChildren().get(0).getOwner());
        assertEquals(older, pm.getValue().getChildren().get(1).getOwner());
      }

    private static Ping ping (final long time)
      {
        // The pings differ only in their timestamp; the fifteen other constructor arguments are
        // null.
        return new Ping(new DateTime(time), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
      }
  }
