/*
 * Walks the list keeping the last family header as state. Every other line is a scientific name,
 * passed to addSpecies with no order and with its Italian name from an EbnItaliaLocaleInfo.
 */
package it.valladex.bluebill.taxonomy.birds.ebn.italia;

import it.valladex.bluebill.taxonomy.birds.BirdTaxonomyImporter;

import java.io.BufferedReader;
import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * Imports the EBN Italia 1998 list of the Western Palearctic birds: a line in capitals names a family, the lines
 * after it its species. The Italian names come from the Cramp BWP list.
 */
public class EbnItalia1998Importer extends BirdTaxonomyImporter
  {
    @Override
    protected void importSource (final @Nonnull BufferedReader reader)
      throws IOException
      {
        // The Italian names are loaded on every import, from the CSV resource in
        // EbnItaliaLocaleInfo's package.
        final EbnItaliaLocaleInfo localeInfo = new EbnItaliaLocaleInfo("CrampBWPi_master_06_ITALIANO.csv");
        String family = null;

        for (String line = reader.readLine(); line != null; line = reader.readLine())
          {
            // A line that upper-casing leaves unchanged is taken as a family header.
            if (line.equals(line.toUpperCase()))
              {
                // The header is normalised to an initial capital: "PARIDAE" becomes "Paridae".
                family = line.charAt(0) + line.substring(1).toLowerCase();
              }
            else
              {
                // Species listed before the first header have a null family and are recorded as
                // broken.
                addSpecies(null, family, line, localeInfo.findName(line));
              }
          }
      }
  }
