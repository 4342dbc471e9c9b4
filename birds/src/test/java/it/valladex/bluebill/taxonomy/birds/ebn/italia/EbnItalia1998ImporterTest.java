/*
 * Runs an EbnItalia1998Importer by hand with an EbnItalia1998ToCollins2008Translator, a Clements
 * 2008 identifier map and a plain-text source. It uses the four-argument run, whose third argument
 * is null and whose fourth is a URN string. The only check is the display name, because
 * postRunAssertions is empty, and the whole class is ignored.
 */
package it.valladex.bluebill.taxonomy.birds.ebn.italia;

import it.valladex.bluebill.taxonomy.Taxonomy;
import it.valladex.bluebill.taxonomy.birds.BirdTaxonomyImporter;
import it.valladex.bluebill.taxonomy.birds.TaxonomyImporterTestSupport;

import java.io.File;

import javax.annotation.Nonnull;

import org.junit.Ignore;

import static org.junit.Assert.assertEquals;

@Ignore
public class EbnItalia1998ImporterTest extends TaxonomyImporterTestSupport
  {
    public EbnItalia1998ImporterTest()
      {
        super("EBNItalia 1998", "EBNItalia1998");
      }

    @Override @Nonnull
    public BirdTaxonomyImporter runImporter()
      throws Exception
      {
        final EbnItalia1998Importer fixture = new EbnItalia1998Importer();
        fixture.setCatalogueOfLifeTranslator(new EbnItalia1998ToCollins2008Translator());
        // The identifier map comes from the Clements 2008 artifacts, not from a map of its own for
        // this checklist.
        fixture.setIdentifierMapFile(new File(resourcesFolder, "artifacts/Clements2008IdMap.txt.gz"));
        fixture.setSourceResourceName("WPlistTXT.txt");

        // The null third argument and the URN fourth argument go to run as they are.
        final Taxonomy taxonomy = fixture.run(repository, taxonomyName, null, "urn:bluebill.valladex.it:taxonomy/EBNItalia/1998");
        assertEquals(taxonomyName, taxonomy.getDisplayName());

        return fixture;
      }

    @Override
    public void postRunAssertions (final @Nonnull BirdTaxonomyImporter fixture)
      {
      }
  }
