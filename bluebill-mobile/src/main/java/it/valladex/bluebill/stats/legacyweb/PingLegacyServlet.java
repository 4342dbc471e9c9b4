/*
 * Forwards a legacy GET ping to a stats service as a JSON PUT and echoes that service's status and
 * body back to the caller. The servlet container calls init first, which reads the target URL from
 * the "url" key of the "Bundle" resource bundle. doGet depends on that URL. It turns the query
 * parameters into a flat JSON object of strings, adds a timestamp and the client's IP address, and
 * sends the JSON with a new Jersey client. escape keeps parameter names and values from breaking
 * the JSON string literals.
 */
package it.valladex.bluebill.stats.legacyweb;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientResponse;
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
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Proxy for the (old) 'ping' requests.
 */
public class PingLegacyServlet extends HttpServlet {

    /**
     * Set once in init and only read afterwards, so all requests share it; if the bundle lacks
     * "url", getString throws and init fails.
     */
    private String statsUrl;

    @Override
    public void init()
            throws ServletException {
        final ResourceBundle bundle = ResourceBundle.getBundle("Bundle");
        statsUrl = bundle.getString("url");
        log("url: " + statsUrl);
        super.init();
    }

    /**
     * Handles the HTTP
     * <code>GET</code> method.
     *
     * @param request servlet request
     * @param response servlet response
     * @throws ServletException if a servlet-specific error occurs
     * @throws IOException if an I/O error occurs
     */
    @Override
    protected void doGet(final @Nonnull HttpServletRequest request, final @Nonnull HttpServletResponse response)
            throws ServletException, IOException {
        final PrintWriter writer = response.getWriter();
        // Stays 404 if anything throws before the remote status is read, so a failed forward is
        // reported as not found.
        int status = HttpServletResponse.SC_NOT_FOUND;
        try {
            try {
                final StringBuilder jsonBuilder = new StringBuilder().append("{ ");
                String separator = "";

                // Only the first value of a repeated parameter is kept.
                for (Map.Entry<String, String[]> entry : request.getParameterMap().entrySet()) {
                    jsonBuilder.append(separator);
                    String property = entry.getKey();
                    final String value = entry.getValue()[0];

                    if (property.equals("blueBillVersion")) {
                        property = "appVersion";
                    }

                    // For example, the parameter a="x"y becomes "a":"\"x\"y" in the JSON.
                    jsonBuilder.append('"').append(escape(property)).append('"').append(':');
                    jsonBuilder.append('"').append(escape(value)).append('"');
                    separator = ",";
                }

                final XMLGregorianCalendar timestamp = DatatypeFactory.newInstance().newXMLGregorianCalendar((GregorianCalendar) GregorianCalendar.getInstance());
                // If there were no parameters, the separator is still empty, so the object opens
                // directly with "timestamp". With one parameter foo=1 it reads {
                // "foo":"1","timestamp":"…","ipAddress":"…" }.
                jsonBuilder.append(separator).append("\"timestamp\":\"").append(timestamp).append("\",");
                jsonBuilder.append("\"ipAddress\":\"").append(request.getRemoteAddr()).append("\" }");

                // A new client is built for every request, and its LoggingFilter writes request
                // and response traffic to standard error.
                final Client client = Client.create();
                client.addFilter(new LoggingFilter(System.err));
                final ClientResponse restResponse = client.resource(statsUrl).type("application/json").put(ClientResponse.class, jsonBuilder.toString());
                status = restResponse.getStatus();
                writer.println("Rest response from " + statsUrl + ": " + restResponse.getStatus());
                writer.println(restResponse.getEntity(String.class));
            } catch (Exception e) {
                // Any failure, including a bad URL or a network error, ends up as a stack trace in
                // the response body rather than propagating to the container.
                e.printStackTrace(writer);
            }
            response.setStatus(status);
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }

    /**
     * Escapes characters that would break a JSON string literal.
     */
    private static String escape(final String string) {
        if (string == null) {
            return null;
        }

        // Backslashes are doubled first so that the backslashes added by the later replacements
        // are not doubled again.
        return string.replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }
}
