/*
 * Gives the shared importer test support the names "Roberts VII" and "RobertsVII". It then
 * requires the importer passed to postRunAssertions to have no broken species and no species
 * without translations.
 */
package it.valladex.bluebill.taxonomy.birds.roberts;

import it.valladex.bluebill.taxonomy.birds.BirdTaxonomyImporter;
import it.valladex.bluebill.taxonomy.birds.TaxonomyImporterTestSupport;

import javax.annotation.Nonnull;

import static org.hamcrest.CoreMatchers.is;
import static org.junit.Assert.assertThat;

public class RobertsVIIImporterTest extends TaxonomyImporterTestSupport
  {
    public RobertsVIIImporterTest()
      {
        super("Roberts VII", "RobertsVII");
      }

    @Override
    public void postRunAssertions (final @Nonnull BirdTaxonomyImporter fixture)
      {
        assertThat(fixture.getBrokenSpecies().size(), is(0));
        // A single untranslated species breaks the exact zero count.
        assertThat(fixture.getSpeciesWithoutTranslations().size(), is(0));
      }
  }
