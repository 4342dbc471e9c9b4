/*
 * Unit test that runs the moving-image fact sheet controller through the shared view-controller
 * test support. It supplies three things: the "video/mp4" media type, a Mockito spy of the real
 * controller bound to a mocked view, and a disabled presentation-model test.
 */
package it.valladex.bluebill.mobile.taxonomy.factsheet.ui.movingimage;

import it.valladex.bluebill.mobile.taxonomy.factsheet.spi.TaxonFactSheetViewControllerSupportTestSupport;

import javax.annotation.Nonnull;

import org.mockito.Mockito;
import org.testng.annotations.Test;

/***********************************************************************************************************************
 *
 * @stage test
 * @group unit
 *
 **********************************************************************************************************************/
@SuppressWarnings("FieldCanBeLocal")
public class DefaultTaxonMovingImageFactSheetViewControllerTest extends TaxonFactSheetViewControllerSupportTestSupport<DefaultTaxonMovingImageFactSheetViewController, TaxonMovingImageFactSheetView>
  {
    public DefaultTaxonMovingImageFactSheetViewControllerTest()
      {
        // The MIME type handed to the inherited support is the only value this constructor sets.
        super("video/mp4");
      }

    @Override
    @Nonnull
    protected DefaultTaxonMovingImageFactSheetViewController createFixture() 
      {
        // A spy runs the real controller code while still allowing calls to be verified or
        // stubbed. The controller is built on the inherited view field, so that field must already
        // hold the view mock when this runs.
        return Mockito.spy(new DefaultTaxonMovingImageFactSheetViewController(view));
      }
      
     @Override
    @Nonnull
    protected TaxonMovingImageFactSheetView createViewMock() 
      {
        // A plain mock, so every view method does nothing and returns defaults.
        return Mockito.mock(TaxonMovingImageFactSheetView.class);
      }

    /**
     * With enabled set to false, TestNG skips this empty test.
     */
    @Test(enabled = false)
    public void must_properly_create_presentation_models()
      {
        //Nothing to be done here
      }
  }
