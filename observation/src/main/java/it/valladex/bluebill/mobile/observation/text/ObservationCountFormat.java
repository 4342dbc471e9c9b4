/*
 * Formats a count through a MessageFormat pattern read from the resource bundle named after this
 * class, under the key "observations". The pattern is cached and rebuilt only when the JVM default
 * locale changes; the method is synchronized so the locale and format stay in step.
 */
package it.valladex.bluebill.mobile.observation.text;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.annotation.Nonnull;

/**
 * Formats a count of observations in the default locale, e.g. "No observations", "One observation",
 * "3 observations".
 */
public class ObservationCountFormat
  {
    /**
     * This is the locale the cached format was built for; it is null until the first call.
     */
    private Locale locale;

    private MessageFormat format;

    /**
     * Counts how many times the format was built. It goes up once on the first call and again on
     * each later change of locale.
     */
    int initializationCount;

    @Nonnull
    public synchronized String format (final int count)
      {
        final Locale defaultLocale = Locale.getDefault();

        // On the first call the cached locale is null, so equals is false and the format is built.
        if (!defaultLocale.equals(locale))
          {
            final ResourceBundle bundle = ResourceBundle.getBundle(ObservationCountFormat.class.getName(), defaultLocale);
            format = new MessageFormat(bundle.getString("observations"), defaultLocale);
            locale = defaultLocale;
            initializationCount++;
          }

        // The count is boxed as the single argument, {0}, of the pattern.
        return format.format(new Object[] { count });
      }
  }
