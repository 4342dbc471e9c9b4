/*
 * Builds the list of pings in memory from gzipped access logs. initialize reads every file in
 * fileNames, and each line matching PING_LINE becomes a Ping appended to a shared list. The finder
 * from findPings supplies that same list as its results, and insert appends to it. Nothing is
 * persisted, so initialize must run before the log pings can be seen.
 */
package it.valladex.bluebill.stats.domain.impl;

import it.valladex.bluebill.stats.domain.Ping;
import it.valladex.bluebill.stats.domain.PingDao;
import it.valladex.bluebill.stats.domain.PingFinder;
import it.valladex.util.spi.SimpleFinderSupport;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import javax.annotation.Nonnull;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import lombok.Setter;
import lombok.SneakyThrows;

/**
 * The pings found in gzipped web-server access logs (common or combined format): each {@code GET /mobile/ping?...}
 * line is a ping with the line's time and client address. The legacy parameter blueBillVersion is the appVersion.
 */
public class LogPingDao implements PingDao
  {
    /**
     * Group 1 is the client address, group 2 the bracketed time and group 3 the query string up to
     * the first space. Only GET requests whose path is /mobile/ping followed by a query match.
     */
    private static final Pattern PING_LINE = Pattern.compile("^(\\S+) \\S+ \\S+ \\[([^\\]]+)\\] \"GET /mobile/ping\\?(\\S*)");

    /**
     * Parses the bracketed log time with its numeric zone offset. The English locale is needed to
     * read month abbreviations such as Oct.
     */
    private static final DateTimeFormatter LOG_TIME = DateTimeFormat.forPattern("dd/MMM/yyyy:HH:mm:ss Z").withLocale(Locale.ENGLISH);

    /**
     * Paths of the gzipped logs; they must be set before initialize.
     */
    @Setter @Nonnull
    private List<String> fileNames = new ArrayList<String>();

    /**
     * The one list shared by initialize, insert and every finder.
     */
    private final List<Ping> pings = new ArrayList<Ping>();

    private class LogPingFinder extends SimpleFinderSupport<Ping> implements PingFinder
      {
        @Override @Nonnull
        protected List<? extends Ping> computeResults()
          {
            return pings;
          }
      }

    @SneakyThrows(IOException.class)
    public void initialize()
      {
        for (final String fileName : fileNames)
          {
            // Each file is closed once it has been read. An IOException ends initialize and is
            // rethrown unchecked by SneakyThrows, while the pings read from earlier files stay in
            // the list.
            try (final FileInputStream fis = new FileInputStream(fileName);
                 final BufferedReader reader = new BufferedReader(new InputStreamReader(
                    new GZIPInputStream(fis), StandardCharsets.UTF_8)))
              {
                for (String line = reader.readLine(); line != null; line = reader.readLine())
                  {
                    final Matcher matcher = PING_LINE.matcher(line);

                    if (matcher.find())
                      {
                        final Map<String, String> p = new HashMap<String, String>();

                        // The query is split at '&' and each pair at its first '='. A name with no
                        // '=' maps to the empty string, values are URL-decoded so that "a+b"
                        // becomes "a b", and a repeated name keeps its last value.
                        for (final String pair : matcher.group(3).split("&"))
                          {
                            final String[] nameAndValue = pair.split("=", 2);
                            p.put(nameAndValue[0], URLDecoder.decode((nameAndValue.length > 1) ? nameAndValue[1] : "", StandardCharsets.UTF_8));
                          }

                        // Parameters missing from the query are left null in the ping. The legacy
                        // blueBillVersion fills appVersion, in the constructor's order.
                        pings.add(new Ping(LOG_TIME.parseDateTime(matcher.group(2)), matcher.group(1), p.get("installId"),
                                           p.get("blueBillVersion"), p.get("osVersion"), p.get("javaVersion"),
                                           p.get("userLanguage"), p.get("userRegion"), p.get("board"), p.get("brand"),
                                           p.get("device"), p.get("model"), p.get("product"), p.get("versionIncremental"),
                                           p.get("versionRelease"), p.get("versionSDK")));
                      }
                  }
              }
          }
      }

    @Override @Nonnull
    public PingFinder findPings()
      {
        return new LogPingFinder();
      }

    @Override
    public void insert (final @Nonnull Ping ping)
      {
        pings.add(ping);
      }
  }
