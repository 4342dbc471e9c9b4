/*
 * Checks TaxonCountFormat, which turns a count into a phrase that names a taxonomic rank in the
 * language of the JVM default locale. Each test changes the default with Locale.setDefault, so the
 * formatter must notice a new default on every call. The exposed initializationCount counter shows
 * that it rebuilds its text once per locale change and not on every call. Zero, one and larger
 * counts each take their own form, and in Italian the article agrees with the gender of the noun.
 * A locale with no translation gets the English phrases.
 */
package it.valladex.bluebill.mobile.taxonomy.text;

import it.valladex.bluebill.taxonomy.mobile.Taxon.Rank;

import java.util.Locale;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;

import static org.hamcrest.CoreMatchers.is;
import static org.junit.Assert.assertThat;

public class TaxonCountFormatTest 
{
    /**
     * A locale with the language code "qq", which has no translation here; the tests that use it
     * expect the English phrases.
     */
    private static final Locale UNSUPPORTED_LOCALE = new Locale("qq");
    
    /**
     * One formatter for each rank the tests cover, recreated before every test so that each one
     * starts with initializationCount at zero.
     */
    private TaxonCountFormat fixtureClass;
    
    private TaxonCountFormat fixtureFamily;
    
    private TaxonCountFormat fixtureGenus;
    
    private TaxonCountFormat fixtureOrder;
    
    private TaxonCountFormat fixtureSpecies;
    
    private TaxonCountFormat fixtureSubspecies;
    
    /**
     * Locale.setDefault changes state for the whole JVM, so the default goes back to English once
     * the class finishes; otherwise an Italian or "qq" default left by the last test would carry
     * over into later test classes.
     */
    @AfterClass
    public static void resetLocale()
      {
        Locale.setDefault(Locale.ENGLISH);
      }
    
    /**
     * Creating new instances for each test keeps the lazy initialisation and its counter
     * independent of the order in which the tests run.
     */
    @Before
    public void setUp()
      {
        fixtureClass = new TaxonCountFormat(Rank.CLASS);
        fixtureFamily = new TaxonCountFormat(Rank.FAMILY);
        fixtureGenus = new TaxonCountFormat(Rank.GENUS);
        fixtureOrder = new TaxonCountFormat(Rank.ORDER);
        fixtureSpecies = new TaxonCountFormat(Rank.SPECIES);
        fixtureSubspecies = new TaxonCountFormat(Rank.SUBSPECIES);
      }
  
    /**
     * Construction alone leaves the counter at 0; the first format call triggers initialisation
     * and raises it to 1.
     */
    @Test
    public void mustInitializeTheFirstTime()
      {
        assertThat(fixtureClass.initializationCount, is(0));
        fixtureClass.format(0);
        assertThat(fixtureClass.initializationCount, is(1));
      }

    /**
     * A second call under the same default locale reuses what the first call built, so the counter
     * stays at 1.
     */
    @Test
    public void mustInitializeOnlyOnceForTheSameLocale()
      {
        assertThat(fixtureClass.initializationCount, is(0));
        fixtureClass.format(0);
        fixtureClass.format(0);
        assertThat(fixtureClass.initializationCount, is(1));
      }

    /**
     * English is set first so that the later switch to Italian is a real change; if Italian were
     * already the default, the second call would not reinitialise and the counter would stay at 1.
     */
    @Test
    public void mustReinitializeOnDefaultLocaleChange()
      {
        Locale.setDefault(Locale.ENGLISH);
        assertThat(fixtureClass.initializationCount, is(0));
        fixtureClass.format(0);
        assertThat(fixtureClass.initializationCount, is(1));
        
        // Switching to Italian makes the next call rebuild, which takes the counter to 2.
        Locale.setDefault(Locale.ITALIAN);
        fixtureClass.format(0);
        assertThat(fixtureClass.initializationCount, is(2));
        
        // Going back to English rebuilds once more (3), so the English state built earlier is not
        // reused.
        Locale.setDefault(Locale.ENGLISH);
        fixtureClass.format(0);
        assertThat(fixtureClass.initializationCount, is(3));
      }

