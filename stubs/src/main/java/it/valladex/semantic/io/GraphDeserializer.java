/* Stand-in for the maker's semantic library: reads an RDF graph in the syntax of a MIME type. */
package it.valladex.semantic.io;

import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nonnull;

import org.openrdf.model.Graph;

public interface GraphDeserializer
  {
    @Nonnull
    public Graph read (@Nonnull InputStream is, @Nonnull String mimeType)
      throws IOException;
  }
