/* Stand-in for the maker's semantic library: hands an object to the first marshaller in the Lookup that knows it. */
package it.valladex.semantic.io.impl;

import it.valladex.semantic.io.GraphMarshaller;

import java.io.IOException;

import javax.annotation.Nonnull;

import org.openide.util.Lookup;
import org.openrdf.model.Graph;

public class GraphMarshallerImpl implements GraphMarshaller
  {
    @Override @Nonnull
    public Graph marshal (final @Nonnull Object object)
      throws IOException
      {
        for (final GraphMarshaller marshaller : Lookup.getDefault().lookupAll(GraphMarshaller.class))
          {
            final Graph graph = marshaller.marshal(object);

            if (graph != null)
              {
                return graph;
              }
          }

        throw new IOException("no marshaller for " + object.getClass().getName());
      }
  }
