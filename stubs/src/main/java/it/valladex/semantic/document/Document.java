/* Stand-in for the maker's semantic library: a document made of typed properties. */
package it.valladex.semantic.document;

import it.valladex.util.NotFoundException;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import lombok.RequiredArgsConstructor;
import lombok.ToString;

public class Document
  {
    @RequiredArgsConstructor @ToString
    public static final class Key<T>
      {
        @Nonnull
        private final String name;
      }

    public static final Key<String> SUBJECT = new Key<>("subject");

    public static final Key<String> MIME_TYPE = new Key<>("mimeType");

    public static final Key<String> BODY = new Key<>("body");

    private final Map<Key<?>, Object> properties = new HashMap<>();

    /** Returns a copy of this document with the property set. */
    @Nonnull
    public <T> Document with (final @Nonnull Key<T> key, final @Nonnull T value)
      {
        final Document document = new Document();
        document.properties.putAll(properties);
        document.properties.put(key, value);
        return document;
      }

    @Nonnull
    @SuppressWarnings("unchecked")
    public <T> T get (final @Nonnull Key<T> key)
      throws NotFoundException
      {
        final T value = (T)properties.get(key);

        if (value == null)
          {
            throw new NotFoundException("no property " + key);
          }

        return value;
      }
  }
