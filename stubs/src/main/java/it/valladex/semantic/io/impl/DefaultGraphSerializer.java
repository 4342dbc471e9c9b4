/* Stand-in for the maker's semantic library: writes RDF with Sesame Rio (RDF/XML, N3, RDF/JSON). */
package it.valladex.semantic.io.impl;

import it.valladex.semantic.io.GraphSerializer;

import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import org.openrdf.model.Graph;
import org.openrdf.model.Statement;
import org.openrdf.rio.RDFFormat;
import org.openrdf.rio.RDFHandlerException;
import org.openrdf.rio.RDFWriter;
import org.openrdf.rio.Rio;

public class DefaultGraphSerializer implements GraphSerializer
  {
    static final Map<String, RDFFormat> FORMATS = Map.of("application/rdf+xml", RDFFormat.RDFXML,
                                                         "application/rdf+n3", RDFFormat.N3,
                                                         "application/json+rdf", RDFFormat.RDFJSON);

    private final Map<String, String> namespaces = new LinkedHashMap<>();

    @Override
    public void handleNamespace (final @Nonnull String prefix, final @Nonnull String uri)
      {
        namespaces.put(prefix, uri);
      }

    @Override
    public void write (final @Nonnull Graph graph, final @Nonnull OutputStream os, final @Nonnull String mimeType)
      throws IOException
      {
        try
          {
            final RDFWriter writer = Rio.createWriter(FORMATS.get(mimeType), os);
            writer.startRDF();

            for (final Map.Entry<String, String> namespace : namespaces.entrySet())
              {
                writer.handleNamespace(namespace.getKey(), namespace.getValue());
              }

            for (final Statement statement : graph)
              {
                writer.handleStatement(statement);
              }

            writer.endRDF();
          }
        catch (RDFHandlerException | RuntimeException e)
          {
            throw new IOException("can't write " + mimeType, e);
          }
      }
  }
