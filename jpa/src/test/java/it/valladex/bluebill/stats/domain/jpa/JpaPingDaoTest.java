/*
 * Tests a JPA-backed ping DAO against a real database that is wired from a Spring XML context.
 * Before each test method a fresh context is built from beans.xml, supplying the DAO under test, a
 * log-backed DAO that provides sample pings, the entity manager factory and the transaction
 * manager, and the database is emptied. After each method the factory is closed and two lock files
 * are removed. Insert tests dump the database to XML and compare it with expected files, while
 * query tests load MultiplePings.xml and then dump or count what the DAO finds.
 */
package it.valladex.bluebill.stats.domain.jpa;

import it.valladex.bluebill.stats.domain.Ping;
import it.valladex.bluebill.stats.domain.PingDao;
import it.valladex.bluebill.stats.domain.PingFinder;
import it.valladex.bluebill.stats.domain.impl.LogPingDao;
import it.valladex.util.Finder;
import it.valladex.util.test.DatabaseTestUtils;
import it.valladex.util.test.DumpUtils;
import it.valladex.util.test.FileComparisonUtils;

import java.io.File;
import java.util.List;

import javax.annotation.Nonnull;
import javax.persistence.EntityManagerFactory;

import org.hamcrest.CoreMatchers;
import org.hamcrest.MatcherAssert;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.orm.jpa.JpaTransactionManager;
import org.testng.annotations.AfterMethod;
import org.testng.annotations.BeforeMethod;
import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

