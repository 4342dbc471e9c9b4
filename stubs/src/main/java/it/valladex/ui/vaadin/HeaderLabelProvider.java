/* Stand-in for the maker's Vaadin library: column header labels from the Bundle beside a class, keyed by property id. */
package it.valladex.ui.vaadin;

import com.vaadin.data.Container;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.annotation.Nonnull;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class HeaderLabelProvider
  {
    @Nonnull
    private final Container container;

    @Nonnull
    private final Class<?> resourceClass;

    @Nonnull
    public List<String> getHeaderLabels()
      {
        final ResourceBundle bundle = ResourceBundle.getBundle(resourceClass.getPackage().getName() + ".Bundle",
                                                               Locale.getDefault(), resourceClass.getClassLoader());
        final List<String> labels = new ArrayList<String>();

        for (final Object propertyId : container.getContainerPropertyIds())
          {
            labels.add(bundle.getString(propertyId.toString()));
          }

        return labels;
      }
  }
