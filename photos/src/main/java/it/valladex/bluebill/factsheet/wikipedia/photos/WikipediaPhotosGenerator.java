/*
 * For each species path it builds the Wikipedia article address, scrapes the Commons photo links
 * through the importer, and adds one foaf:depiction statement per photo to a single graph. Once
 * every species is done, it serializes the graph as RDF/XML. Any I/O failure stops the whole run
 * before anything is written.
 */
package it.valladex.bluebill.factsheet.wikipedia.photos;

import it.valladex.semantic.io.GraphSerializer;
import it.valladex.semantic.io.impl.DefaultGraphSerializer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;

import javax.annotation.Nonnull;

import org.openrdf.model.Graph;
import org.openrdf.model.ValueFactory;
import org.openrdf.model.impl.GraphImpl;
import org.openrdf.model.impl.ValueFactoryImpl;

/**
 * Writes <baseFolder>/target/test-artifacts/<name>.rdf, an RDF/XML graph linking each species to the Commons photos
 * of its Wikipedia article. The articles are read from the address pattern in the system property wikipedia.url, where
 * %s stands for the article name (Genus_species).
 */
public class WikipediaPhotosGenerator
  {
    /**
     * The property is read once, when the class loads; a later change to it has no effect.
     */
    private static final String WIKIPEDIA = System.getProperty("wikipedia.url", "https://en.wikipedia.org/wiki/%s");

    private static final String FOAF = "http://xmlns.com/foaf/0.1/";

    /**
     * Output is resolved against this folder, not the working directory.
     */
    private final String baseFolder;

    private final WikipediaPhotosImporter importer;

    private final String name;

    public WikipediaPhotosGenerator (final @Nonnull String baseFolder,
                                     final @Nonnull WikipediaPhotosImporter importer,
                                     final @Nonnull String name)
      {
        this.baseFolder = baseFolder;
        this.importer = importer;
        this.name = name;
      }

    public void execute()
      throws IOException
      {
        final ValueFactory factory = ValueFactoryImpl.getInstance();
        // One graph collects the statements for every species and is written only at the end.
        final Graph graph = new GraphImpl();

        for (final String path : importer.getPaths())
          {
            // A path such as "Ardeidae/Ardea/cinerea" gives "Ardea_cinerea" as the article name. A
            // path with fewer than three parts throws ArrayIndexOutOfBoundsException.
            final String[] parts = path.split("/");

            // Each article stream is closed before the next species is fetched.
            try (final InputStream is = new URL(String.format(WIKIPEDIA, parts[1] + "_" + parts[2])).openStream())
              {
                for (final URI photo : importer.scrapeMainPage(is))
                  {
                    // The subject keeps the full path, so the example above becomes
                    // urn:taxon:Ardeidae/Ardea/cinerea.
                    graph.add(factory.createURI("urn:taxon:" + path), factory.createURI(FOAF + "depiction"),
                              factory.createURI(photo.toString()));
                  }
              }
          }

        final File file = new File(baseFolder, "target/test-artifacts/" + name + ".rdf");
        // Creates target/test-artifacts when missing, so the stream can be opened.
        file.getParentFile().mkdirs();

        try (final OutputStream os = Files.newOutputStream(file.toPath()))
          {
            final GraphSerializer serializer = new DefaultGraphSerializer();
            // Binds the foaf prefix, so the output uses foaf:depiction instead of the full
            // namespace.
            serializer.handleNamespace("foaf", FOAF);
            serializer.write(graph, os, "application/rdf+xml");
          }
      }
  }
