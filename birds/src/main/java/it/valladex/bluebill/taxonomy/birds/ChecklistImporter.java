/*
 * Reads a plain text checklist line by line. It keeps the current order and family as state and
 * passes each species line, with that state, to addSpecies.
 */
package it.valladex.bluebill.taxonomy.birds;

import java.io.BufferedReader;
import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * Imports the checklists in plain text (AOU 7th, Roberts VII, EBN Italia 2003, ITIS): "order Name" and "family Name"
 * lines, each followed by the lines of its species, "Genus species = common name". Other lines are skipped.
 */
public class ChecklistImporter extends BirdTaxonomyImporter
  {
    @Override
    protected void importSource (final @Nonnull BufferedReader reader)
      throws IOException
      {
        // An order line clears the family, so any species that follows an order line before its
        // first family line gets a null family and is reported as broken.
        String order = null;
        String family = null;

        for (String line = reader.readLine(); line != null; line = reader.readLine())
          {
            if (line.startsWith("order "))
              {
                order = line.substring(6);
                family = null;
              }
            else if (line.startsWith("family "))
              {
                family = line.substring(7);
              }
            else if (line.contains("="))
              {
                // The line is split at every '=': the first part is the scientific name and the
                // second the common name, both trimmed.
                final String[] names = line.split("=");
                addSpecies(order, family, names[0].trim(), names[1].trim());
              }
          }
      }
  }
