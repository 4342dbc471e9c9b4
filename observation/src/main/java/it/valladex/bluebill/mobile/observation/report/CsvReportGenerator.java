/*
 * Writes observations as comma-separated rows under a fixed header, one row per item, so an
 * observation with three items gives three rows that repeat its date and place. Text fields are
 * quoted and the count is written as a bare number.
 */
package it.valladex.bluebill.mobile.observation.report;

import it.valladex.observation.Observation;
import it.valladex.observation.ObservationItem;

import javax.annotation.Nonnull;

/**
 * A CSV report: one row per item.
 */
public class CsvReportGenerator extends ReportGenerator
  {
    public CsvReportGenerator()
      {
        // The header goes in at construction, so the report holds it even when no observation is
        // visited.
        report.append("Date,Place,Count,Name,Scientific name\n");
      }

    @Override
    public void visit (final @Nonnull Observation observation)
      {
        for (final ObservationItem item : observation.getItems())
          {
            // Each row's date and place repeat those of its observation. The count is an int and
            // so needs no quoting.
            report.append(quote(formatDate(observation))).append(',')
                  .append(quote(observation.getLocation().getName())).append(',')
                  .append(item.getCount()).append(',')
                  .append(quote(getName(item.getTaxon()))).append(',')
                  .append(quote(item.getTaxon().getScientificName())).append('\n');
          }
      }

    @Nonnull
    private static String quote (final @Nonnull String string)
      {
        // Every inner quote is doubled before the field is wrapped in quotes, so a"b becomes
        // "a""b", and commas or line breaks stay inside the field.
        return '"' + string.replace("\"", "\"\"") + '"';
      }
  }
