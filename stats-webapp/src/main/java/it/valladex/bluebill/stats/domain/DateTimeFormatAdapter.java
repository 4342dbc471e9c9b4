/*
 * Lets a Joda-Time printer stand in wherever a java.text.Format is expected, so a table can render
 * DateTime values through it. The adapter only formats; parsing is rejected.
 */
package it.valladex.bluebill.stats.domain;

import java.beans.ConstructorProperties;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

import javax.annotation.Nonnull;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimePrinter;

public class DateTimeFormatAdapter extends Format
  {
    @Nonnull
    private final DateTimePrinter dateTimePrinter;

    @Override
    public StringBuffer format (final @Nonnull Object object,
                                final @Nonnull StringBuffer toAppendTo,
                                final @Nonnull FieldPosition pos)
      {
        // The value must be a DateTime, or the cast throws ClassCastException. It is turned into a
        // local date-time, so the printer sees fields without a zone. The FieldPosition is
        // ignored.
        dateTimePrinter.printTo(toAppendTo, ((DateTime)object).toLocalDateTime(), null);
        return toAppendTo;
      }

    @Override
    public Object parseObject (final @Nonnull String source,
                               final @Nonnull ParsePosition pos)
      {
        // Parsing always fails, so the adapter suits only read-only display.
        throw new UnsupportedOperationException("Not supported.");
      }

    @ConstructorProperties("dateTimePrinter")
    public DateTimeFormatAdapter (final @Nonnull DateTimePrinter dateTimePrinter)
      {
        // Rejects null at once, so a missing printer fails here and not later in format().
        if (dateTimePrinter == null)
          {
            throw new NullPointerException("dateTimePrinter");
          }

        this.dateTimePrinter = dateTimePrinter;
      }
  }
