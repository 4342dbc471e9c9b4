/*
 * Describes the read-only table behind the pings view. It exposes seven String columns of Ping
 * beans and renders the timestamp column through a Joda long date-time printer wrapped in
 * DateTimeFormatAdapter. One constructor builds an empty model; the other wraps a presentation
 * model that holds the pings. Both set up the same columns and format, so a column change has to
 * be made in both.
 */
package it.valladex.bluebill.stats.domain;

import it.valladex.role.ui.PresentationModel;
import it.valladex.ui.vaadin.HeaderLabelProvider;
import it.valladex.ui.vaadin.ReadOnlyPresentationModelContainer;
import it.valladex.ui.vaadin.TableModel;

import java.util.List;

import javax.annotation.Nonnull;

import org.joda.time.format.DateTimeFormat;

public class PingTableModel extends ReadOnlyPresentationModelContainer implements TableModel
  {
    private final HeaderLabelProvider headerLabelSupport;

    /**
     * Builds a model with no pings, so a view can show headers before any data arrives.
     */
    public PingTableModel()
      {
        super(Ping.class);

        // Header labels are looked up through this class and follow the container's properties.
        this.headerLabelSupport = new HeaderLabelProvider(this, PingTableModel.class);
        // The order of these calls sets the column order, from timestamp to userRegion.
        addContainerProperty("timestamp",       String.class, null);
        addContainerProperty("appVersion",      String.class, null);
        addContainerProperty("versionRelease",  String.class, null);
        addContainerProperty("brand",           String.class, null);
        addContainerProperty("model",           String.class, null);
        addContainerProperty("userLanguage",    String.class, null);
        addContainerProperty("userRegion",      String.class, null);

        // The adapter casts each timestamp to DateTime, so the underlying Ping value must be a
        // DateTime.
        registerPropertyFormat("timestamp", new DateTimeFormatAdapter(DateTimeFormat.longDateTime().getPrinter()));
      }

    /**
     * Fills the container from the given presentation model, which holds the pings to show.
     */
    public PingTableModel (final @Nonnull PresentationModel pingsPM)
      {
        super(pingsPM, Ping.class);

        this.headerLabelSupport = new HeaderLabelProvider(this, PingTableModel.class);
        addContainerProperty("timestamp",       String.class, null);
        addContainerProperty("appVersion",      String.class, null);
        addContainerProperty("versionRelease",  String.class, null);
        addContainerProperty("brand",           String.class, null);
        addContainerProperty("model",           String.class, null);
        addContainerProperty("userLanguage",    String.class, null);
        addContainerProperty("userRegion",      String.class, null);

        registerPropertyFormat("timestamp", new DateTimeFormatAdapter(DateTimeFormat.longDateTime().getPrinter()));
      }

    @Override @Nonnull
    public List<String> getHeaderLabels()
      {
        return headerLabelSupport.getHeaderLabels();
      }
  }
