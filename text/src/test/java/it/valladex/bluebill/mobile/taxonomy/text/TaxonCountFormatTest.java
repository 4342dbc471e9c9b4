/*
 * Tests that TaxonCountFormat turns a count into a phrase in the current language for one taxon
 * rank, with different wording for zero, for one and for larger counts, and that it prepares
 * itself only when needed. Before each test, setUp builds six new formatters, one per rank. Each
 * test then sets the JVM-wide default locale before calling format, because the formatter picks up
 * that default when format is called, not when it is built. The initializationCount field is read
 * directly to check when setup happens: not in the constructor, once on the first format call, and
 * again whenever the default locale differs from the one used last.
 */
package it.valladex.bluebill.mobile.taxonomy.text;

import java.util.Locale;

import org.testng.annotations.AfterClass;
import org.testng.annotations.BeforeMethod;
import org.testng.annotations.Test;

import static it.valladex.bluebill.taxonomy.mobile.Taxon.Rank.*;
import static org.hamcrest.CoreMatchers.is;
import static org.hamcrest.MatcherAssert.assertThat;

/**
 * Unit test for {@link TaxonCountFormat}.
 *
 **********************************************************************************************************************/
public class TaxonCountFormatTest
  {
    /**
     * A language code that has no translations. It is used to check that format falls back to the
     * English wording.
     */
    private static final Locale UNSUPPORTED_LOCALE = new Locale("qq");
    
    /**
     * There is one fixture per rank. All six are replaced before each test method, so each starts
     * with an initializationCount of zero, whatever earlier tests did.
     */
    private TaxonCountFormat fixtureClass;
    
    private TaxonCountFormat fixtureFamily;
    
    private TaxonCountFormat fixtureGenus;
    
    private TaxonCountFormat fixtureOrder;
    
    private TaxonCountFormat fixtureSpecies;
    
    private TaxonCountFormat fixtureSubspecies;
    
    /*******************************************************************************************************************/
    @AfterClass
    public static void resetLocale()
      {
        // Locale.setDefault changes state for the whole JVM. The tests below leave it set to
        // English, Italian or the unsupported code, depending on which ran last. Resetting it here
        // keeps later test classes from inheriting that leftover value.
        Locale.setDefault(Locale.ENGLISH);
      }
    
    /*******************************************************************************************************************/
    @BeforeMethod
    public void setUp() 
      {
        // Only the rank is passed in. The tests below show that no locale is fixed here: the same
        // instance gives English or Italian text depending on the default set afterwards.
        fixtureClass = new TaxonCountFormat(CLASS);
        fixtureFamily = new TaxonCountFormat(FAMILY);
        fixtureGenus = new TaxonCountFormat(GENUS);
        fixtureOrder = new TaxonCountFormat(ORDER);
        fixtureSpecies = new TaxonCountFormat(SPECIES);
        fixtureSubspecies = new TaxonCountFormat(SUBSPECIES);
      }
    
    /*******************************************************************************************************************/
    @Test
    public void mustInitializeTheFirstTime()
      {
        // A count of zero before any format call shows that the constructor does no setup. The
        // first format call must then do it exactly once, whatever the current default locale is.
        assertThat(fixtureClass.initializationCount, is(0));
        fixtureClass.format(0);
        assertThat(fixtureClass.initializationCount, is(1));
      }
    
    /*******************************************************************************************************************/
    @Test
    public void mustInitializeOnlyOnceForTheSameLocale()
      {
        assertThat(fixtureClass.initializationCount, is(0));
        fixtureClass.format(0);
        // The second call, with the default locale unchanged, must reuse the earlier setup, so the
        // count stays at one.
        fixtureClass.format(0);
        assertThat(fixtureClass.initializationCount, is(1));
      }
    
    /*******************************************************************************************************************/
    @Test
    public void mustReinitializeOnDefaultLocaleChange()
      {
        // Setting English first makes this sequence independent of the locale an earlier test may
        // have left as the default.
        Locale.setDefault(Locale.ENGLISH);
        assertThat(fixtureClass.initializationCount, is(0));
        fixtureClass.format(0);
        assertThat(fixtureClass.initializationCount, is(1));
        
        // Switching to Italian must trigger a second setup on the next call.
        Locale.setDefault(Locale.ITALIAN);
        fixtureClass.format(0);
        assertThat(fixtureClass.initializationCount, is(2));
        
        // Going back to English gives a third setup rather than reusing the first. Only the most
        // recently used locale is kept, not one setup per locale seen.
        Locale.setDefault(Locale.ENGLISH);
        fixtureClass.format(0);
        assertThat(fixtureClass.initializationCount, is(3));
      }
    
    /*******************************************************************************************************************/
    @Test
    public void mustProperlyFormatZeroInEnglish()
      {
        Locale.setDefault(Locale.ENGLISH);
        // Zero is written as a negative phrase with the plural noun and no digit.
        assertThat(fixtureClass.format(0), is("No classes"));
        assertThat(fixtureFamily.format(0), is("No families"));
        assertThat(fixtureGenus.format(0), is("No genera"));
        assertThat(fixtureOrder.format(0), is("No orders"));
        // Species and subspecies use the same spelling for zero, one and many, unlike the other
        // ranks.
        assertThat(fixtureSpecies.format(0), is("No species"));
        assertThat(fixtureSubspecies.format(0), is("No subspecies"));
      }
    
    /*******************************************************************************************************************/
    @Test
    public void mustProperlyFormatOneInEnglish()
      {
        Locale.setDefault(Locale.ENGLISH);
        // One is spelled out as a word followed by the singular noun, instead of being printed as
        // a digit.
        assertThat(fixtureClass.format(1), is("One class"));
        assertThat(fixtureFamily.format(1), is("One family"));
        // Genus is singular here, while the zero and many cases use the irregular plural genera.
        assertThat(fixtureGenus.format(1), is("One genus"));
        assertThat(fixtureOrder.format(1), is("One order"));
        assertThat(fixtureSpecies.format(1), is("One species"));
        assertThat(fixtureSubspecies.format(1), is("One subspecies"));
      }
    
    /*******************************************************************************************************************/
    @Test
    public void mustProperlyFormatManyInEnglish()
      {
        Locale.setDefault(Locale.ENGLISH);
        // From two upward, the number is printed as digits followed by the plural noun. The counts
        // 2, 3 and 4 are each checked for every rank.
        assertThat(fixtureClass.format(2), is("2 classes"));
        assertThat(fixtureFamily.format(2), is("2 families"));
        assertThat(fixtureGenus.format(2), is("2 genera"));
        assertThat(fixtureOrder.format(2), is("2 orders"));
        assertThat(fixtureSpecies.format(2), is("2 species"));
        assertThat(fixtureSubspecies.format(2), is("2 subspecies"));
        
        assertThat(fixtureClass.format(3), is("3 classes"));
        assertThat(fixtureFamily.format(3), is("3 families"));
        assertThat(fixtureGenus.format(3), is("3 genera"));
        assertThat(fixtureOrder.format(3), is("3 orders"));
        assertThat(fixtureSpecies.format(3), is("3 species"));
        assertThat(fixtureSubspecies.format(3), is("3 subspecies"));

        assertThat(fixtureClass.format(4), is("4 classes"));
        assertThat(fixtureFamily.format(4), is("4 families"));
        assertThat(fixtureGenus.format(4), is("4 genera"));
        assertThat(fixtureOrder.format(4), is("4 orders"));
        assertThat(fixtureSpecies.format(4), is("4 species"));
        assertThat(fixtureSubspecies.format(4), is("4 subspecies"));
      }
    
    /*******************************************************************************************************************/
    @Test
    public void mustProperlyFormatZeroInItalian()
      {
        Locale.setDefault(Locale.ITALIAN);
        // Italian zero phrases agree in gender with the noun: Nessuna for the feminine ranks, and
        // Nessun for genus and order.
        assertThat(fixtureClass.format(0), is("Nessuna classe"));
        assertThat(fixtureFamily.format(0), is("Nessuna famiglia"));
        assertThat(fixtureGenus.format(0), is("Nessun genere"));
        assertThat(fixtureOrder.format(0), is("Nessun ordine"));
        assertThat(fixtureSpecies.format(0), is("Nessuna specie"));
        assertThat(fixtureSubspecies.format(0), is("Nessuna sottospecie"));
      }
    
    /*******************************************************************************************************************/
    @Test
    public void mustProperlyFormatOneInItalian()
      {
        Locale.setDefault(Locale.ITALIAN);
        // The same gender split applies for one: Una for the feminine ranks, and Un for genus and
        // order.
        assertThat(fixtureClass.format(1), is("Una classe"));
        assertThat(fixtureFamily.format(1), is("Una famiglia"));
        assertThat(fixtureGenus.format(1), is("Un genere"));
        assertThat(fixtureOrder.format(1), is("Un ordine"));
        assertThat(fixtureSpecies.format(1), is("Una specie"));
        assertThat(fixtureSubspecies.format(1), is("Una sottospecie"));
      }
    
    /*******************************************************************************************************************/
    @Test
    public void mustProperlyFormatManyInItalian()
      {
        Locale.setDefault(Locale.ITALIAN);
        // Italian plurals change the noun ending (classe becomes classi, famiglia becomes
        // famiglie), while specie and sottospecie keep the same form as in the singular.
        assertThat(fixtureClass.format(2), is("2 classi"));
        assertThat(fixtureFamily.format(2), is("2 famiglie"));
        assertThat(fixtureGenus.format(2), is("2 generi"));
        assertThat(fixtureOrder.format(2), is("2 ordini"));
        assertThat(fixtureSpecies.format(2), is("2 specie"));
        assertThat(fixtureSubspecies.format(2), is("2 sottospecie"));

        assertThat(fixtureClass.format(3), is("3 classi"));
        assertThat(fixtureFamily.format(3), is("3 famiglie"));
        assertThat(fixtureGenus.format(3), is("3 generi"));
        assertThat(fixtureOrder.format(3), is("3 ordini"));
        assertThat(fixtureSpecies.format(3), is("3 specie"));
        assertThat(fixtureSubspecies.format(3), is("3 sottospecie"));

        assertThat(fixtureClass.format(4), is("4 classi"));
        assertThat(fixtureFamily.format(4), is("4 famiglie"));
        assertThat(fixtureGenus.format(4), is("4 generi"));
        assertThat(fixtureOrder.format(4), is("4 ordini"));
        assertThat(fixtureSpecies.format(4), is("4 specie"));
        assertThat(fixtureSubspecies.format(4), is("4 sottospecie"));
      }

    /*******************************************************************************************************************/
    @Test
    public void mustProperlyFormatZeroInUnsupportedLanguage()
      {
        // A locale with neither Italian nor English text must produce exactly the English zero
        // phrases.
        Locale.setDefault(UNSUPPORTED_LOCALE);
        assertThat(fixtureClass.format(0), is("No classes"));
        assertThat(fixtureFamily.format(0), is("No families"));
        assertThat(fixtureGenus.format(0), is("No genera"));
        assertThat(fixtureOrder.format(0), is("No orders"));
        assertThat(fixtureSpecies.format(0), is("No species"));
        assertThat(fixtureSubspecies.format(0), is("No subspecies"));
      }
    
    /*******************************************************************************************************************/
    @Test
    public void mustProperlyFormatOneInUnsupportedLanguage()
      {
        // Defaults to English
        Locale.setDefault(UNSUPPORTED_LOCALE);
        // The English fallback must also hold for a count of one, giving the spelled-out singular
        // form.
        assertThat(fixtureClass.format(1), is("One class"));
        assertThat(fixtureFamily.format(1), is("One family"));
        assertThat(fixtureGenus.format(1), is("One genus"));
        assertThat(fixtureOrder.format(1), is("One order"));
        assertThat(fixtureSpecies.format(1), is("One species"));
        assertThat(fixtureSubspecies.format(1), is("One subspecies"));
      }
    
    /*******************************************************************************************************************/
    @Test
    public void mustProperlyFormatManyInUnsupportedLanguage()
      {
        // Defaults to English
        Locale.setDefault(UNSUPPORTED_LOCALE);
        // The fallback must also cover larger counts, so all three cases (zero, one and many) are
        // checked for the unsupported locale.
        assertThat(fixtureClass.format(2), is("2 classes"));
        assertThat(fixtureFamily.format(2), is("2 families"));
        assertThat(fixtureGenus.format(2), is("2 genera"));
        assertThat(fixtureOrder.format(2), is("2 orders"));
        assertThat(fixtureSpecies.format(2), is("2 species"));
        assertThat(fixtureSubspecies.format(2), is("2 subspecies"));
        
        assertThat(fixtureClass.format(3), is("3 classes"));
        assertThat(fixtureFamily.format(3), is("3 families"));
        assertThat(fixtureGenus.format(3), is("3 genera"));
        assertThat(fixtureOrder.format(3), is("3 orders"));
        assertThat(fixtureSpecies.format(3), is("3 species"));
        assertThat(fixtureSubspecies.format(3), is("3 subspecies"));

        assertThat(fixtureClass.format(4), is("4 classes"));
        assertThat(fixtureFamily.format(4), is("4 families"));
        assertThat(fixtureGenus.format(4), is("4 genera"));
        assertThat(fixtureOrder.format(4), is("4 orders"));
        assertThat(fixtureSpecies.format(4), is("4 species"));
        assertThat(fixtureSubspecies.format(4), is("4 subspecies"));
      }
  }
