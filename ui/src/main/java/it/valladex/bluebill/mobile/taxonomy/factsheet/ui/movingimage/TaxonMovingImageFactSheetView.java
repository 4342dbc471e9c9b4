/*
 * Marker type for the view that receives a taxon's video media items.
 */
package it.valladex.bluebill.mobile.taxonomy.factsheet.ui.movingimage;

import it.valladex.bluebill.mobile.taxonomy.factsheet.spi.TaxonFactSheetView;

public interface TaxonMovingImageFactSheetView extends TaxonFactSheetView
  {
  }
