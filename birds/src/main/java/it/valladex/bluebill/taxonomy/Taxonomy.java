/*
 * An immutable value, built by Lombok, that holds the display name an importer's run returns.
 */
package it.valladex.bluebill.taxonomy;

import lombok.Value;

/**
 * A taxonomy imported into a repository.
 */
@Value
public class Taxonomy
  {
    String displayName;
  }
