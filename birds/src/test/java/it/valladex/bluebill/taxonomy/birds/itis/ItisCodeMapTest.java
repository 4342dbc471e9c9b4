/*
 * Initializes an ItisCodeMap and writes each path from getPaths, together with its code from
 * findCodeByRawPath, as "path: code" lines to a file under target/test-artifacts. It then compares
 * that file with a checked-in expected file.
 */
package it.valladex.bluebill.taxonomy.birds.itis;

import it.valladex.util.test.FileComparisonUtils;

import java.io.File;
import java.io.PrintWriter;

import org.junit.Before;
import org.junit.Test;

public class ItisCodeMapTest
  {
    private ItisCodeMap fixture;

    @Before
    public void setUp()
      {
        fixture = new ItisCodeMap();
      }

    @Test
    public void mustProperlyLoadCodes()
      throws Exception
      {
        fixture.initialize();

        final File expectedFile = new File("src/test/resources/itis-codes.txt");
        final File targetFile = new File("target/test-artifacts/itis-codes.txt");
        // This creates target/test-artifacts first, since otherwise PrintWriter throws
        // FileNotFoundException on a clean build.
        targetFile.getParentFile().mkdirs();

        final PrintWriter pw = new PrintWriter(targetFile);

        for (final String path : fixture.getPaths())
          {
            // The explicit \n gives the same line endings on every platform, and lines follow
            // getPaths' iteration order, so the expected file must match both.
            pw.printf("%s: %s\n", path, fixture.findCodeByRawPath(path));
          }

        // Closing flushes the buffered output before the comparison reads the file.
        pw.close();

        FileComparisonUtils.assertSameContents(expectedFile, targetFile);
      }
  }
