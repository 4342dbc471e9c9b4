/*
 * Unit test that runs the sound fact sheet controller through the shared view-controller test
 * support. It supplies the "audio/ogg" media type, a Mockito spy of the real controller over a
 * mocked view, and a disabled presentation-model test.
 */
package it.valladex.bluebill.mobile.taxonomy.factsheet.ui.sound;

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
public class DefaultTaxonSoundFactSheetControllerTest extends TaxonFactSheetViewControllerSupportTestSupport<DefaultTaxonSoundFactSheetViewController, TaxonSoundFactSheetView>
  {
    public DefaultTaxonSoundFactSheetControllerTest()
      {
        // The MIME type is the only per-media value passed to the inherited support.
        super("audio/ogg");
      }

    @Override
    @Nonnull
    protected DefaultTaxonSoundFactSheetViewController createFixture() 
      {
        // The spy keeps real behaviour while allowing verification, and it needs the inherited
        // view field to already hold the mock.
        return Mockito.spy(new DefaultTaxonSoundFactSheetViewController(view));
      }
      
     @Override
    @Nonnull
    protected TaxonSoundFactSheetView createViewMock() 
      {
        return Mockito.mock(TaxonSoundFactSheetView.class);
      }

    /**
     * TestNG skips this test because enabled is false, and its body is empty.
     */
    @Test(enabled = false)
    public void must_properly_create_presentation_models()
      {
        //Nothing to be done here
      }
  }
