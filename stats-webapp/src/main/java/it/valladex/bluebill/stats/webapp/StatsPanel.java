/*
 * Builds the panel that holds the pings view and connects it to data. It creates a
 * VaadinPingsView, then a DefaultPingsViewController from the injected DAO, task executor and
 * presentation model factory, and starts it.
 */
package it.valladex.bluebill.stats.webapp;

import com.vaadin.ui.Panel;

import it.valladex.bluebill.stats.domain.PingDao;
import it.valladex.bluebill.stats.ui.spi.DefaultPingsViewController;
import it.valladex.bluebill.stats.ui.vaadin.VaadinPingsView;
import it.valladex.role.ui.PresentationModelFactory;

import java.io.IOException;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.core.task.TaskExecutor;

/**
 * preConstruction=true is required: the constructor reads the injected fields, which would still
 * be null if injection ran after it.
 */
@Configurable(preConstruction=true)
public class StatsPanel extends Panel
  {
    private static final Class<StatsPanel> resourceClass = StatsPanel.class;
    @Inject
    private PresentationModelFactory presentationModelFactory;

    @Inject
    private PingDao pingDao;

    @Inject
    private TaskExecutor taskExecutor;

    public StatsPanel()
      throws IOException
      {
        this.getContent().setSizeFull();
        // The view is created and added before the controller, so the controller is handed a view
        // already in the panel.
        final VaadinPingsView pingsView = new VaadinPingsView();
        pingsView.setSizeFull();
        addComponent(pingsView);
        final DefaultPingsViewController pingsViewController = new DefaultPingsViewController(pingDao, pingsView, taskExecutor, presentationModelFactory);
        // Must come after construction; this call starts the controller.
        pingsViewController.initialize();
      }

    private static final Logger log = LoggerFactory.getLogger(StatsPanel.class);
  }
