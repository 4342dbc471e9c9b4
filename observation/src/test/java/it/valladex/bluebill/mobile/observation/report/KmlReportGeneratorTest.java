/*
 * Plugs a KmlReportGenerator into the inherited report tests, which check the report's MIME type
 * and compare its body line by line with expected KML files.
 */
package it.valladex.bluebill.mobile.observation.report;

import javax.annotation.Nonnull;

public class KmlReportGeneratorTest extends ReportGeneratorTestSupport
  {
    @Override
    @Nonnull
    protected ReportGenerator createReportGenerator()
      {
        return new KmlReportGenerator();
      }

    @Override
    @Nonnull
    protected String getMimeType()
      {
        return "application/vnd.google-earth.kml+xml";
      }

    @Override
    @Nonnull
    protected String getPrefix()
      {
        // Forms expected names such as KMLReport-French+Scientific-fr-TestSet2.kml.
        return "KML";
      }

    @Override
    @Nonnull
    protected String getExtension()
      {
        return ".kml";
      }
  }
