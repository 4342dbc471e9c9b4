/*
 * Exposes pings over REST at "v1/ping". GET reads them newest first through the DAO, up to a
 * count, and returns them wrapped in PingsV1 without install id or IP address. PUT converts an
 * incoming PingV1 to a Ping and stores it.
 */
package it.valladex.bluebill.stats.rest.v1;

import it.valladex.bluebill.stats.domain.Ping;
import it.valladex.bluebill.stats.domain.PingDao;
import it.valladex.bluebill.stats.domain.PingFinder;
import it.valladex.bluebill.stats.domain.PingV1;
import it.valladex.util.Finder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;

import org.springframework.beans.factory.annotation.Configurable;

import lombok.NoArgsConstructor;
import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

/**
 * With preConstruction, Spring injects dao before the constructor body runs, so instances that
 * JAX-RS creates directly still have it.
 */
@Configurable(preConstruction = true)
@RequiredArgsConstructor @NoArgsConstructor @Slf4j
@Path("v1/ping")
public class PingResourceV1
  {
    private static final int DEFAULT_MAX_RESULTS = 10;

    @Inject @Nonnull
    private PingDao dao;

    @GET
    @Produces({"application/json", "application/xml"})
    public PingsV1 getPings (@QueryParam("maxResults") @DefaultValue("" + DEFAULT_MAX_RESULTS) int maxResults)
            throws IOException
      {
        log.info("getPings({})", maxResults);
        final List<PingV1> pings = new ArrayList<PingV1>();

        // Sorting comes before limiting, so maxResults=3 yields the three most recent pings, not
        // three arbitrary ones.
        for (final Ping ping : dao.findPings()
          .sort(PingFinder.BY_TIMESTAMP, Finder.SortDirection.DESCENDING)
          .max(maxResults)
          .results())
          {
            pings.add(exportPing(ping));
          }

        return new PingsV1(pings);
      }

    @PUT
    @Consumes({"application/json", "application/xml"})
    public Response putPing (final @Nonnull PingV1 ping)
      {
        log.info("putPing({})", ping);
        // The client's ipAddress and installId are stored exactly as they were sent. The response
        // is 201 with no body.
        dao.insert(ping.toPing());
        return Response.status(Response.Status.CREATED).build();
      }

    // Exported pings don't disclose the install id and the IP address
    @Nonnull
    private PingV1 exportPing (final @Nonnull Ping ping)
      {
        final PingV1 p = new PingV1(ping);
        // Only the new PingV1 copy is changed; the Ping from the DAO keeps its values. JAXB leaves
        // null fields out of the output by default.
        p.setInstallId(null);
        p.setIpAddress(null);
        return p;
      }
  }
