/*
 * What the mobile code needs of a taxon: its scientific name, a display name per language and
 * media items pairing a URI with a MIME type. Rank constant names serve as resource keys for the
 * count format.
 */
package it.valladex.bluebill.taxonomy.mobile;

import java.net.URI;
import java.util.List;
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

    /**
     * A photo, video, sound... of a taxon, with its MIME type.
     */
    public static record MediaItem (@Nonnull URI uri, @Nonnull String mimeType)
      {
      }

    /**
     * The media items known of this taxon: none, unless an implementation knows some.
     */
    @Nonnull
    public default List<MediaItem> getMediaItems()
      {
        // An immutable empty list, so callers need no null check.
        return List.of();
      }
  }
