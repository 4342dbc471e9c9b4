/*
 * Loads name-to-name translations from a resource once, at construction, through
 * BirdTaxonomyImporter.readMap, and answers every lookup from that map.
 */
package it.valladex.bluebill.taxonomy.birds;

import java.io.IOException;
import java.util.Map;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * Translates the scientific names of a checklist into those of another, as a configuration resource next to a class
 * lists them in "name = translated name" lines. A name listed with nothing after "=" has no translation; names not
 * listed are the same in both.
 */
public class DefaultTranslator
  {
    private final Map<String, String> translations;

    /**
     * The resource is resolved relative to owner, so it must sit in owner's package.
     */
    public DefaultTranslator (final @Nonnull Class<?> owner, final @Nonnull String configResource)
      throws IOException
      {
        translations = BirdTaxonomyImporter.readMap(owner.getResourceAsStream(configResource));
      }

    @CheckForNull
    public String translate (final @Nonnull String name)
      {
        // An unlisted name maps to itself. An empty mapping, from a line such as "Sylvia nana =",
        // becomes null, which means no translation.
        final String translation = translations.getOrDefault(name, name);
        return translation.isEmpty() ? null : translation;
      }
  }
