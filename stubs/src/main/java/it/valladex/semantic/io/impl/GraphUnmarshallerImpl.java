/* Stand-in for the maker's semantic library: hands a graph to the first unmarshaller in the Lookup that knows the type. */
package it.valladex.semantic.io.impl;

import it.valladex.semantic.io.GraphUnmarshaller;
import it.valladex.util.Id;

import java.io.IOException;

import javax.annotation.Nonnull;

import org.openide.util.Lookup;
import org.openrdf.model.Graph;

public class GraphUnmarshallerImpl implements GraphUnmarshaller
  {
    @Override @Nonnull
    public Object unmarshal (final @Nonnull Graph graph, final @Nonnull Id type)
      throws IOException
      {
        for (final GraphUnmarshaller unmarshaller : Lookup.getDefault().lookupAll(GraphUnmarshaller.class))
          {
            final Object object = unmarshaller.unmarshal(graph, type);

            if (object != null)
              {
                return object;
              }
          }

        throw new IOException("no unmarshaller for " + type);
      }
  }
