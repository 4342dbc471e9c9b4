/* Stand-in for the maker's semantic library: builds an object of the given RDF type from a graph. */
package it.valladex.semantic.io;

import it.valladex.util.Id;

import java.io.IOException;

import javax.annotation.Nonnull;

import org.openrdf.model.Graph;

public interface GraphUnmarshaller
  {
    /** Returns null when this unmarshaller doesn't know the type. */
    public Object unmarshal (@Nonnull Graph graph, @Nonnull Id type)
      throws IOException;
  }