public class JpaPingDaoTest 
  { 
    private JpaPingDao fixture;
    
    /**
     * Supplies the sample pings for the multiple-insert test; it comes from the LogPingDao bean
     * rather than from the database.
     */
    private PingDao mockDataDao;
    
    private ApplicationContext applicationContext;
    
    private EntityManagerFactory emf;
    
    private JpaTransactionManager transactionManager;
    
    private static final Logger log = LoggerFactory.getLogger(JpaPingDaoTest.class);
    
    @BeforeMethod 
    public void setupPersistence()
      throws Exception 
      {
        log.info("setupPersistence()");

        // A new context is created for every method, so each test gets its own factory, DAO and
        // transaction manager instead of sharing state across methods.
        applicationContext = new ClassPathXmlApplicationContext("beans.xml");
        emf                = applicationContext.getBean(EntityManagerFactory.class);
        fixture            = applicationContext.getBean(JpaPingDao.class);
        mockDataDao        = applicationContext.getBean(LogPingDao.class);
        transactionManager = applicationContext.getBean(JpaTransactionManager.class);

        // Every method starts from an empty database, so the dumps, the populated data and the
        // count of 3 depend on nothing left behind by an earlier method.
        DatabaseTestUtils.delete(transactionManager);
      }
    
    @AfterMethod
    public void shutDownPersistence()
      {    
        log.info("shutDownPersistence()");
        // Closes the factory belonging to this method's context, because setup creates a new one
        // before the next method.
        emf.close();
        // File.delete returns false and throws nothing when a file is absent, so these lines are
        // harmless when no lock file was left; their results are ignored.
        new File("target/test-artifacts/bbstats/dbex.lck").delete();
        new File("target/test-artifacts/bbstats/db.lck").delete();
      }

    @Test
    public void must_be_able_to_persist_single_Ping() 
      throws Exception
      {
        // Fixed millisecond timestamp and literal field values keep the dump reproducible, so
        // changing any argument here means updating SinglePing.xml to match.
        final Ping ping = new Ping(new DateTime(1278242359308L),
                                   "ipAddress", 
                                   "installId", 
                                   "appVersion", 
                                   "osVersion", 
                                   "javaVer", 
                                   "it", 
                                   "IT", 
                                   "board", 
                                   "brand", 
                                   "device", 
                                   "model", 
                                   "product", 
                                   "versionIncremental", 
                                   "versionRelease", 
                                   "13");
        
        fixture.insert(ping);
        
        // Actual output goes under target, while the expected copy lives under src/test/resources;
        // the comparison fails on any difference in contents.
        final File actualFile   = new File("target/test-artifacts/SinglePing.xml");
        final File expectedFile = new File("src/test/resources/SinglePing.xml");
        DatabaseTestUtils.dump(transactionManager, actualFile);
        FileComparisonUtils.assertSameContents(expectedFile, actualFile);
      }
    
    @Test
    public void must_be_able_to_persist_multiple_Pings() 
      throws Exception
      {
        // Inserts every sample ping in the order findPings returns them. MultiplePings.xml is the
        // expected dump here and also the input of the query tests, so editing it affects all of
        // them.
        for (final Ping ping : mockDataDao.findPings().results())
            {
            fixture.insert(ping);
            }  
        
        final File actualFile   = new File("target/test-artifacts/MultiplePings.xml");
        final File expectedFile = new File("src/test/resources/MultiplePings.xml");
        DatabaseTestUtils.dump(transactionManager, actualFile);
        FileComparisonUtils.assertSameContents(expectedFile, actualFile);
      }
    
    @Test
    public void must_retrieve_all_the_data()
      throws Exception
      {
        final File dataFile = new File("src/test/resources/MultiplePings.xml");
        DatabaseTestUtils.populate(transactionManager, dataFile);

        final List<? extends Ping> pings = fixture.findPings().results();
        // Formats to "dump-X-X.txt", the unsorted counterpart of the dump-criterion-direction
        // names used by the sort test.
        final String fileName = String.format("dump-%s-%s.txt", "X", "X");
        final File actualFile   = new File("target/test-artifacts/" + fileName);
        final File expectedFile = new File("src/test/resources/" + fileName);
        DumpUtils.dump(actualFile, pings);
        FileComparisonUtils.assertSameContents(expectedFile, actualFile);
      }
    
    @Test(dataProvider = "sortParametersProvider")
    public void must_retrieve_all_data_properly_sorted(final  @Nonnull Finder.SortCriterion criterion, final @Nonnull Finder.SortDirection direction) 
      throws Exception
      {
        final File dataFile = new File("src/test/resources/MultiplePings.xml");
        DatabaseTestUtils.populate(transactionManager, dataFile);

        final List<? extends Ping> pings = fixture.findPings().sort(criterion, direction).results();
        // The name is built from each argument's toString, so every provider row needs a matching
        // expected file; for example, a DESCENDING row ends in "-DESCENDING.txt".
        final String fileName = String.format("dump-%s-%s.txt", criterion, direction);
        final File actualFile   = new File("target/test-artifacts/" + fileName);
        final File expectedFile = new File("src/test/resources/" + fileName);
        DumpUtils.dump(actualFile, pings);
        FileComparisonUtils.assertSameContents(expectedFile, actualFile);
      }
    
    @Test
    public void must_count_all_the_data()
      throws Exception
      {
        final File dataFile = new File("src/test/resources/MultiplePings.xml");
        DatabaseTestUtils.populate(transactionManager, dataFile);
        // The expected 3 must be kept in step with the number of records in MultiplePings.xml.
        MatcherAssert.assertThat(fixture.findPings().count(), CoreMatchers.is(3));
      }

    /**
     * Eight rows covering four criteria in both directions; TestNG runs the sort test once per
     * row, so eight expected dump files are needed.
     */
    @DataProvider(name = "sortParametersProvider") 
    public @Nonnull Object[][] sortParametersProvider()
      {
        return new Object[][] 
          {
            { PingFinder.BY_TIMESTAMP,  Finder.SortDirection.ASCENDING }, 
            { PingFinder.BY_TIMESTAMP,  Finder.SortDirection.DESCENDING }, 
            { PingFinder.BY_OS_VERSION, Finder.SortDirection.ASCENDING }, 
            { PingFinder.BY_OS_VERSION, Finder.SortDirection.DESCENDING }, 
            { PingFinder.BY_MODEL,      Finder.SortDirection.ASCENDING }, 
            { PingFinder.BY_MODEL,      Finder.SortDirection.DESCENDING }, 
            { PingFinder.BY_INSTALL_ID, Finder.SortDirection.ASCENDING }, 
            { PingFinder.BY_INSTALL_ID, Finder.SortDirection.DESCENDING }
          };
      }
  }
