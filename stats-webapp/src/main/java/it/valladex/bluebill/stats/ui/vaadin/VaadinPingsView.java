/*
 * Shows pings in one full-size Vaadin table. At construction it binds an empty PingTableModel;
 * each populate() call binds a fresh model built from the presentation model it is given. lock and
 * unlock only log.
 */
package it.valladex.bluebill.stats.ui.vaadin;

import com.vaadin.ui.Table;
import com.vaadin.ui.VerticalLayout;

import it.valladex.bluebill.stats.domain.PingTableModel;
import it.valladex.bluebill.stats.ui.PingsView;
import it.valladex.role.ui.PresentationModel;
import it.valladex.ui.vaadin.VaadinBindings;
import it.valladex.util.ui.UserNotification;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VaadinPingsView extends VerticalLayout implements PingsView
  {
    private static final Logger log = LoggerFactory.getLogger(VaadinPingsView.class);

    private final Table table = new Table();

    /**
     * The empty model binds at once, so the table has its columns before any data is loaded.
     */
    public VaadinPingsView()
      {
        table.setSizeFull();
        table.setSelectable(true);
        table.setMultiSelect(false);
        table.setImmediate(true);
        table.setColumnReorderingAllowed(false);
        table.setColumnCollapsingAllowed(false);

        addComponent(table);
        final PingTableModel tableModel = new PingTableModel();
        VaadinBindings.bind(table, tableModel);
      }

    @Override
    public void populate (final @Nonnull PresentationModel pingsPM)
      {
        log.info("populate({})", pingsPM);
        // Each call binds a new model and leaves the previous one unused; nothing is merged.
        VaadinBindings.bind(table, new PingTableModel(pingsPM));
      }

    @Override
    public void lock (final @Nonnull UserNotification notification)
      {
        // Only logs; the table stays usable while the view is locked.
        log.info("lock({})", notification);
      }

    @Override
    public void unlock()
      {
        log.info("unlock()");
      }
  }
