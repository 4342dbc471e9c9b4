package it.valladex.bluebill.stats.domain.impl;

import it.valladex.bluebill.stats.domain.PingStats;
import it.valladex.bluebill.stats.domain.PingStatsDao;
import it.valladex.bluebill.stats.domain.PingStatsFinder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import javax.annotation.Nonnull;

import org.jdesktop.beansbinding.BeanProperty;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/***********************************************************************************************************************
 *
 * A mocked implementation that parses the data from the web server access log. TODO: build it properly, maybe
 * with some persistence. At the moment this implentation sucks big time.
 *
 **********************************************************************************************************************/
public class LogPingStatsDao implements PingStatsDao
  {
    private final List<PingStats> data = new ArrayList<PingStats>();
    
    private final static Logger log = LoggerFactory.getLogger(LogPingStatsDao.class);
    
    /*******************************************************************************************************************
     *
     * Parse the file and loads its data.
     *
     ******************************************************************************************************************/
    public void load (final @Nonnull File file)
      throws IOException
      {
        // The file must be gzip-compressed; a plain-text log fails here, and the file is closed.
        final FileInputStream fis = new FileInputStream(file);
        final BufferedReader reader;

        try
          {
            reader = new BufferedReader(new InputStreamReader(new GZIPInputStream(fis)));
          }
        catch (IOException e)
          {
            fis.close();
            throw e;
          }

        try
          {
            // Records are appended to the shared list, so repeated loads accumulate duplicates.
            for (String line = reader.readLine(); line != null; line = reader.readLine())
              {
                if (line.contains("ping?"))
                  {
                    final PingStats measure = new PingStats();
                    // Keeps only the query string. For example, the log text GET
                    // /mobile/ping?installId=x&osVersion=2.2 HTTP/1.1 becomes
                    // installId=x&osVersion=2.2.
                    final String query = line.replaceAll("^.*GET /mobile/ping\\?", "").replaceAll(" .*$", "");
                    log.trace(">>>> {}", query);

                    for (final String pair : query.split("&"))
                      {
                        // A pair with an empty value or no equals sign stores an empty value. Values
                        // are stored as they appear in the log, without URL decoding.
                        final String[] parts = pair.split("=");
                        final String propertyName = parts[0];
                        final String propertyValue = (parts.length > 1) ? parts[1] : "";
                        log.trace(">>>>>>>> {} = {}", propertyName, propertyValue);
                        // The key is resolved as a PingStats bean property, so it must match a
                        // setter name.
                        final BeanProperty<PingStats, String> property = BeanProperty.create(propertyName);
                        property.setValue(measure, propertyValue); // FIXME: catch and process errors
                      }

                    // A record is added only after all its pairs are applied. If the load aborts,
                    // records from earlier lines remain in the list.
                    data.add(measure);
                  }
              }
          }
        finally
          {
            // Runs even when parsing throws, so the file is always closed.
            reader.close();
          }
      }

      @Override
      @Nonnull
      public PingStatsFinder findPingStats()
        {
          return new LogPingStatsFinder()
            {
              @Override @Nonnull
              protected List<? extends PingStats> computeResults()
                {
                  // Copies the list when results are computed, so later loads do not change a
                  // result already returned.
                  return new ArrayList<PingStats>(data);
                }
            };
        }
  }
