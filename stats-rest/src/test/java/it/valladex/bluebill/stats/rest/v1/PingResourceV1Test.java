/*
 * Runs the v1 ping resource on an in-process HTTP server. It stores two pings and checks that the
 * listing returns them newest first, showing only app version and timestamp.
 */
package it.valladex.bluebill.stats.rest.v1;

import it.valladex.bluebill.stats.domain.PingDao;
import it.valladex.bluebill.stats.domain.impl.LogPingDao;

import java.net.InetSocketAddress;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.container.ContainerFactory;
import com.sun.jersey.api.core.ClassNamesResourceConfig;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.aspectj.SpringConfiguredConfiguration;

import static org.junit.Assert.*;

public class PingResourceV1Test
  {
    @Test
    public void mustStorePingsAndListThemAnonymisedNewestFirst() throws Exception
      {
        // Registers Spring's @Configurable support and a LogPingDao as the PingDao bean. refresh
        // must come after both registrations.
        final AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
        context.register(SpringConfiguredConfiguration.class);
        context.registerBean(PingDao.class, LogPingDao::new);
        context.refresh();
        // Port 0 lets the system pick a free port, which is read back when the client address is
        // built.
        final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Jersey serves only PingResourceV1, mounted at the server root.
        server.createContext("/", ContainerFactory.createContainer(HttpHandler.class,
                                                                   new ClassNamesResourceConfig(PingResourceV1.class)));
        server.start();
        final WebResource resource = Client.create().resource("http://127.0.0.1:" + server.getAddress().getPort() + "/v1/ping");

        // The two pings share an installId and differ in version and in the day of the timestamp,
        // matching the day value.
        for (final String day : new String[] { "1", "2" })
          {
            // Each PUT must answer 201.
            assertEquals(201, resource.type("application/json").put(ClientResponse.class, "{ \"installId\":\"a\",\"appVersion\":\""
                + day + "\",\"timestamp\":\"2026-12-1" + day + "T08:00:00Z\",\"ipAddress\":\"127.0.0.1\" }").getStatus());
          }

        // The exact JSON shows the later ping first, with installId and ipAddress left out.
        assertEquals("{\"ping\":[{\"appVersion\":\"2\",\"timestamp\":\"2026-12-12T08:00:00Z\"},"
                     + "{\"appVersion\":\"1\",\"timestamp\":\"2026-12-11T08:00:00Z\"}]}",
                     resource.accept("application/json").get(String.class));
        // The server is stopped at once, with no delay, before the Spring context is closed.
        server.stop(0);
        context.close();
      }
  }