    /**
     * Zero uses "No" with the plural noun, for example "No genera" for GENUS.
     */
    @Test
    public void mustProperlyFormatZeroInEnglish()
      {
        Locale.setDefault(Locale.ENGLISH);
        assertThat(fixtureClass.format(0),      is("No classes"));     
        assertThat(fixtureFamily.format(0),     is("No families"));    
        assertThat(fixtureGenus.format(0),      is("No genera"));      
        assertThat(fixtureOrder.format(0),      is("No orders"));      
        assertThat(fixtureSpecies.format(0),    is("No species"));     
        assertThat(fixtureSubspecies.format(0), is("No subspecies")); 
      }

    @Test
    public void mustProperlyFormatOneInEnglish()
      {
        Locale.setDefault(Locale.ENGLISH);
        // A count of one is spelled out as "One" with the singular noun, never written as the
        // digit 1.
        assertThat(fixtureClass.format(1),      is("One class"));     
        assertThat(fixtureFamily.format(1),     is("One family"));    
        assertThat(fixtureGenus.format(1),      is("One genus"));      
        assertThat(fixtureOrder.format(1),      is("One order"));      
        assertThat(fixtureSpecies.format(1),    is("One species"));     
        assertThat(fixtureSubspecies.format(1), is("One subspecies")); 
      }
    
    /**
     * Counts from 2 upwards use the digit and the plural, and 2, 3 and 4 all produce the same
     * form; "species" and "subspecies" read the same in singular and plural.
     */
    @Test
    public void mustProperlyFormatManyInEnglish()
      {
        Locale.setDefault(Locale.ENGLISH);
        assertThat(fixtureClass.format(2),      is("2 classes"));     
        assertThat(fixtureFamily.format(2),     is("2 families"));    
        assertThat(fixtureGenus.format(2),      is("2 genera"));      
        assertThat(fixtureOrder.format(2),      is("2 orders"));      
        assertThat(fixtureSpecies.format(2),    is("2 species"));     
        assertThat(fixtureSubspecies.format(2), is("2 subspecies")); 
        
        assertThat(fixtureClass.format(3),      is("3 classes"));     
        assertThat(fixtureFamily.format(3),     is("3 families"));    
        assertThat(fixtureGenus.format(3),      is("3 genera"));      
        assertThat(fixtureOrder.format(3),      is("3 orders"));      
        assertThat(fixtureSpecies.format(3),    is("3 species"));     
        assertThat(fixtureSubspecies.format(3), is("3 subspecies")); 
        
        assertThat(fixtureClass.format(4),      is("4 classes"));     
        assertThat(fixtureFamily.format(4),     is("4 families"));    
        assertThat(fixtureGenus.format(4),      is("4 genera"));      
        assertThat(fixtureOrder.format(4),      is("4 orders"));      
        assertThat(fixtureSpecies.format(4),    is("4 species"));     
        assertThat(fixtureSubspecies.format(4), is("4 subspecies")); 
      }
    
    /**
     * Italian zero uses "Nessuna" for the feminine nouns (classe, famiglia, specie, sottospecie)
     * and "Nessun" for the masculine ones (genere, ordine), so the phrase depends on the rank as
     * well as the count.
     */
    @Test
    public void mustProperlyFormatZeroInItalian()
      {
        Locale.setDefault(Locale.ITALIAN);
        assertThat(fixtureClass.format(0),      is("Nessuna classe"));     
        assertThat(fixtureFamily.format(0),     is("Nessuna famiglia"));    
        assertThat(fixtureGenus.format(0),      is("Nessun genere"));      
        assertThat(fixtureOrder.format(0),      is("Nessun ordine"));      
        assertThat(fixtureSpecies.format(0),    is("Nessuna specie"));     
        assertThat(fixtureSubspecies.format(0), is("Nessuna sottospecie")); 
      }

    @Test
    public void mustProperlyFormatOneInItalian()
      {
        Locale.setDefault(Locale.ITALIAN);
        assertThat(fixtureClass.format(1),      is("Una classe"));     
        assertThat(fixtureFamily.format(1),     is("Una famiglia"));    
        // A count of one follows the same gender split, giving "Un" for genere and ordine and
        // "Una" for the other nouns.
        assertThat(fixtureGenus.format(1),      is("Un genere"));      
        assertThat(fixtureOrder.format(1),      is("Un ordine"));      
        assertThat(fixtureSpecies.format(1),    is("Una specie"));     
        assertThat(fixtureSubspecies.format(1), is("Una sottospecie")); 
      }
    
