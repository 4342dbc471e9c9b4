/* Stand-in for the maker's Vaadin library: a container whose items are the beans presented by a presentation model's children, each property holding the bean's value, formatted. */
package it.valladex.ui.vaadin;

import com.vaadin.data.util.IndexedContainer;
import com.vaadin.data.util.MethodProperty;

import it.valladex.role.ui.PresentationModel;

import java.text.Format;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

public class ReadOnlyPresentationModelContainer extends IndexedContainer
  {
    private final Map<String, Format> formats = new HashMap<String, Format>();

    public ReadOnlyPresentationModelContainer (final @Nonnull Class<?> beanClass)
      {
      }

    public ReadOnlyPresentationModelContainer (final @Nonnull PresentationModel presentationModel,
                                               final @Nonnull Class<?> beanClass)
      {
        for (final PresentationModel child : presentationModel.getChildren())
          {
            addItem(beanClass.cast(child.getOwner()));
          }
      }

    @Override
    public boolean addContainerProperty (final @Nonnull Object propertyId, final @Nonnull Class<?> type, final Object defaultValue)
      {
        final boolean added = super.addContainerProperty(propertyId, type, defaultValue);
        fill(propertyId.toString());
        return added;
      }

    public void registerPropertyFormat (final @Nonnull String propertyId, final @Nonnull Format format)
      {
        formats.put(propertyId, format);
        fill(propertyId);
      }

    private void fill (final @Nonnull String propertyId)
      {
        final Format format = formats.get(propertyId);

        for (final Object bean : getItemIds())
          {
            final Object value = new MethodProperty<Object>(bean, propertyId).getValue();
            getContainerProperty(bean, propertyId).setValue(((format == null) || (value == null)) ? value : format.format(value));
          }
      }
  }
