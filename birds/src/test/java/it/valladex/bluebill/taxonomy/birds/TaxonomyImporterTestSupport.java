/*
 * Base class for taxonomy importer tests. The JUnit test runs an importer into an in-memory model,
 * checks that the model isn't empty, then passes the importer to the subclass's postRunAssertions.
 * runImporter uses a ChecklistImporter by default and can be overridden for other formats.
 */
package it.valladex.bluebill.taxonomy.birds;

import java.io.File;

import javax.annotation.Nonnull;

import org.junit.Test;
import org.openrdf.model.Model;
import org.openrdf.model.impl.LinkedHashModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public abstract class TaxonomyImporterTestSupport
  {
    /**
     * JUnit creates one instance per test method, so each test gets a fresh, empty model.
     */
    protected final Model repository = new LinkedHashModel();

    protected final String taxonomyName;

    protected final File resourcesFolder = new File("src/test/resources");

    private final String name;

    /**
     * displayName becomes the taxonomy name; name selects the .txt and .config resources.
     */
    protected TaxonomyImporterTestSupport (final @Nonnull String displayName, final @Nonnull String name)
      {
        this.taxonomyName = displayName;
        this.name = name;
      }

    /** By default, the plain text checklist {@code name}.txt, with its translations in {@code name}.config. */
    @Nonnull
    public BirdTaxonomyImporter runImporter()
      throws Exception
      {
        final ChecklistImporter importer = new ChecklistImporter();
        // Both resources resolve in ChecklistImporter's package: the translator is given that
        // class, and run resolves against the importer's runtime class.
        importer.setCatalogueOfLifeTranslator(new DefaultTranslator(ChecklistImporter.class, name + ".config"));
        importer.setSourceResourceName(name + ".txt");
        // Checks that the Taxonomy returned by run carries back the name passed in.
        assertEquals(taxonomyName, importer.run(repository, taxonomyName).getDisplayName());
        return importer;
      }

    public abstract void postRunAssertions (@Nonnull BirdTaxonomyImporter importer);

    @Test
    public void runImportTest()
      throws Exception
      {
        final BirdTaxonomyImporter importer = runImporter();
        assertFalse(repository.isEmpty());
        postRunAssertions(importer);
      }
  }
