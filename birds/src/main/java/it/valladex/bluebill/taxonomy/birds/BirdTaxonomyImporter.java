/*
 * Builds a SKOS concept scheme in an RDF model from a bird checklist. run stores the model and the
 * scheme URI in fields, loads any identifier map and adds the scheme's type, label and comment. It
 * then opens the checklist resource and hands it to the subclass's importSource, which calls
 * addSpecies for each entry, so addSpecies and addTaxon only work during a run. addTaxon mints one
 * URI per taxon name, so a family or genus met again gets the same URI and the same statements
 * again. Species that can't be placed or translated are collected in two lists that are read after
 * the run.
 */
package it.valladex.bluebill.taxonomy.birds;

import it.valladex.bluebill.taxonomy.Taxonomy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

import lombok.Getter;
import lombok.Setter;

import org.openrdf.model.Model;
import org.openrdf.model.URI;
import org.openrdf.model.ValueFactory;
import org.openrdf.model.impl.ValueFactoryImpl;
import org.openrdf.model.vocabulary.RDF;
import org.openrdf.model.vocabulary.RDFS;
import org.openrdf.model.vocabulary.SKOS;

/**
 * Imports a bird checklist into an RDF repository as a SKOS scheme of taxa (order, family, genus, species), each
 * species linked to its Catalogue of Life name. Subclasses read the checklist's format. A species without a family
 * can't be placed and is broken; one the Catalogue of Life translator has no name for is without translations.
 */
