/* Stand-in for the maker's role library: makes the presentation model of an object, with a child for each element of a collection. */
package it.valladex.role.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

public class PresentationModelFactory
  {
    @Nonnull
    public PresentationModel createPresentationModel (final @Nonnull Object owner)
      {
        final List<PresentationModel> children = new ArrayList<PresentationModel>();

        if (owner instanceof Collection)
          {
            for (final Object element : (Collection<?>)owner)
              {
                children.add(createPresentationModel(element));
              }
          }

        return new PresentationModel(owner, children, null);
      }
  }
