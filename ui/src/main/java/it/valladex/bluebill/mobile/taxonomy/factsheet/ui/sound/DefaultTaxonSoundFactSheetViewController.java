/*
 * Fact-sheet controller that passes to its sound view only the media items whose MIME type starts
 * with "audio/".
 */
package it.valladex.bluebill.mobile.taxonomy.factsheet.ui.sound;

import it.valladex.bluebill.mobile.taxonomy.factsheet.spi.TaxonFactSheetViewControllerSupport;

import javax.annotation.Nonnull;

public class DefaultTaxonSoundFactSheetViewController extends TaxonFactSheetViewControllerSupport<TaxonSoundFactSheetView>
  {
    public DefaultTaxonSoundFactSheetViewController (final @Nonnull TaxonSoundFactSheetView view)
      {
        super(view, "audio/");
      }
  }
