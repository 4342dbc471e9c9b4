/*
 * Marker type for the view that receives a taxon's audio items.
 */
package it.valladex.bluebill.mobile.taxonomy.factsheet.ui.sound;

import it.valladex.bluebill.mobile.taxonomy.factsheet.spi.TaxonFactSheetView;

public interface TaxonSoundFactSheetView extends TaxonFactSheetView
  {
  }
