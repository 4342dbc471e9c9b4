/*
 * Main window with a fixed layout: a banner image at the top, the given panel in the middle and a
 * localized XHTML footer at the bottom.
 */
package it.valladex.bluebill.stats.webapp;

import com.vaadin.terminal.ThemeResource;
import com.vaadin.ui.Embedded;
import com.vaadin.ui.Label;
import com.vaadin.ui.Panel;
import com.vaadin.ui.VerticalLayout;
import com.vaadin.ui.Window;

import javax.annotation.Nonnull;

import org.openide.util.NbBundle;

public class WindowTemplate extends Window
  {
    private static final Class<WindowTemplate> resourceClass = WindowTemplate.class;

    public WindowTemplate (final @Nonnull Panel contents)
      {
        super("blueBill Stats ");
        setSizeFull();
        final VerticalLayout layout = new VerticalLayout();
        layout.setSizeFull();
        getContent().setSizeFull();
        addComponent(layout);

        contents.setSizeFull();

        // A ThemeResource path resolves inside the active theme's folder.
        final Embedded header = new Embedded("", new ThemeResource("img/blueBill_Mobile-Banner.png"));
        // The footer text comes from the "footer" key of this class's bundle; XHTML mode renders
        // its markup instead of escaping it.
        final Label copyright = new Label(NbBundle.getMessage(resourceClass, "footer"), Label.CONTENT_XHTML);
        copyright.setStyleName("copyright");
        layout.addComponent(header);
        layout.addComponent(contents);
        layout.addComponent(copyright);

        // Extra height is split 0.1 : 10 : 0.1, so the contents get 10/10.2, about 98 % of it.
        layout.setExpandRatio(header,       0.1f);
        layout.setExpandRatio(contents,     10f);
        layout.setExpandRatio(copyright,    0.1f);
      }
  }
