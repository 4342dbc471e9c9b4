package it.valladex.bluebill.mobile.observation.report;

import it.valladex.bluebill.mobile.observation.TaxonTestDataFactory;
import it.valladex.bluebill.mobile.observation.impl.ObservationSetTraverserCapabilityProvider;
import it.valladex.bluebill.mobile.preferences.TaxonomyPreferences;
import it.valladex.bluebill.mobile.taxonomy.spi.TaxonomyPreferencesSupport;
import it.valladex.mobile.io.MasterFileSystem;
import it.valladex.mobile.io.MasterFileSystemMock;
import it.valladex.mobile.location.LocationPreferences;
import it.valladex.mobile.preferences.MockPreferencesAdapter;
import it.valladex.mobile.preferences.PreferencesAdapter;
import it.valladex.netbeans.util.test.MockLookup;
import it.valladex.observation.ObservationManager;
import it.valladex.observation.ObservationSet;
import it.valladex.observation.ObservationSetTraverser;
import it.valladex.semantic.document.Document;
import it.valladex.util.NotFoundException;
import it.valladex.util.logging.Logger;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;

import org.openide.util.Lookup;
import org.testng.annotations.AfterClass;
import org.testng.annotations.AfterMethod;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.BeforeMethod;
import org.testng.annotations.Test;

import static it.valladex.semantic.document.Document.*;
import static it.valladex.util.test.FileComparisonUtils.*;
import static org.hamcrest.CoreMatchers.*;
import static org.hamcrest.MatcherAssert.*;

/***********************************************************************************************************************
 *
 * The base class for tests on classes extending {@link ReportGenerator}. Classes extending this must implement
 * {@link #createReportGenerator()}, {@link #getMimeType()}, {@link #getPrefix()} and {@link #getExtension()}.
 *
 **********************************************************************************************************************/
