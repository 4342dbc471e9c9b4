/*
 * Feeds the EBNItalia 2003 names to the shared importer test support. The importer's broken and
 * untranslated species lists are then counted against fixed baselines.
 */
package it.valladex.bluebill.taxonomy.birds.ebn.italia;

import it.valladex.bluebill.taxonomy.birds.BirdTaxonomyImporter;
import it.valladex.bluebill.taxonomy.birds.TaxonomyImporterTestSupport;

import javax.annotation.Nonnull;

import static org.hamcrest.CoreMatchers.is;
import static org.junit.Assert.assertThat;

/**
 * Every species must import without breakage, but 2 are expected to lack a translation.
 */
public class EbnItalia2003ImporterTest extends TaxonomyImporterTestSupport
  {
    public EbnItalia2003ImporterTest()
      {
        super("EBNItalia 2003", "EBNItalia2003");
      }

    @Override
    public void postRunAssertions (final @Nonnull BirdTaxonomyImporter fixture)
      {
        assertThat(fixture.getBrokenSpecies().size(), is(0));
        // is(2) demands equality, so a source or mapping change that moves this count up or down
        // fails.
        assertThat(fixture.getSpeciesWithoutTranslations().size(), is(2));
      }
  }
