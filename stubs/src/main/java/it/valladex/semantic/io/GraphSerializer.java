/* Stand-in for the maker's semantic library: writes an RDF graph in the syntax of a MIME type. */
package it.valladex.semantic.io;

import java.io.IOException;
import java.io.OutputStream;

import javax.annotation.Nonnull;

import org.openrdf.model.Graph;

public interface GraphSerializer
  {
    public void handleNamespace (@Nonnull String prefix, @Nonnull String uri);

    public void write (@Nonnull Graph graph, @Nonnull OutputStream os, @Nonnull String mimeType)
      throws IOException;
  }
