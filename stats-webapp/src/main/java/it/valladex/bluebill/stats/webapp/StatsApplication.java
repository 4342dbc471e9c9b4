/*
 * Vaadin application entry point: at init it logs the injected data source URL, sets the bbstats
 * theme and opens a WindowTemplate around a StatsPanel. Any failure is logged and rethrown
 * wrapped.
 */
package it.valladex.bluebill.stats.webapp;

import com.vaadin.Application;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.jdbc.datasource.AbstractDriverBasedDataSource;

/**
 * With preConstruction=true, Spring injects fields before the constructor body runs.
 */
@Configurable(preConstruction=true)
public class StatsApplication extends Application
  {
    @Inject @Nonnull
    private AbstractDriverBasedDataSource dataSource;

    @Override
    public void init()
      {
        // A failure is logged and thrown, so Vaadin shows the error and tries init again on the next request.
        try
          {
            log.info("******************");
            log.info("STARTING WEBAPP...");
            log.info("******************");
            // The data source is used here only to log its URL.
            log.info("DataSource URL: {}", dataSource.getUrl());
            setTheme("bbstats");
            // Building StatsPanel also wires and starts the pings controller.
            setMainWindow(new WindowTemplate(new StatsPanel()));
          }
        catch (Throwable t)
          {
            log.error("Initializing webapp", t);
            throw new RuntimeException("Initializing webapp", t);
          }
      }

    private static final Logger log = LoggerFactory.getLogger(StatsApplication.class);
  }
