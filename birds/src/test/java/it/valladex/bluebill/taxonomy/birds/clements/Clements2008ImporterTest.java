/*
 * Builds and configures a Clements2008Importer itself rather than leaving the run to the shared
 * test support. It wires in a DefaultTranslator made from the importer class and a config resource
 * name, a gzipped identifier map under resourcesFolder, and a gzipped checklist CSV. It then runs
 * the importer on the inherited repository and taxonomyName and checks that the taxonomy's display
 * name equals taxonomyName. The importer is returned so postRunAssertions can inspect its broken
 * and untranslated species. The class-level Ignore keeps JUnit from running any of it.
 */
package it.valladex.bluebill.taxonomy.birds.clements;

import it.valladex.bluebill.taxonomy.Taxonomy;
import it.valladex.bluebill.taxonomy.birds.BirdTaxonomyImporter;
import it.valladex.bluebill.taxonomy.birds.DefaultTranslator;
import it.valladex.bluebill.taxonomy.birds.TaxonomyImporterTestSupport;

import java.io.File;

import javax.annotation.Nonnull;

import org.junit.Ignore;

import static org.hamcrest.CoreMatchers.is;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;

/***********************************************************************************************************************
 *
 * Test case for {@link Clements2008Importer}.
 *
 **********************************************************************************************************************/
@Ignore("On Hudson the comparison fails because non-ascii chars and FileComparisonUtils causes a segfault")
public class Clements2008ImporterTest extends TaxonomyImporterTestSupport
  {
    public Clements2008ImporterTest()
      {
        super("Clements 2008", "Clements2008");
      }

    @Override @Nonnull
    public BirdTaxonomyImporter runImporter()
      throws Exception
      {
        final Clements2008Importer fixture = new Clements2008Importer();
        // All three setters are called before run at the end, so the importer has its translator,
        // identifier map and source name in place when run is given the repository.
        fixture.setCatalogueOfLifeTranslator(new DefaultTranslator(Clements2008Importer.class,
                                                                   "Clements2008ToCatalogueOfLifeTranslations.config"));
        // This map sits under resourcesFolder's artifacts folder, while the EBNItalia 1998 test
        // points at Clements2008IdMap instead.
        fixture.setIdentifierMapFile(new File(resourcesFolder, "artifacts/TaxonIdMap.txt.gz"));
        fixture.setSourceResourceName("Clements Checklist 6.3.2 December 2008.csv.gz");

        final Taxonomy taxonomy = fixture.run(repository, taxonomyName);
        assertEquals(taxonomyName, taxonomy.getDisplayName());

        return fixture;
      }

    @Override
    public void postRunAssertions (final @Nonnull BirdTaxonomyImporter fixture)
      {
        // 1 broken species is the expected baseline for this checklist; a change in the importer
        // or the source file will change this count.
        assertThat(fixture.getBrokenSpecies().size(), is(1));
        // Unlike the EBNItalia 2003 baseline of 2, every species here must have a translation.
        assertThat(fixture.getSpeciesWithoutTranslations().size(), is(0));
      }
  }
