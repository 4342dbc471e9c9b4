/*
 * Configures the shared importer test support with two source identifiers, runs its import test,
 * and checks the importer's broken-species count afterwards.
 */
package it.valladex.bluebill.taxonomy.birds.itis;

import it.valladex.bluebill.taxonomy.birds.BirdTaxonomyImporter;
import it.valladex.bluebill.taxonomy.birds.TaxonomyImporterTestSupport;

import javax.annotation.Nonnull;

import org.hamcrest.CoreMatchers;
import org.junit.Assert;
import org.testng.annotations.Test;

/***********************************************************************************************************************
 *
 * BlueBill: ITIS importer tests
 *
 **********************************************************************************************************************/
public class ItisImporterTest extends TaxonomyImporterTestSupport
  {
    public ItisImporterTest()
      {
        super("CatalogueOfLife", "ITIS-Codes");
      }

    @Test
    public void must_properly_import_test()
            throws Exception
      {
        super.runImportTest();
      }

    /**
     * Overrides the support class method, receiving the importer used in the run.
     */
    @Override
    public void postRunAssertions (@Nonnull final BirdTaxonomyImporter fixture)
      {
        // Exactly two broken species are expected, so any change to the source data or import
        // rules that alters that count fails here.
        Assert.assertThat(fixture.getBrokenSpecies().size(), CoreMatchers.is(2));
      }
  }