public abstract class ReportGeneratorTestSupport 
  {
    private static final String CLASS = ReportGeneratorTestSupport.class.getName();
    
    private static final Logger logger = Logger.getLogger(CLASS);
    
    /** The path where the expected report files are located. */
    protected final static String PATH = "it/valladex/bluebill/mobile/observation/share/"; 
    
    /**
     * Holds the default locale from before this class ran. Every test overwrites the default in
     * prepareReport, so restoreLocale puts this back to keep later test classes from inheriting
     * the last locale set.
     */
    private static Locale savedLocale;
    
    /**
     * Written by prepareReport and read by assertReport within the same test. It is not cleared
     * between tests.
     */
    protected Document report;
    
    /*******************************************************************************************************************
     *
     * Saves the current locale before running the whole test class. It will be restored in {@link #restoreLocale}.
     *
     ******************************************************************************************************************/
    @BeforeClass
    public static void saveLocale()
      {
        savedLocale = Locale.getDefault();        
      }
    
    /*******************************************************************************************************************
     *
     * Restores the locale after having run the whole test class.
     *
     ******************************************************************************************************************/
    @AfterClass
    public static void restoreLocale()
      {
        // Locale.setDefault throws on null, so this depends on saveLocale having run first.
        Locale.setDefault(savedLocale);        
      }
    
    /*******************************************************************************************************************
     *
     * Instantiates mock platform services and uses them to initialize the {@link MockLookup}.
     *
     ******************************************************************************************************************/
    @BeforeMethod
    public void installMockServices()
        throws IOException
      {
        final MasterFileSystem masterFileSystem = new MasterFileSystemMock();
        final ObservationSetTraverserCapabilityProvider traverserCapabilityProvider = new ObservationSetTraverserCapabilityProvider();
        // Only these two are registered explicitly. The asserts below expect the preference
        // services to be found through the default lookup anyway, so a broken setup fails here
        // rather than deep inside report generation.
        MockLookup.setInstances(masterFileSystem,
                                traverserCapabilityProvider);
        
        assertThat(Lookup.getDefault().lookup(LocationPreferences.class), is(notNullValue()));
        assertThat(Lookup.getDefault().lookup(TaxonomyPreferences.class), is(notNullValue()));
        assertThat(Lookup.getDefault().lookup(PreferencesAdapter.class), is(notNullValue()));
        // Uses sameInstance, not equality: the lookup must hand back the exact mock registered
        // above.
        assertThat(Lookup.getDefault().lookup(MasterFileSystem.class), is(sameInstance(masterFileSystem)));        
      }
    
    /*******************************************************************************************************************
     *
     * Resets the default lookup at the end of each test.
     *
     ******************************************************************************************************************/
    @AfterMethod
    public void resetDefaultLookup()
      {
        // Without this reset, instances from one test would stay visible to the next through the
        // default lookup.
        MockLookup.reset();        
      }
    
    /*******************************************************************************************************************
     *
     * Tests report creation with UK locale as default locale and English as primary language.
     *
     ******************************************************************************************************************/
    @Test
    public void mustCreateAnEnglishPlusScientificReportForTestSet2WithUKLocale()
        throws Exception
      {
        prepareReport(Locale.UK, new Locale("en"));
        assertReport(report, "Report-English+Scientific-en-TestSet2");
      }

    /*******************************************************************************************************************
     *
     * Tests report creation with UK locale as default locale and Italian as primary language.
     *
     ******************************************************************************************************************/
    @Test
    public void mustCreateAnItalianPlusScientificReportForTestSet2WithUKLocale()
        throws Exception
      {
        prepareReport(Locale.UK, new Locale("it"));
        assertReport(report, "Report-Italian+Scientific-en-TestSet2");
      }
    
    /*******************************************************************************************************************
     *
     * Tests report creation with Italian locale as default locale and Italian as primary language.
     *
     ******************************************************************************************************************/
    @Test
    public void mustCreateAnItalianPlusScientificReportForTestSet2WithItalianLocale()
        throws Exception
      {
        prepareReport(Locale.ITALY, new Locale("it"));
        assertReport(report, "Report-Italian+Scientific-it-TestSet2");
      }

    /*******************************************************************************************************************
     *
     * Tests report creation with Italian locale as default locale and English as primary language.
     *
     ******************************************************************************************************************/
    @Test
    public void mustCreateAnEnglishPlusScientificReportForTestSet2WithItalianLocale()
        throws Exception
      {
        prepareReport(Locale.ITALY, new Locale("en"));
        assertReport(report, "Report-English+Scientific-it-TestSet2");
      }

    /*******************************************************************************************************************
     *
     * Tests report creation with French locale as default locale and French as primary language.
     *
     ******************************************************************************************************************/
    @Test
    public void mustCreateAFrenchPlusScientificReportForTestSet2WithFrenchLocale()
        throws Exception
      {
        prepareReport(Locale.FRANCE, new Locale("fr"));
        assertReport(report, "Report-French+Scientific-fr-TestSet2");
      }

    /*******************************************************************************************************************
     *
     * Tests report creation with French locale as default locale and English as primary language.
     *
     ******************************************************************************************************************/
    @Test
    public void mustCreateAnEnglishPlusScientificReportForTestSet2WithFrenchLocale()
        throws Exception
      {
        prepareReport(Locale.FRANCE, new Locale("en"));
        assertReport(report, "Report-English+Scientific-fr-TestSet2");
      }
    
    /*******************************************************************************************************************
     *
     * Asserts the MIME type, the subject and the contents of the report against an expected file.
     * 
     * @param   report          the report
     * @param   targetFileName  the name of the expected file
     * @throws                  IOException in case of I/O error
     * @throws                  NotFoundException if something cannot be found
     * 
     ******************************************************************************************************************/
    protected void assertReport (final @Nonnull Document report, 
                                 final @Nonnull String targetFileName) 
      throws IOException, NotFoundException 
      {
        // These values were put into the document by prepareReport. They only confirm that
        // getMimeType and the fixed "subject" come back unchanged.
        assertThat(report.get(Document.MIME_TYPE), is(getMimeType()));
        assertThat(report.get(Document.SUBJECT), is("subject")); 
        // With getPrefix "CSV" and getExtension ".csv", "Report-English+Scientific-en-TestSet2"
        // resolves to PATH + "CSVReport-English+Scientific-en-TestSet2.csv". Expected file names
        // must follow this pattern for every generator.
        final List<String> expectedContents = fileToStrings(PATH + getPrefix() + targetFileName + getExtension());
        final List<String> actualContents = stringToStrings(report.get(Document.BODY));
        // The expected file and the body are compared as lists of lines, so the expected files
        // must match the generator output line by line.
        assertSameContents(expectedContents, actualContents);
      }
    
    /*******************************************************************************************************************
     *
     * Prepares a test report, having set the default locale and primary language as specified by the arguments.
     * 
     * @param   defaultLocale     the default locale
     * @param   primaryLanguage   the primary language
     * @throws  Exception         in case of error accessing resources
     * 
     ******************************************************************************************************************/
    protected void prepareReport(final @Nonnull Locale defaultLocale, 
                                 final @Nonnull Locale primaryLanguage) 
      throws Exception 
      {
        logger.info("******** Preparing test report (default locale: %s, primary language: %s)", defaultLocale, primaryLanguage);
        // The default locale is set first and the taxonomy preferences are reset only after the
        // new primary language has been written. This keeps a language from an earlier test from
        // being used for this report.
        Locale.setDefault(defaultLocale);
        setPrimaryLanguage(primaryLanguage);
        Lookup.getDefault().lookup(TaxonomyPreferencesSupport.class).reset(); 
        final ObservationManager observationManager = Lookup.getDefault().lookup(ObservationManager.class);
        final ObservationSet observationSet = observationManager.findOrCreateObservationSetById(null);
        // Every expected file is built from this data set, as the TestSet2 suffix in the file
        // names shows.
        TaxonTestDataFactory.createTestSet2(observationSet);
        final ObservationSetTraverser traverser = observationSet.as(ObservationSetTraverser.ObservationSetTraverser);
        // A fresh generator for each report, so no generator state carries over between tests.
        final ReportGenerator reportGenerator = createReportGenerator();
        // The visitor's message is the whole report body that is compared against the expected
        // file.
        final String reportBody = traverser.accept(reportGenerator).getMessage();
        // The subject is the fixed "subject" that assertReport checks for.
        report = new Document().with(SUBJECT, "subject")
                               .with(MIME_TYPE, getMimeType())
                               .with(BODY, reportBody);
      }
    
    /*******************************************************************************************************************
     *
     * Sets the primary language.
     * 
     * @param locale    the locale of the primary language
     * 
     ******************************************************************************************************************/
    protected void setPrimaryLanguage (final @Nonnull Locale locale)
      {
        logger.info("******** Report primary language: " + locale);
        // The lookup by the mock class ties this to the MockPreferencesAdapter registration. If no
        // such instance is registered, this returns null and the put below fails with a
        // NullPointerException.
        final MockPreferencesAdapter mockPreferencesAdapter = Lookup.getDefault().lookup(MockPreferencesAdapter.class);
        // Only the language code is stored, so Locale.UK would be stored as "en".
        mockPreferencesAdapter.put("taxonomyPrimaryLocale", locale.getLanguage());
        // Cleared on every call so that a secondary language set by an earlier test cannot carry
        // over.
        mockPreferencesAdapter.put("taxonomySecondaryLocale", "");        
      }
    
    /*******************************************************************************************************************
     *
     * Returns an instance of the {@link ReportGenerator} under test.
     *
     * @return      the test instance
     *
     ******************************************************************************************************************/
    @Nonnull
    protected abstract ReportGenerator createReportGenerator();
    
    /*******************************************************************************************************************
     *
     * Returns the MIME type of the tested report file.
     *
     * @return      the MIME type
     *
     ******************************************************************************************************************/
    @Nonnull
    protected abstract String getMimeType();

    /*******************************************************************************************************************
     *
     * Returns the prefix of the tested report file.
     *
     * @return      the prefix
     *
     ******************************************************************************************************************/
    @Nonnull
    protected abstract String getPrefix();
    
    /*******************************************************************************************************************
     *
     * Returns the extension of the tested report file.
     *
     * @return      the extension
     *
     ******************************************************************************************************************/
    @Nonnull
    protected abstract String getExtension();
  }
