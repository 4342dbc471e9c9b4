/*
 * Answers display names from the map given at construction, falling back to the scientific name
 * for a language with no entry; Lombok generates the constructor, the getter and a toString
 * showing only the scientific name.
 */
package it.valladex.bluebill.taxonomy.mobile;

import java.util.Locale;
import java.util.Map;

import javax.annotation.Nonnull;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

/**
 * A taxon holding its scientific name and its common names by language.
 */
@RequiredArgsConstructor @ToString(of = "scientificName")
public class SimpleTaxon implements Taxon
  {
    @Getter @Nonnull
    private final String scientificName;

    @Nonnull
    private final Map<Locale, String> displayNames;

    @Override
    @Nonnull
    public String getDisplayName (final @Nonnull Locale language)
      {
        return displayNames.getOrDefault(language, scientificName);
      }
  }
