/*
 * Plugs a TextReportGenerator into the inherited report tests, checking each locale and
 * primary-language case against an expected plain-text file.
 */
package it.valladex.bluebill.mobile.observation.report;

import javax.annotation.Nonnull;

public class TextReportGeneratorTest extends ReportGeneratorTestSupport
  {
    @Override
    @Nonnull
    protected ReportGenerator createReportGenerator()
      {
        return new TextReportGenerator();
      }

    @Override
    @Nonnull
    protected String getMimeType()
      {
        return "text/plain";
      }

    @Override
    @Nonnull
    protected String getPrefix()
      {
        // Yields expected files like TextReport-English+Scientific-it-TestSet2.txt under the
        // shared base path.
        return "Text";
      }

    @Override
    @Nonnull
    protected String getExtension()
      {
        return ".txt";
      }
  }
