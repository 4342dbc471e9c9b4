/*
 * Writes a plain-text report: a date and place line per observation, its item lines beneath, then
 * a blank line.
 */
package it.valladex.bluebill.mobile.observation.report;

import it.valladex.observation.Observation;
import it.valladex.observation.ObservationItem;

import javax.annotation.Nonnull;

/**
 * A plain-text report: date and place of each observation, then one line per item.
 */
public class TextReportGenerator extends ReportGenerator
  {
    @Override
    public void visit (final @Nonnull Observation observation)
      {
        report.append(formatDate(observation)).append(", ").append(observation.getLocation().getName()).append('\n');

        for (final ObservationItem item : observation.getItems())
          {
            report.append(formatItem(item)).append('\n');
          }

        // The blank line separates this observation from the next one.
        report.append('\n');
      }
  }
