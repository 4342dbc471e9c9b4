/*
 * Turns the query parameters of a GET request into a flat JSON object of string values, then adds
 * a timestamp and the caller's address. It sends that JSON with a PUT to a URL that init reads
 * once from the "Bundle" resource bundle. The remote status and body are echoed back to the caller
 * as plain text.
 */
package it.valladex.bluebill.stats.legacyweb;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.client.filter.LoggingFilter;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.ResourceBundle;

import javax.annotation.Nonnull;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.core.MediaType;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class PingLegacyServlet extends HttpServlet
  {
    /**
     * Set once in init from the bundle key "url" and read by every doGet.
     */
    private String statsUrl;


    @Override
    public void init() throws ServletException
      {
        statsUrl = ResourceBundle.getBundle("Bundle").getString("url");
        log("url: " + statsUrl);
        super.init();
      }

    @Override
    protected void doGet (final @Nonnull HttpServletRequest request,
                          final @Nonnull HttpServletResponse response)
            throws ServletException, IOException
      {
        final StringBuilder jsonBuilder = new StringBuilder();
        jsonBuilder.append("{ ");
        String separator = "";

        // Only the first value of a repeated parameter is kept; since the separator is empty
        // before the first entry, no leading comma appears.
        for (final Map.Entry<String, String[]> entry : request.getParameterMap().entrySet())
          {
            jsonBuilder.append(separator);
            String property = entry.getKey();
            final String value = entry.getValue()[0];

            if (property.equals("blueBillVersion"))
              {
                property = "appVersion";
              }

            jsonBuilder.append('"').append(escape(property)).append('"').append(':');
            jsonBuilder.append('"').append(escape(value)).append('"');
            separator = ",";
          }

        try
          {
            final XMLGregorianCalendar timestamp = DatatypeFactory.newInstance().newXMLGregorianCalendar((GregorianCalendar)GregorianCalendar.getInstance());
            // With no parameters the separator is still empty, so the object begins directly with
            // "timestamp"; the comma after it is always followed by ipAddress.
            jsonBuilder.append(separator).append("\"timestamp\":\"").append(timestamp).append("\",");
            jsonBuilder.append("\"ipAddress\":\"").append(request.getRemoteAddr()).append("\" }");
          }
        catch (Exception e)
          {
            // A DatatypeFactory failure aborts the request before any remote call.
            throw new ServletException(e);
          }
        
        final Client client = Client.create();
        // Dumps each outgoing request and its response to standard error.
        client.addFilter(new LoggingFilter(System.err));
        final PrintWriter writer = response.getWriter();
        
        try
          {
            final WebResource resource = client.resource(statsUrl);
            final ClientResponse clientResponse = resource.type(MediaType.APPLICATION_JSON)
                                                          .put(ClientResponse.class, jsonBuilder.toString());
            writer.println("Rest response: " + clientResponse.getStatus());
            writer.println(clientResponse.getEntity(String.class));
            // Reports 200 whatever status the remote service returned.
            response.setStatus(HttpServletResponse.SC_OK);
          }
        finally
          {
            // Runs even when the PUT throws, so the writer is closed either way.
            if (writer != null)
              {
                writer.close();
              }
          }
      }

    /** Escapes backslashes and double quotes so the text can be embedded in a JSON string. */
    private static String escape (final String text)
      {
        // Backslashes are doubled before quotes are escaped, so the backslash added before each
        // quote is not doubled again.
        return (text == null) ? null : text.replace("\\", "\\\\").replace("\"", "\\\"");
      }
  }
