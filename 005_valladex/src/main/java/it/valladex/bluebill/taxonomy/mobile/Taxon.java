package it.valladex.bluebill.taxonomy.mobile;

/**
 * A taxon of the mobile app's taxonomy.
 */
public interface Taxon
  {
    public static enum Rank
      {
        CLASS, ORDER, FAMILY, GENUS, SPECIES, SUBSPECIES
      }
  }
