/*
 * Marks the fact sheet view for still images; it adds nothing to the base view.
 */
package it.valladex.bluebill.mobile.taxonomy.factsheet.ui.stillimage;

import it.valladex.bluebill.mobile.taxonomy.factsheet.spi.TaxonFactSheetView;

public interface TaxonStillImageFactSheetView extends TaxonFactSheetView
  {
  }