public abstract class BirdTaxonomyImporter
  {
    /**
     * Every URN minted here starts with this prefix: run's default scheme URN and the Catalogue of
     * Life matches alike.
     */
    private static final String URN_PREFIX = "urn:bluebill.valladex.it:taxonomy/";

    /**
     * One factory, shared by all instances, creates every URI and literal written to the model.
     */
    private static final ValueFactory FACTORY = ValueFactoryImpl.getInstance();

    /**
     * Scientific names of species given with no family, for which addSpecies adds nothing; never
     * cleared, so it accumulates over every run of this instance.
     */
    @Getter
    private final List<String> brokenSpecies = new ArrayList<>();

    /**
     * Scientific names the translator returned null for; these species are still added, only
     * without an exact match.
     */
    @Getter
    private final List<String> speciesWithoutTranslations = new ArrayList<>();

    /**
     * addSpecies calls this for every species it places, so it must be set before run.
     */
    @Setter
    private DefaultTranslator catalogueOfLifeTranslator;

    /** A gzipped file of "scientific name = id" lines; taxa not in it get an id from their name. */
    @Setter
    private File identifierMapFile;

    /** The checklist, a resource next to the importer's class; gzipped if its name ends in .gz. */
    @Setter
    private String sourceResourceName;

    /**
     * Taxon name to identifier, loaded by run from identifierMapFile; addTaxon puts the mapped id
     * in the URI in place of the name. Never cleared between runs.
     */
    private final Map<String, String> ids = new HashMap<>();

    /**
     * The model of the current run, set by run so that addSpecies and addTaxon write to it.
     */
    private Model repository;

    /**
     * The URI of the current run's concept scheme; every taxon URI is built under it.
     */
    private URI taxonomyUri;

    @Nonnull
    public Taxonomy run (final @Nonnull Model repository, final @Nonnull String taxonomyName)
      throws IOException
      {
        // The URN is derived from the name with spaces as path separators: "Clements 2008" gives
        // urn:bluebill.valladex.it:taxonomy/Clements/2008. No comment is added.
        return run(repository, taxonomyName, null, URN_PREFIX + taxonomyName.replace(' ', '/'));
      }

    /** The optional {@code description} becomes the taxonomy's comment. */
    @Nonnull
    public Taxonomy run (final @Nonnull Model repository,
                         final @Nonnull String taxonomyName,
                         final @CheckForNull String description,
                         final @Nonnull String urn)
      throws IOException
      {
        // Stored before the import starts, so that the subclass's calls to addSpecies write into
        // this model under this scheme.
        this.repository = repository;
        taxonomyUri = FACTORY.createURI(urn);

        // The ids are loaded before any taxon is added, because addTaxon reads them while it
        // builds URIs.
        if (identifierMapFile != null)
          {
            ids.putAll(readMap(new GZIPInputStream(new FileInputStream(identifierMapFile))));
          }

        // The scheme itself is typed as a SKOS concept scheme and labelled with the taxonomy name.
        repository.add(taxonomyUri, RDF.TYPE, SKOS.CONCEPT_SCHEME);
        repository.add(taxonomyUri, RDFS.LABEL, FACTORY.createLiteral(taxonomyName));

        if (description != null)
          {
            repository.add(taxonomyUri, RDFS.COMMENT, FACTORY.createLiteral(description));
          }

        // The resource name is resolved against the runtime class, so a subclass finds its
        // checklist in its own package.
        final InputStream is = getClass().getResourceAsStream(sourceResourceName);

        // Try-with-resources closes the reader and with it the resource stream. The text is read
        // as UTF-8, through a gunzip stream when the name ends in .gz.
        try (final BufferedReader reader = new BufferedReader(new InputStreamReader(
                sourceResourceName.endsWith(".gz") ? new GZIPInputStream(is) : is, StandardCharsets.UTF_8)))
          {
            importSource(reader);
          }

        return new Taxonomy(taxonomyName);
      }

    /** Reads the checklist, calling {@link #addSpecies} for each species. */
    protected abstract void importSource (@Nonnull BufferedReader reader)
      throws IOException;

    /**
     * Places one species under its genus, its family and its optional order. For "Parus major" in
     * family "Paridae" and order "Passeriformes", the order has no parent, the family is narrower
     * than the order, the genus "Parus" is narrower than the family and the species is narrower
     * than the genus.
     */
    protected void addSpecies (final @CheckForNull String order,
                               final @CheckForNull String family,
                               final @Nonnull String scientificName,
                               final @CheckForNull String commonName)
      {
        // Without a family there is no parent for the genus, so the species is only recorded as
        // broken.
        if (family == null)
          {
            brokenSpecies.add(scientificName);
            return;
          }

        final URI orderUri = (order == null) ? null : addTaxon(null, "order", order);
        // The genus is the first word of the scientific name. When order is null, the family gets
        // no broader link.
        final URI genusUri = addTaxon(addTaxon(orderUri, "family", family), "genus", scientificName.split(" ")[0]);
        final URI speciesUri = addTaxon(genusUri, "species", scientificName);

        if (commonName != null)
          {
            repository.add(speciesUri, SKOS.PREF_LABEL, FACTORY.createLiteral(commonName));
          }

        // The translator is called for every placed species, whether or not it has a common name.
        final String colName = catalogueOfLifeTranslator.translate(scientificName);

        if (colName == null)
          {
            speciesWithoutTranslations.add(scientificName);
          }
        else
          {
            // Spaces become underscores: "Parus major" gives
            // urn:bluebill.valladex.it:taxonomy/CatalogueOfLife/Parus_major.
            final String colUrn = URN_PREFIX + "CatalogueOfLife/" + colName.replace(' ', '_');
            repository.add(speciesUri, SKOS.EXACT_MATCH, FACTORY.createURI(colUrn));
          }
      }

    /** Reads "key = value" lines, skipping those without "=", and closes the stream. */
    @Nonnull
    public static Map<String, String> readMap (final @Nonnull InputStream is)
      throws IOException
      {
        final Map<String, String> map = new HashMap<>();

        try (final BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8)))
          {
            for (String line = reader.readLine(); line != null; line = reader.readLine())
              {
                // The line is split at the first '=', so a value may itself contain '='. Both
                // sides are trimmed, "a =" maps a to the empty string, and a later duplicate key
                // replaces the earlier one.
                final int i = line.indexOf('=');

                if (i >= 0)
                  {
                    map.put(line.substring(0, i).trim(), line.substring(i + 1).trim());
                  }
              }
          }

        return map;
      }

    @Nonnull
    private URI addTaxon (final @CheckForNull URI parent, final @Nonnull String rank, final @Nonnull String name)
      {
        // The URI is the scheme URI plus "/" plus the mapped id, or else the name with spaces as
        // underscores: under urn:x, an unmapped "Parus major" gives urn:x/Parus_major. Taxa with
        // the same name or id share a URI.
        final URI uri = FACTORY.createURI(taxonomyUri + "/" + ids.getOrDefault(name, name.replace(' ', '_')));
        // The rank becomes the RDF type, for example urn:bluebill.valladex.it:rank:genus.
        repository.add(uri, RDF.TYPE, FACTORY.createURI("urn:bluebill.valladex.it:rank:" + rank));
        repository.add(uri, SKOS.IN_SCHEME, taxonomyUri);
        repository.add(uri, RDFS.LABEL, FACTORY.createLiteral(name));

        // Only orders, and families whose order is null, are added with no parent.
        if (parent != null)
          {
            repository.add(uri, SKOS.BROADER, parent);
          }

        return uri;
      }
  }
