/*
 * Loads a table of scientific names to Italian names from a CSV resource at construction and
 * answers lookups from it.
 */
package it.valladex.bluebill.taxonomy.birds.ebn.italia;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * The Italian names of birds, from a CSV resource next to this class with the columns scientific name, Italian name.
 */
public class EbnItaliaLocaleInfo
  {
    private final Map<String, String> names = new HashMap<>();

    public EbnItaliaLocaleInfo (final @Nonnull String csvResource)
      throws IOException
      {
        // The resource is resolved against EbnItaliaLocaleInfo and not against the caller, so the
        // file must sit in this package. It is read as UTF-8 and closed by try-with-resources.
        try (final BufferedReader reader = new BufferedReader(new InputStreamReader(
                EbnItaliaLocaleInfo.class.getResourceAsStream(csvResource), StandardCharsets.UTF_8)))
          {
            for (String line = reader.readLine(); line != null; line = reader.readLine())
              {
                // The line is split at every comma: the first column is the key and the second the
                // name. A later row with the same scientific name replaces the earlier one.
                final String[] columns = line.split(",");
                names.put(columns[0], columns[1]);
              }
          }
      }

    /**
     * Returns null for a name not in the table, which addSpecies treats as no common name.
     */
    @CheckForNull
    public String findName (final @Nonnull String scientificName)
      {
        return names.get(scientificName);
      }
  }
