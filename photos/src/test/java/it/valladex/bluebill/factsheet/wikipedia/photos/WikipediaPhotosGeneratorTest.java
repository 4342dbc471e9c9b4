/*
 * Runs the Wikipedia photo pipeline on fixed taxon paths. A stub importer supplies the paths, and
 * a generator turns them into an RDF file that is compared with a stored expected copy. A separate
 * test feeds a saved HTML page straight to the importer's scraper. Each test assigns fresh
 * importer and generator objects before use, so no test relies on what another left in the fields.
 */
package it.valladex.bluebill.factsheet.wikipedia.photos;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

import org.testng.annotations.Test;

import static it.valladex.util.test.FileComparisonUtils.assertSameContents;
import static org.hamcrest.CoreMatchers.is;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThat;

public class WikipediaPhotosGeneratorTest
  {
    private WikipediaPhotosImporter importer;

    private WikipediaPhotosGenerator generator;

    /**
     * Stub importer that only changes which taxon paths are reported, given as
     * family/genus/species, so a test controls exactly which species the generator handles.
     */
    static class Importer extends WikipediaPhotosImporter
      {
        private final Collection<String> paths;

        public Importer (final @Nonnull String ... paths)
          throws IOException
          {
            // Arrays.asList gives a fixed-size view over the varargs array, so the returned paths
            // cannot be added to or removed.
            this.paths = Arrays.asList(paths);
          }

        @Override
        public @Nonnull Collection<String> getPaths()
          {
            return paths;
          }
      }

    @Test
    public void must_properly_generate_the_Dunlin_resources()
      throws Exception
      {
        importer = new Importer("Scolopacidae/Calidris/alpina");
        // The third argument names the output: the assertion below expects execute to have written
        // target/test-artifacts/ with that name plus .rdf, and compares it with the same-named
        // file under src/test/resources.
        generator = new WikipediaPhotosGenerator(".", importer, "WikipediaPhotos-Dunlin");
        generator.execute();
        assertSameContents(new File("src/test/resources/WikipediaPhotos-Dunlin.rdf"),
                           new File("target/test-artifacts/WikipediaPhotos-Dunlin.rdf"));
      }

    @Test
    public void must_properly_generate_the_Greater_Flamingo_resources()
      throws Exception
      {
        importer = new Importer("Phoenicopteridae/Phoenicopterus/roseus");
        generator = new WikipediaPhotosGenerator(".", importer, "WikipediaPhotos-GreaterFlamingo");
        generator.execute();
        assertSameContents(new File("src/test/resources/WikipediaPhotos-GreaterFlamingo.rdf"),
                           new File("target/test-artifacts/WikipediaPhotos-GreaterFlamingo.rdf"));
      }

    @Test
    public void must_properly_scrape_a_local_copy_of_the_Dunlin_resources()
      throws Exception
      {
        importer = new Importer("Scolopacidae/Calidris/alpina");
        // The page is loaded as a class-path resource relative to this class's package, so no
        // network is needed; a missing resource gives null, which the assertion reports at once.
        final InputStream is = getClass().getResourceAsStream("Calidris_alpina.html");
        assertNotNull(is);
        final List<URI> urls = importer.scrapeMainPage(is);
        is.close();

        // Both count and order are checked, so the scraper must return these fourteen Commons file
        // pages in exactly this sequence for the saved page.
        assertThat(urls.size(), is(14));
        assertThat(urls.get(0), is(new URI("http://commons.wikimedia.org/wiki/File:Calidris_alpina03.jpg")));
        assertThat(urls.get(1), is(new URI("http://commons.wikimedia.org/wiki/File:Calidris_alpina02.jpg")));
        assertThat(urls.get(2), is(new URI("http://commons.wikimedia.org/wiki/File:Dunlin_(Calidris_alpina)_RWD.jpg")));
        assertThat(urls.get(3), is(new URI("http://commons.wikimedia.org/wiki/File:Calidris_alpina_01.jpg")));
        assertThat(urls.get(4), is(new URI("http://commons.wikimedia.org/wiki/File:Calidris_alpina_(Example_Photographer).jpg")));
        assertThat(urls.get(5), is(new URI("http://commons.wikimedia.org/wiki/File:Calidris_alpina.jpg")));
        assertThat(urls.get(6), is(new URI("http://commons.wikimedia.org/wiki/File:Dunlin_800.jpg")));
        assertThat(urls.get(7), is(new URI("http://commons.wikimedia.org/wiki/File:Calidris_alpina3.jpg")));
        assertThat(urls.get(8), is(new URI("http://commons.wikimedia.org/wiki/File:Calidris_alpina_030919_1.jpg")));
        assertThat(urls.get(9), is(new URI("http://commons.wikimedia.org/wiki/File:Calidris_alpina_030919_2.jpg")));
        assertThat(urls.get(10), is(new URI("http://commons.wikimedia.org/wiki/File:Beachcombers.jpg")));
        assertThat(urls.get(11), is(new URI("http://commons.wikimedia.org/wiki/File:Calidris_alpina_waddensea.jpg")));
        assertThat(urls.get(12), is(new URI("http://commons.wikimedia.org/wiki/File:Calidris-alpina-001_edit.jpg")));
        assertThat(urls.get(13), is(new URI("http://commons.wikimedia.org/wiki/File:Biegus.jpg")));
      }
  }
