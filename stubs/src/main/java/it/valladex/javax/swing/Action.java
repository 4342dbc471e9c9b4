/* Stand-in for the maker's port of javax.swing.Action: a named action that can be enabled and performed. */
package it.valladex.javax.swing;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.annotation.Nonnull;

public abstract class Action
  {
    private final PropertyChangeSupport pcs = new PropertyChangeSupport(this);

    private final String name;

    private boolean enabled = true;

    protected Action (final @Nonnull String name)
      {
        this.name = name;
      }

    public abstract void actionPerformed();

    /** Only "Name" is known. */
    public Object getValue (final @Nonnull String key)
      {
        return "Name".equals(key) ? name : null;
      }

    public boolean isEnabled()
      {
        return enabled;
      }

    public void setEnabled (final boolean enabled)
      {
        final boolean oldEnabled = this.enabled;
        this.enabled = enabled;
        pcs.firePropertyChange("enabled", oldEnabled, enabled);
      }

    public void addPropertyChangeListener (final @Nonnull PropertyChangeListener listener)
      {
        pcs.addPropertyChangeListener(listener);
      }
  }
