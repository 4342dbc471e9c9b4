/* Stand-in for the maker's Vaadin library: binds a Table to a TableModel. */
package it.valladex.ui.vaadin;

import com.vaadin.ui.Table;

import javax.annotation.Nonnull;

public final class VaadinBindings
  {
    public static void bind (final @Nonnull Table table, final @Nonnull TableModel tableModel)
      {
        table.setContainerDataSource(tableModel);
        table.setColumnHeaders(tableModel.getHeaderLabels().toArray(new String[0]));
      }
  }
