package it.valladex.bluebill.taxonomy.mobile;

import java.util.Locale;

import javax.annotation.Nonnull;

/**
 * A taxon of the mobile app's taxonomy.
 */
public interface Taxon
  {
    public static enum Rank
      {
        CLASS, ORDER, FAMILY, GENUS, SPECIES, SUBSPECIES
      }

    @Nonnull
    public String getScientificName();

    /** Returns the common name in the given language, or the scientific name when there is none. */
    @Nonnull
    public String getDisplayName (@Nonnull Locale language);
  }
