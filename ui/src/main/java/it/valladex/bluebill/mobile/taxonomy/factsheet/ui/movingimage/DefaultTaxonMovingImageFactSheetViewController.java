/*
 * Fact-sheet controller that passes to its moving-image view only the media items whose MIME type
 * starts with "video/", such as "video/mp4".
 */
package it.valladex.bluebill.mobile.taxonomy.factsheet.ui.movingimage;

import it.valladex.bluebill.mobile.taxonomy.factsheet.spi.TaxonFactSheetViewControllerSupport;

import javax.annotation.Nonnull;

public class DefaultTaxonMovingImageFactSheetViewController extends TaxonFactSheetViewControllerSupport<TaxonMovingImageFactSheetView>
  {
    public DefaultTaxonMovingImageFactSheetViewController (final @Nonnull TaxonMovingImageFactSheetView view)
      {
        super(view, "video/");
      }
  }
