/*
 * Adds the webapp version as an X-blueBillWebapp-Version header to every response passing through
 * the filter, then hands the request on down the chain. init reads the version once from the
 * "version" key of the "Bundle" resource bundle, so it must run before doFilter.
 */
package it.valladex.bluebill.webapp.mobile;

import java.io.IOException;
import java.util.ResourceBundle;

import javax.annotation.Nonnull;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Configurable;

/**
 * A {@link Filter} that populates the webapp version as a response header.
 */
@Configurable
public class BlueBillMobileWebappResponseHeaderFilter implements Filter
  { 
    /**
     * Read-only after init and shared by all requests.
     */
    private String version;
    
    public void init (final @Nonnull FilterConfig filterConfig)
      { 
        final ResourceBundle bundle = ResourceBundle.getBundle("Bundle");
        version = bundle.getString("version");
      }
    
    /**
     * Holds no resources, so there is nothing to release.
     */
    public void destroy()
      {
      }
    
    public void doFilter (final @Nonnull ServletRequest request, final @Nonnull ServletResponse response, 
                          final @Nonnull FilterChain chain)
      throws IOException, ServletException 
      { 
        // The header is added before the chain runs, while the response is still uncommitted,
        // because later components may commit it.
        doBeforeProcessing(request, response);
        chain.doFilter(request, response);
      }
    
    /**
     * The cast means a non-HTTP response fails with a ClassCastException.
     */
    private void doBeforeProcessing (final @Nonnull ServletRequest request, final @Nonnull ServletResponse response)
      throws IOException, ServletException 
      { 
        ((HttpServletResponse)response).addHeader("X-blueBillWebapp-Version", version);
      }
  }
