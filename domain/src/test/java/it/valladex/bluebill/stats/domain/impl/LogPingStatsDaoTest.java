/*
 * Tests for LogPingStatsDao: each test loads a gzip-compressed access log into a fresh DAO and
 * checks the PingStats returned by findPingStats(). One compares every record's string form,
 * written one per line, with a stored expected dump; the other writes a one-line log to check how
 * blank query parameters are parsed.
 */
package it.valladex.bluebill.stats.domain.impl;

import it.valladex.bluebill.stats.domain.PingStats;
import it.valladex.util.test.FileComparisonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import javax.annotation.Nonnull;

import org.testng.annotations.BeforeMethod;
import org.testng.annotations.Test;
import static org.testng.Assert.assertEquals;

public class LogPingStatsDaoTest
{
    private LogPingStatsDao fixture;

    @BeforeMethod
    public void setup()
    {
        // A new DAO before each test keeps one test's loaded data out of the next.
        fixture = new LogPingStatsDao();
    }

    @Test
    public void must_load_all_the_pings_of_the_log()
            throws IOException
    {
        fixture.load(new File("src/test/resources/access_log.gz"));
        final List<? extends PingStats> data = fixture.findPingStats().results();
        final File actualFile   = new File("target/test-artifacts/stats-dump.txt");
        final File expectedFile = new File("src/test/resources/stats-dump.txt");
        // The comparison relies on each record's toString output, so changing that format means
        // updating the expected file.
        dump(actualFile, data);
        FileComparisonUtils.assertSameContents(expectedFile, actualFile);
    }

    @Test
    public void a_parameter_with_an_empty_value_or_no_equals_sign_must_be_loaded_as_empty()
            throws IOException
    {
        final File file = new File("target/test-artifacts/empty-values_log.gz");
        // Creates target/test-artifacts first, since FileOutputStream cannot create missing parent
        // directories.
        file.getParentFile().mkdirs();
        final PrintWriter pw = new PrintWriter(new GZIPOutputStream(new FileOutputStream(file)));
        // osVersion has an empty value and model has no equals sign; both must come back as "".
        pw.println("1.2.3.4 - - [08/Jan/2011:09:12:33 +0100] \"GET /mobile/ping?installId=a&osVersion=&model HTTP/1.1\" 200 17");
        // Closing finishes the gzip stream before load reads the file.
        pw.close();
        fixture.load(file);
        final List<? extends PingStats> data = fixture.findPingStats().results();
        assertEquals(data.size(), 1);
        assertEquals(data.get(0).getInstallId(), "a");
        assertEquals(data.get(0).getOsVersion(), "");
        assertEquals(data.get(0).getModel(), "");
    }

    private static void dump (@Nonnull final File file,
                              @Nonnull final List<? extends PingStats> data)
            throws IOException
    {
        file.getParentFile().mkdirs();
        final PrintWriter pw = new PrintWriter(file);

        try
        {
            for (final PingStats pingStats : data)
            {
                pw.println(pingStats);
            }
        }
        finally
        {
            pw.close();
        }
    }
}
