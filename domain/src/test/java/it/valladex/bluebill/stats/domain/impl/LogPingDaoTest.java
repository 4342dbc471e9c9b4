/*
 * Tests that LogPingDao, loaded from a gzipped access log, returns every ping both unsorted and
 * sorted by each of four criteria in both directions. Each test writes the results one per line
 * under target/test-artifacts and compares that file with the expected dump of the same name in
 * src/test/resources. Before each test, setup builds a new DAO, sets the file names and then calls
 * initialize.
 */
package it.valladex.bluebill.stats.domain.impl;

import it.valladex.bluebill.stats.domain.Ping;
import it.valladex.bluebill.stats.domain.PingFinder;
import it.valladex.util.Finder;
import it.valladex.util.test.FileComparisonUtils;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;

import org.testng.annotations.BeforeMethod;
import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

public class LogPingDaoTest
  {
    /**
     * Rebuilt before every test method, so state from one test does not carry over into the next.
     */
    private LogPingDao fixture;

    @BeforeMethod
    public void setup()
      {
        fixture = new LogPingDao();
        fixture.setFileNames(Arrays.asList("src/test/resources/access_log.gz"));
        fixture.initialize();
      }

    @Test
    public void the_Finder_with_no_parameters_must_return_all_data()
            throws IOException
      {
        // With no sort applied, the expected dump fixes whatever order the DAO yields.
        final List<? extends Ping> pings = fixture.findPings().results();
        final File actualFile   = new File("target/test-artifacts/dump.txt");
        final File expectedFile = new File("src/test/resources/dump.txt");
        dump(actualFile, pings);
        FileComparisonUtils.assertSameContents(expectedFile, actualFile);
      }

    @Test(dataProvider = "sortParametersProvider")
    public void the_Finder_with_sort_parameters_must_return_all_data_properly_sorted
            (final @Nonnull Finder.SortCriterion sortCriterion, final @Nonnull Finder.SortDirection sortDirection)
            throws IOException
      {
        final List<? extends Ping> pings = fixture.findPings().sort(sortCriterion, sortDirection).results();
        // The name is built from each value's toString, for example
        // dump-<criterion>-ASCENDING.txt, so every data-provider row needs its own expected file.
        final String fileName = String.format("dump-%s-%s.txt", sortCriterion, sortDirection);
        final File   actualFile   = new File("target/test-artifacts/" + fileName);
        final File   expectedFile = new File("src/test/resources/" + fileName);
        dump(actualFile, pings);
        FileComparisonUtils.assertSameContents(expectedFile, actualFile);
      }

    private static void dump (final @Nonnull File file, final @Nonnull List<? extends Ping> pings)
            throws IOException
      {
        // Creates target/test-artifacts if it is missing; otherwise opening the PrintWriter would
        // fail with FileNotFoundException.
        file.getParentFile().mkdirs();
        final PrintWriter pw = new PrintWriter(file);
        
        try
          {
            for (final Ping ping : pings)
              {
                // Output relies on Ping.toString, so changing that format changes every expected
                // dump.
                pw.println(ping);
              }
            
            pw.close();
          }
        finally
          {
            pw.close();
          }
      }

    @DataProvider(name = "sortParametersProvider") @Nonnull
    public Object[][] sortParametersProvider()
      {
        // Eight rows: four criteria, each ascending and descending, one test run per row.
        return new Object[][]
          {
            { PingFinder.BY_TIMESTAMP,  Finder.SortDirection.ASCENDING },
            { PingFinder.BY_TIMESTAMP,  Finder.SortDirection.DESCENDING },
            { PingFinder.BY_OS_VERSION, Finder.SortDirection.ASCENDING },
            { PingFinder.BY_OS_VERSION, Finder.SortDirection.DESCENDING },
            { PingFinder.BY_MODEL,      Finder.SortDirection.ASCENDING },
            { PingFinder.BY_MODEL,      Finder.SortDirection.DESCENDING },
            { PingFinder.BY_INSTALL_ID, Finder.SortDirection.ASCENDING },
            { PingFinder.BY_INSTALL_ID, Finder.SortDirection.DESCENDING },
          };
      }
  }
