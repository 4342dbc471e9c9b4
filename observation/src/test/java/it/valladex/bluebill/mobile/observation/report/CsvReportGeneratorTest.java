/*
 * Plugs a CsvReportGenerator into the inherited report tests, which compare its output for each
 * locale case against expected CSV files.
 */
package it.valladex.bluebill.mobile.observation.report;

import javax.annotation.Nonnull;

public class CsvReportGeneratorTest extends ReportGeneratorTestSupport
  {
    @Override
    @Nonnull
    protected ReportGenerator createReportGenerator()
      {
        return new CsvReportGenerator();
      }

    @Override
    @Nonnull
    protected String getMimeType()
      {
        return "text/csv";
      }

    @Override
    @Nonnull
    protected String getPrefix()
      {
        // Joined as prefix + test name + extension, giving expected files such as
        // CSVReport-Italian+Scientific-it-TestSet2.csv.
        return "CSV";
      }

    @Override
    @Nonnull
    protected String getExtension()
      {
        return ".csv";
      }
  }
