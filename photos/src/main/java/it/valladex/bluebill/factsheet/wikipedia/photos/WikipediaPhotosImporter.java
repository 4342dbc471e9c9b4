/*
 * Loads the species list at construction and extracts Commons file links from article HTML with a
 * regular expression, rather than an HTML parser. The generator takes paths from getPaths and
 * passes each article's stream to scrapeMainPage.
 */
package it.valladex.bluebill.factsheet.wikipedia.photos;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;

/**
 * Knows the species whose photos are wanted and finds the Commons photos that a Wikipedia article links.
 */
public class WikipediaPhotosImporter
  {
    /**
     * Matches relative and absolute hrefs ending in /wiki/File:. The capture stops at a quote, '#'
     * or '?', so anchors and query strings are left out.
     */
    private static final Pattern FILE_LINK = Pattern.compile("href=\"[^\"]*/wiki/File:([^\"#?]+)\"");

    /**
     * Each matched file name is placed after this prefix, whatever host the article linked to.
     */
    private static final String COMMONS_FILE = "http://commons.wikimedia.org/wiki/File:";

    private final Collection<String> paths;

    /**
     * Reads the species paths ("Family/Genus/species") from species.txt beside this class.
     */
    public WikipediaPhotosImporter()
      throws IOException
      {
        try (final InputStream is = WikipediaPhotosImporter.class.getResourceAsStream("species.txt"))
          {
            // Paths are separated by any whitespace, and trim prevents an empty first entry. The
            // resulting list cannot be changed. species.txt must be present, or reading it fails.
            paths = List.of(new String(is.readAllBytes(), StandardCharsets.UTF_8).trim().split("\\s+"));
          }
      }

    @Nonnull
    public Collection<String> getPaths()
      {
        return paths;
      }

    /**
     * Returns the Commons file pages linked by an article, in page order, each once.
     */
    @Nonnull
    public List<URI> scrapeMainPage (final @Nonnull InputStream is)
      throws IOException
      {
        // The LinkedHashSet keeps the first position of a file linked twice and drops later
        // repeats.
        final Set<URI> uris = new LinkedHashSet<>();
        // The whole stream is read as UTF-8; closing it is left to the caller.
        final Matcher matcher = FILE_LINK.matcher(new String(is.readAllBytes(), StandardCharsets.UTF_8));

        while (matcher.find())
          {
            uris.add(URI.create(COMMONS_FILE + matcher.group(1)));
          }

        return new ArrayList<>(uris);
      }
  }
