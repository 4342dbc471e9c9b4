/*
 * Base for tests of fact sheet view controllers: a subclass supplies the controller, a mock view
 * and the MIME type of its medium. Before each test a fresh mock view is made before the
 * controller, so createFixture can wire the controller to that view. The shared test gives the
 * controller a mocked taxon with JPEG, MP4 and OGG items, and expects the view to get only the one
 * of the subclass's type.
 */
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

    /** The MIME type of an item of the controller's medium. */
    private final String mimeType;

    protected TaxonFactSheetViewControllerSupportTestSupport (final @Nonnull String mimeType)
      {
        this.mimeType = mimeType;
      }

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
        final Taxon taxon = mock(Taxon.class);
        when(taxon.getMediaItems()).thenReturn(List.of(item("image/jpeg"), item("video/mp4"), item("audio/ogg")));

        fixture.setTaxon(taxon);

        // Records compare by URI and MIME type, so a freshly built item equals the one given to
        // the taxon; the subclass's MIME type must be one of the three above for this to pass.
        verify(view).populate(List.of(item(mimeType)));
      }

    @Nonnull
    private static MediaItem item (final @Nonnull String mimeType)
      {
        return new MediaItem(URI.create("file:/" + mimeType), mimeType);
      }
  }
