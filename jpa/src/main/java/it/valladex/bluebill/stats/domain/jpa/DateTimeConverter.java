/*
 * Converts Joda DateTime attributes to SQL timestamps and back through epoch milliseconds.
 * autoApply applies it to every DateTime attribute, and nulls pass through both ways.
 */
package it.valladex.bluebill.stats.domain.jpa;

import java.sql.Timestamp;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

import org.joda.time.DateTime;

@Converter(autoApply = true)
public class DateTimeConverter implements AttributeConverter<DateTime, Timestamp>
  {
    @Override
    public Timestamp convertToDatabaseColumn (final DateTime dateTime)
      {
        return (dateTime == null) ? null : new Timestamp(dateTime.getMillis());
      }

    @Override
    public DateTime convertToEntityAttribute (final Timestamp timestamp)
      {
        // The DateTime comes back in the default time zone, which keeps the instant but not the
        // zone it was stored with.
        return (timestamp == null) ? null : new DateTime(timestamp.getTime());
      }
  }
