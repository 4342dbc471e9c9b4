/*
 * Checks that ObservationCountFormat turns an observation count into a phrase in the JVM default
 * locale, with distinct wordings for zero, one and larger counts, and the English wording for an
 * unrecognised language code. It also checks, through the fixture's initializationCount field,
 * that setup happens lazily on the first format call and again only when the default locale has
 * changed. Tests set the default locale themselves, so the class-level reset puts English back
 * afterwards.
 */
package it.valladex.bluebill.mobile.observation.text;

import java.util.Locale;

import org.testng.annotations.AfterClass;
import org.testng.annotations.BeforeMethod;
import org.testng.annotations.Test;

import static org.hamcrest.CoreMatchers.*;
import static org.hamcrest.MatcherAssert.*;

public class ObservationCountFormatTest
  {
    /**
     * A language code whose expected output is the English wording, used to show the fallback
     * path.
     */
    private static final Locale UNSUPPORTED_LOCALE = new Locale("qq");
    
    private ObservationCountFormat fixture;
    
    @BeforeMethod
    public void setUp()
      {
        // A fresh instance per test keeps initializationCount at zero at the start, which the
        // initialization tests assert first.
        fixture = new ObservationCountFormat();
      }
    
    /**
     * Tests change the JVM-wide default locale, so this leaves it as English for later test
     * classes rather than whatever the last test set.
     */
    @AfterClass
    public static void resetLocale()
      {
        Locale.setDefault(Locale.ENGLISH);
      }
    
    @Test
    public void mustInitializeTheFirstTime()
      {
        assertThat(fixture.initializationCount, is(0));
        // Initialization is lazy: constructing the fixture does not count, the first format call
        // does.
        fixture.format(0);
        assertThat(fixture.initializationCount, is(1));
      }
    
    @Test
    public void mustInitializeOnlyOnceForTheSameLocale()
      {
        assertThat(fixture.initializationCount, is(0));
        fixture.format(0);
        fixture.format(0);
        assertThat(fixture.initializationCount, is(1));
      }
    
    @Test
    public void mustReinitializeOnDefaultLocaleChange()
      {
        // Each switch of the default locale between calls forces a new initialization, even when
        // returning to a locale used before, so the count goes 1, 2, 3.
        Locale.setDefault(Locale.ENGLISH);
        assertThat(fixture.initializationCount, is(0));
        fixture.format(0);
        assertThat(fixture.initializationCount, is(1));
        Locale.setDefault(Locale.ITALIAN);
        fixture.format(0);
        assertThat(fixture.initializationCount, is(2));
        Locale.setDefault(Locale.ENGLISH);
        fixture.format(0);
        assertThat(fixture.initializationCount, is(3));
      }
    
    @Test
    public void mustProperlyFormatZeroInEnglish()
      {
        Locale.setDefault(Locale.ENGLISH);
        assertThat(fixture.format(0), is("No observations"));
      }

    @Test
    public void mustProperlyFormatOneInEnglish()
      {
        Locale.setDefault(Locale.ENGLISH);
        assertThat(fixture.format(1), is("One observation"));
      }

    @Test
    public void mustProperlyFormatManyInEnglish()
      {
        Locale.setDefault(Locale.ENGLISH);
        assertThat(fixture.format(2), is("2 observations"));
        assertThat(fixture.format(3), is("3 observations"));
        assertThat(fixture.format(4), is("4 observations"));
      }
    
    @Test
    public void mustProperlyFormatZeroInItalian()
      {
        Locale.setDefault(Locale.ITALIAN);
        assertThat(fixture.format(0), is("Nessuna osservazione"));
      }

    @Test
    public void mustProperlyFormatOneInItalian()
      {
        Locale.setDefault(Locale.ITALIAN);
        assertThat(fixture.format(1), is("Una osservazione"));
      }

    @Test
    public void mustProperlyFormatManyInItalian()
      {
        Locale.setDefault(Locale.ITALIAN);
        assertThat(fixture.format(2), is("2 osservazioni"));
        assertThat(fixture.format(3), is("3 osservazioni"));
        assertThat(fixture.format(4), is("4 osservazioni"));
      }

    @Test
    public void mustProperlyFormatZeroInUnsupportedLanguage()
      {
        Locale.setDefault(UNSUPPORTED_LOCALE);
        assertThat(fixture.format(0), is("No observations"));
      }

    @Test
    public void mustProperlyFormatOneInUnsupportedLanguage()
      {
        Locale.setDefault(UNSUPPORTED_LOCALE);
        assertThat(fixture.format(1), is("One observation"));
      }

    @Test
    public void mustProperlyFormatManyInUnsupportedLanguage()
      {
        Locale.setDefault(UNSUPPORTED_LOCALE);
        assertThat(fixture.format(2), is("2 observations"));
        assertThat(fixture.format(3), is("3 observations"));
        assertThat(fixture.format(4), is("4 observations"));
      }
  }
