/*
 * Translates names by loading the EBN Italia 1998 to Collins 2008 table from a config resource
 * that sits in this class's package, passing this class as the owner.
 */
package it.valladex.bluebill.taxonomy.birds.ebn.italia;

import it.valladex.bluebill.taxonomy.birds.DefaultTranslator;

import java.io.IOException;

/**
 * Translates the EBN Italia 1998 names into those of Collins 2008.
 */
public class EbnItalia1998ToCollins2008Translator extends DefaultTranslator
  {
    public EbnItalia1998ToCollins2008Translator()
      throws IOException
      {
        super(EbnItalia1998ToCollins2008Translator.class, "EbnItalia1998ToCollins2008Translations.config");
      }
  }
