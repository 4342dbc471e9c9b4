/*
 * Parses the Clements 2008 CSV: it skips the header row and passes each row's columns to
 * addSpecies.
 */
package it.valladex.bluebill.taxonomy.birds.clements;

import it.valladex.bluebill.taxonomy.birds.BirdTaxonomyImporter;

import java.io.BufferedReader;
import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * Imports the Clements 2008 checklist, a CSV file with a header row and the columns scientific name, English name,
 * order, family.
 */
public class Clements2008Importer extends BirdTaxonomyImporter
  {
    @Override
    protected void importSource (final @Nonnull BufferedReader reader)
      throws IOException
      {
        reader.readLine();

        for (String line = reader.readLine(); line != null; line = reader.readLine())
          {
            // The -1 limit keeps trailing empty columns, so a row whose family is empty still has
            // four columns. Its species is then recorded as broken instead of the row failing.
            final String[] columns = line.split(",", -1);
            addSpecies(columns[2], columns[3].isEmpty() ? null : columns[3], columns[0], columns[1]);
          }
      }
  }
