/*
 * Fact-sheet controller that passes to its still-image view only the media items whose MIME type
 * starts with "image/", such as "image/jpeg".
 */
package it.valladex.bluebill.mobile.taxonomy.factsheet.ui.stillimage;

import it.valladex.bluebill.mobile.taxonomy.factsheet.spi.TaxonFactSheetViewControllerSupport;

import javax.annotation.Nonnull;

public class DefaultTaxonStillImageFactSheetViewController extends TaxonFactSheetViewControllerSupport<TaxonStillImageFactSheetView>
  {
    public DefaultTaxonStillImageFactSheetViewController (final @Nonnull TaxonStillImageFactSheetView view)
      {
        super(view, "image/");
      }
  }
