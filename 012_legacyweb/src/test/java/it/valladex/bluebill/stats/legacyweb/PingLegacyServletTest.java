package it.valladex.bluebill.stats.legacyweb;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.Test;

import static org.junit.Assert.*;

public class PingLegacyServletTest
  {
    private String received;

    @Test
    public void mustPutThePingAsJsonAndRelayTheReply() throws Exception
      {
        final Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
        final ServletContextHandler context = new ServletContextHandler(server, "/");
        final PingLegacyServlet servlet = new PingLegacyServlet();
        context.addServlet(new ServletHolder(servlet), "/ping");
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

        try
          {
            final var field = PingLegacyServlet.class.getDeclaredField("statsUrl");
            field.setAccessible(true);
            field.set(servlet, server.getURI() + "v1/ping");
            final HttpResponse<String> response = HttpClient.newHttpClient().send(
                HttpRequest.newBuilder(server.getURI().resolve("ping?installId=a&blueBillVersion=1.2")).build(),
                HttpResponse.BodyHandlers.ofString());
            assertTrue(received, received.matches("application/json \\{ (\"installId\":\"a\",|\"appVersion\":\"1.2\",){2}"
                                                  + "\"timestamp\":\"[-\\d]+T[:.\\d]+Z\",\"ipAddress\":\"127.0.0.1\" }"));
            assertEquals(200, response.statusCode());
            assertEquals("Rest response: 201\nstored\n", response.body());
          }
        finally
          {
            server.stop();
          }
      }
  }
