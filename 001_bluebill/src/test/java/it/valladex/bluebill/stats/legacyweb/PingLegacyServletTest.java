package it.valladex.bluebill.stats.legacyweb;

import it.valladex.bluebill.webapp.mobile.BlueBillMobileWebappResponseHeaderFilter;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.EnumSet;

import javax.servlet.DispatcherType;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

public class PingLegacyServletTest
  {
    private static Server server;
    private static String base;
    private static String received;

    @BeforeClass
    public static void start() throws Exception
      {
        server = new Server(new InetSocketAddress("127.0.0.1", 0));
        final ServletContextHandler context = new ServletContextHandler(server, "/mobile");
        final PingLegacyServlet servlet = new PingLegacyServlet();
        context.addServlet(new ServletHolder(servlet), "/ping");
        context.addFilter(BlueBillMobileWebappResponseHeaderFilter.class, "/*", EnumSet.of(DispatcherType.REQUEST));
        context.addServlet(new ServletHolder(new HttpServlet()
          {
            @Override
            protected void doPut (final HttpServletRequest request, final HttpServletResponse response)
              throws IOException
              {
                received = request.getContentType() + " " + new String(request.getInputStream().readAllBytes());
                response.setStatus(201);
                response.getWriter().print("stored");
              }
          }), "/v1/ping");
        server.start();
        base = server.getURI().toString();
        final var field = PingLegacyServlet.class.getDeclaredField("statsUrl");
        field.setAccessible(true);
        field.set(servlet, base + "/v1/ping");
      }

    @AfterClass
    public static void stop() throws Exception
      {
        server.stop();
      }

    @Test
    public void mustPutThePingAsJsonAndRelayTheReply() throws Exception
      {
        final HttpResponse<String> response = get("/ping?installId=a&blueBillVersion=1.2");
        assertTrue(received, received.matches("application/json \\{ (\"installId\":\"a\",|\"appVersion\":\"1.2\",){2}"
                                              + "\"timestamp\":\"[-\\d]+T[:.\\d]+Z\",\"ipAddress\":\"127.0.0.1\" }"));
        assertEquals("Rest response from " + base + "/v1/ping: 201\nstored\n", response.body());
      }

    @Test
    public void mustAddTheVersionHeader() throws Exception
      {
        assertEquals("1.0-SNAPSHOT", get("/ping").headers().firstValue("X-blueBillWebapp-Version").get());
      }

    private static HttpResponse<String> get (final String path) throws Exception
      {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(base + path)).build(),
                                               HttpResponse.BodyHandlers.ofString());
      }
  }
