/*
 * Unit test that runs the still-image fact sheet controller through the shared view-controller
 * test support. It supplies the "image/jpeg" media type, a Mockito spy of the real controller
 * built on a mocked view, and a disabled presentation-model test.
 */
package it.valladex.bluebill.mobile.taxonomy.factsheet.ui.stillimage;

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
public class DefaultTaxonStillImageFactSheetViewControllerTest extends TaxonFactSheetViewControllerSupportTestSupport<DefaultTaxonStillImageFactSheetViewController, TaxonStillImageFactSheetView>
  {
    public DefaultTaxonStillImageFactSheetViewControllerTest()
      {
        // Only the MIME type differs here from the moving-image and sound tests' constructors.
        super("image/jpeg");
      }

    @Override
    @Nonnull
    protected DefaultTaxonStillImageFactSheetViewController createFixture() 
      {
        // Wrapping the real controller in a spy lets its own methods run while calls stay
        // verifiable. It reads the inherited view field, which must hold the mock first.
        return Mockito.spy(new DefaultTaxonStillImageFactSheetViewController(view));
      }
      
     @Override
    @Nonnull
    protected TaxonStillImageFactSheetView createViewMock() 
      {
        return Mockito.mock(TaxonStillImageFactSheetView.class);
      }

    /**
     * Disabled, so TestNG never runs this empty test.
     */
    @Test(enabled = false)
    public void must_properly_create_presentation_models()
      {
        //Nothing to be done here
      }
  }
