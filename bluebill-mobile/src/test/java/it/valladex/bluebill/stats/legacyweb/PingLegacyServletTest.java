/*
 * Tests the legacy ping servlet end to end on an embedded Jetty server. A local servlet under
 * /stats records the PUT it receives, and reflection points the ping servlet's private statsUrl at
 * it. A Jersey client then GETs /mobile/ping. The test checks the JSON that was forwarded, the
 * reply text that was relayed back and the version header that the response filter adds.
 */
package it.valladex.bluebill.stats.legacyweb;

import it.valladex.bluebill.webapp.mobile.BlueBillMobileWebappResponseHeaderFilter;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.EnumSet;

import javax.servlet.DispatcherType;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.Test;

import static org.junit.Assert.*;

public class PingLegacyServletTest
  {
    /**
     * Holds the content type and body of the PUT the /stats servlet received. It is written on
     * Jetty's thread and read after the GET returns.
     */
    private String received;

    @Test
    public void mustPutThePingAsJsonRelayTheReplyAndAddTheVersionHeader() throws Exception
      {
        // Port 0 lets the system pick a free port; server.getURI reports the real one once the
        // server has started.
        final Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
        final ServletContextHandler context = new ServletContextHandler(server, "/mobile");
        final PingLegacyServlet servlet = new PingLegacyServlet();
        context.addServlet(new ServletHolder(servlet), "/ping");
        // The filter applies to every request in /mobile, so the ping response carries the
        // X-blueBillWebapp-Version header checked below.
        context.addFilter(BlueBillMobileWebappResponseHeaderFilter.class, "/*", EnumSet.of(DispatcherType.REQUEST));
        context.addServlet(new ServletHolder(new HttpServlet()
          {
            @Override
            protected void doPut (final HttpServletRequest request, final HttpServletResponse response)
              throws IOException
              {
                received = request.getContentType() + " " + new String(request.getInputStream().readAllBytes());
                response.setStatus(HttpServletResponse.SC_CREATED);
                response.getWriter().print("stored");
              }
          }), "/stats");
        server.start();
        // The URL can only be built after start, once the port is known.
        final String url = server.getURI() + "/stats";
        // This sets the private statsUrl field by name, so renaming that field breaks this test.
        final var field = PingLegacyServlet.class.getDeclaredField("statsUrl");
        field.setAccessible(true);
        field.set(servlet, url);

        final ClientResponse response = Client.create().resource(server.getURI() + "/ping?installId=a&blueBillVersion=1.2")
                                              .get(ClientResponse.class);
        // The two parameters may come in either order, hence the alternation repeated twice.
        // blueBillVersion must arrive as appVersion, the timestamp must be ISO with a Z zone, and
        // the address must be the loopback one the client used.
        assertTrue(received, received.matches("application/json \\{ (\"installId\":\"a\",|\"appVersion\":\"1.2\",){2}"
                                              + "\"timestamp\":\"[-\\d]+T[:.\\d]+Z\",\"ipAddress\":\"127.0.0.1\" }"));
        // The relayed text names the stats URL, then gives the status and the body set by the
        // /stats servlet, each followed by a newline.
        assertEquals("Rest response from " + url + ": 201\nstored\n", response.getEntity(String.class));
        assertEquals("1.0-SNAPSHOT", response.getHeaders().getFirst("X-blueBillWebapp-Version"));
        server.stop();
      }
  }
