/*
 * Receives the media items that a fact-sheet controller picks out for one taxon.
 */
package it.valladex.bluebill.mobile.taxonomy.factsheet.spi;

import it.valladex.bluebill.taxonomy.mobile.Taxon;

import java.util.List;

import javax.annotation.Nonnull;

public interface TaxonFactSheetView
  {
    public void populate (@Nonnull List<Taxon.MediaItem> items);
  }
