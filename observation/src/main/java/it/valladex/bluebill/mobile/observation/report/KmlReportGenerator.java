/*
 * Builds a KML document, one placemark per visited observation. The constructor opens the
 * document, each visit appends a placemark, and getMessage adds the closing tags only to the
 * returned string. Names and descriptions are escaped so that place and taxon names cannot break
 * the XML.
 */
package it.valladex.bluebill.mobile.observation.report;

import it.valladex.observation.Location;
import it.valladex.observation.Observation;
import it.valladex.observation.ObservationItem;

import javax.annotation.Nonnull;

/**
 * A KML report: a placemark per observation, at its coordinates, describing its items.
 */
public class KmlReportGenerator extends ReportGenerator
  {
    public KmlReportGenerator()
      {
        // Only the opening tags go in here. The closing ones are never put in the buffer, so more
        // visits can follow a call to getMessage.
        report.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
              .append("<kml xmlns=\"http://www.opengis.net/kml/2.2\">\n")
              .append("<Document>\n");
      }

    @Override
    public void visit (final @Nonnull Observation observation)
      {
        final Location location = observation.getLocation();
        // The placemark name joins the localized date and the place name, both escaped together.
        report.append("<Placemark>\n")
              .append("<name>").append(escape(formatDate(observation) + ", " + location.getName())).append("</name>\n")
              .append("<description>");

        for (final ObservationItem item : observation.getItems())
          {
            // Each item is one line of the description, such as a count, a name and a scientific
            // name.
            report.append(escape(formatItem(item))).append('\n');
          }

        // KML wants longitude first; append(double) keeps the decimal point in every locale
        report.append("</description>\n")
              .append("<Point><coordinates>").append(location.getLongitude()).append(',')
              .append(location.getLatitude()).append("</coordinates></Point>\n")
              .append("</Placemark>\n");
      }

    @Override
    @Nonnull
    public String getMessage()
      {
        // Builds the closed document on each call without changing the buffer, so repeated calls
        // give well-formed output.
        return super.getMessage() + "</Document>\n</kml>\n";
      }

    @Nonnull
    private static String escape (final @Nonnull String string)
      {
        // The ampersand has to be replaced first; otherwise the entities added for the angle
        // brackets would be escaped again, turning "<" into "&amp;lt;".
        return string.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
      }
  }
