package it.valladex.bluebill.mobile.taxonomy.factsheet.spi;

import it.valladex.bluebill.taxonomy.mobile.Taxon;
import it.valladex.bluebill.taxonomy.mobile.Taxon.MediaItem;

import java.net.URI;
import java.util.List;

import javax.annotation.Nonnull;

import org.testng.annotations.BeforeMethod;
import org.testng.annotations.Test;

import static org.mockito.Mockito.*;

public abstract class TaxonFactSheetViewControllerSupportTestSupport<C extends TaxonFactSheetViewControllerSupport<V>, V extends TaxonFactSheetView>
  {
    protected V view;

    protected C fixture;

    @Nonnull
    protected abstract C createFixture();

    @Nonnull
    protected abstract V createViewMock();

    public abstract void must_properly_create_presentation_models();

    @BeforeMethod
    public void setUp()
      {
        view = createViewMock();
        fixture = createFixture();
      }

    @Test
    public void must_populate_the_view_with_the_items_of_its_medium()
      {
        final MediaItem photo = new MediaItem(URI.create("file:/a.jpg"), "image/jpeg");
        final MediaItem song = new MediaItem(URI.create("file:/a.ogg"), "audio/ogg");
        final Taxon taxon = mock(Taxon.class);
        when(taxon.getMediaItems()).thenReturn(List.of(photo, song));
        doReturn(false).when(fixture).isOfItsMedium(photo);
        doReturn(true).when(fixture).isOfItsMedium(song);

        fixture.setTaxon(taxon);

        verify(view).populate(List.of(song));
      }
  }
