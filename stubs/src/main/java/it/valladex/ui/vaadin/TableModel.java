/* Stand-in for the maker's Vaadin library: a table's container with the labels of its column headers. */
package it.valladex.ui.vaadin;

import com.vaadin.data.Container;

import java.util.List;

import javax.annotation.Nonnull;

public interface TableModel extends Container
  {
    @Nonnull
    public List<String> getHeaderLabels();
  }
