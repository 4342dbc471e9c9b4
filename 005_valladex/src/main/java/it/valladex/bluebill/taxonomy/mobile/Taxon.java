package it.valladex.bluebill.taxonomy.mobile;

import java.net.URI;
import java.util.List;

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
        return List.of();
      }
  }
