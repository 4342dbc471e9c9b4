/*
 * Holds ITIS codes keyed by taxonomic path, sorted by path. initialize must be called before any
 * lookup, or the map stays empty.
 */
package it.valladex.bluebill.taxonomy.birds.itis;

import it.valladex.bluebill.taxonomy.birds.BirdTaxonomyImporter;

import java.io.IOException;
import java.util.Collection;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * The ITIS codes (TSN) of birds by taxonomic path, class/order/family/species, loaded from the "path = code" lines of
 * the resource ItisCodes.txt.
 */
public class ItisCodeMap
  {
    /**
     * Kept in a TreeMap, so paths come in string order, and a parent path sorts before every path
     * that extends it.
     */
    private final SortedMap<String, String> codesByPath = new TreeMap<>();

    public void initialize()
      throws IOException
      {
        codesByPath.putAll(BirdTaxonomyImporter.readMap(ItisCodeMap.class.getResourceAsStream("ItisCodes.txt")));
      }

    @Nonnull
    public Collection<String> getPaths()
      {
        // Returns the map's live, ordered key view, so it reflects later calls to initialize.
        return codesByPath.keySet();
      }

    @CheckForNull
    public String findCodeByRawPath (final @Nonnull String path)
      {
        // The path must match a key exactly; an unknown path gives null.
        return codesByPath.get(path);
      }
  }
