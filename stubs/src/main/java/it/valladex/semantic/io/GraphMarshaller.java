/* Stand-in for the maker's semantic library: turns an object into an RDF graph. */
package it.valladex.semantic.io;

import java.io.IOException;

import javax.annotation.Nonnull;

import org.openrdf.model.Graph;

public interface GraphMarshaller
  {
    /** Returns null when this marshaller doesn't know the object's class. */
    public Graph marshal (@Nonnull Object object)
      throws IOException;
  }
