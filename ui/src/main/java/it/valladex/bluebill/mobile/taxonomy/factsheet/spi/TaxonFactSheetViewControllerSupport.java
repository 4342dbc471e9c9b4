/*
 * Base class of the image, video and sound fact-sheet controllers, which differ only in the prefix
 * they pass. Each call of setTaxon hands the view a new list, in the taxon's own order.
 */
package it.valladex.bluebill.mobile.taxonomy.factsheet.spi;

import it.valladex.bluebill.taxonomy.mobile.Taxon;

import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import lombok.RequiredArgsConstructor;

/**
 * Fills its view with the media items of a taxon whose MIME type starts with the given prefix.
 */
@RequiredArgsConstructor
public class TaxonFactSheetViewControllerSupport<V extends TaxonFactSheetView>
  {
    @Nonnull
    private final V view;

    @Nonnull
    private final String mimeTypePrefix;

    public void setTaxon (final @Nonnull Taxon taxon)
      {
        // The prefix test is case-sensitive: with "video/", an item typed "video/mp4" is kept and
        // "audio/mpeg" is dropped; a taxon with no match gives an empty list.
        view.populate(taxon.getMediaItems().stream()
                           .filter(item -> item.mimeType().startsWith(mimeTypePrefix))
                           .collect(Collectors.toList()));
      }
  }