    /**
     * Italian plurals change the ending of the noun, so "famiglia" becomes "famiglie", while
     * "specie" and "sottospecie" stay the same.
     */
    @Test
    public void mustProperlyFormatManyInItalian()
      {
        Locale.setDefault(Locale.ITALIAN);
        assertThat(fixtureClass.format(2),      is("2 classi"));     
        assertThat(fixtureFamily.format(2),     is("2 famiglie"));    
        assertThat(fixtureGenus.format(2),      is("2 generi"));      
        assertThat(fixtureOrder.format(2),      is("2 ordini"));      
        assertThat(fixtureSpecies.format(2),    is("2 specie"));     
        assertThat(fixtureSubspecies.format(2), is("2 sottospecie")); 
        
        assertThat(fixtureClass.format(3),      is("3 classi"));     
        assertThat(fixtureFamily.format(3),     is("3 famiglie"));    
        assertThat(fixtureGenus.format(3),      is("3 generi"));      
        assertThat(fixtureOrder.format(3),      is("3 ordini"));      
        assertThat(fixtureSpecies.format(3),    is("3 specie"));     
        assertThat(fixtureSubspecies.format(3), is("3 sottospecie")); 
        
        assertThat(fixtureClass.format(4),      is("4 classi"));     
        assertThat(fixtureFamily.format(4),     is("4 famiglie"));    
        assertThat(fixtureGenus.format(4),      is("4 generi"));      
        assertThat(fixtureOrder.format(4),      is("4 ordini"));      
        assertThat(fixtureSpecies.format(4),    is("4 specie"));     
        assertThat(fixtureSubspecies.format(4), is("4 sottospecie")); 
      }
    
    @Test
    public void mustProperlyFormatZeroInUnsupportedLanguage()
      {
        // With no translation for "qq", zero gives exactly the text from the English test.
        Locale.setDefault(UNSUPPORTED_LOCALE);
        assertThat(fixtureClass.format(0),      is("No classes"));     
        assertThat(fixtureFamily.format(0),     is("No families"));    
        assertThat(fixtureGenus.format(0),      is("No genera"));      
        assertThat(fixtureOrder.format(0),      is("No orders"));      
        assertThat(fixtureSpecies.format(0),    is("No species"));     
        assertThat(fixtureSubspecies.format(0), is("No subspecies")); 
      }

    @Test
    public void mustProperlyFormatOneInUnsupportedLanguage()
      {
        // A count of one also falls back to the English singular.
        Locale.setDefault(UNSUPPORTED_LOCALE);
        assertThat(fixtureClass.format(1),      is("One class"));     
        assertThat(fixtureFamily.format(1),     is("One family"));    
        assertThat(fixtureGenus.format(1),      is("One genus"));      
        assertThat(fixtureOrder.format(1),      is("One order"));      
        assertThat(fixtureSpecies.format(1),    is("One species"));     
        assertThat(fixtureSubspecies.format(1), is("One subspecies")); 
      }
    
    /**
     * Larger counts fall back to the English plural as well, for example "2 genera".
     */
    @Test
    public void mustProperlyFormatManyInUnsupportedLanguage()
      {
        Locale.setDefault(UNSUPPORTED_LOCALE);
        assertThat(fixtureClass.format(2),      is("2 classes"));     
        assertThat(fixtureFamily.format(2),     is("2 families"));    
        assertThat(fixtureGenus.format(2),      is("2 genera"));      
        assertThat(fixtureOrder.format(2),      is("2 orders"));      
        assertThat(fixtureSpecies.format(2),    is("2 species"));     
        assertThat(fixtureSubspecies.format(2), is("2 subspecies")); 
        
        assertThat(fixtureClass.format(3),      is("3 classes"));     
        assertThat(fixtureFamily.format(3),     is("3 families"));    
        assertThat(fixtureGenus.format(3),      is("3 genera"));      
        assertThat(fixtureOrder.format(3),      is("3 orders"));      
        assertThat(fixtureSpecies.format(3),    is("3 species"));     
        assertThat(fixtureSubspecies.format(3), is("3 subspecies")); 
        
        assertThat(fixtureClass.format(4),      is("4 classes"));     
        assertThat(fixtureFamily.format(4),     is("4 families"));    
        assertThat(fixtureGenus.format(4),      is("4 genera"));      
        assertThat(fixtureOrder.format(4),      is("4 orders"));      
        assertThat(fixtureSpecies.format(4),    is("4 species"));     
        assertThat(fixtureSubspecies.format(4), is("4 subspecies")); 
      }
}
