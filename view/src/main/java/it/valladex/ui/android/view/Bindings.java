/*
 * Connects Android widgets to model objects: a button takes its click handler, enabled state and
 * label from an action and keeps the enabled state in step with it, while a list view gets an
 * adapter and that adapter's item click listener.
 */
package it.valladex.ui.android.view;

import android.widget.Button;
import android.widget.ListView;

import it.valladex.javax.swing.Action;
import it.valladex.ui.android.widget.PresentationModelAdapter;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.annotation.Nonnull;

public final class Bindings 
  {
    public static void bind (final @Nonnull Button button, final @Nonnull Action action)
      {
        button.setOnClickListener(new ViewOnClickListenerAdapter(action));
        button.setEnabled(action.isEnabled());
        // The label is read once from the action's "Name" value, which must be a String or the
        // cast fails.
        button.setText((String)action.getValue("Name"));
        action.addPropertyChangeListener(new PropertyChangeListener()
          {
            @Override
            public void propertyChange (final @Nonnull PropertyChangeEvent event)
              {
                // Only "enabled" changes reach the button, so a later name change leaves the label
                // as it was.
                if ("enabled".equals(event.getPropertyName()))
                  {
                    // The change may come from any thread: update the button on its own thread
                    button.post(new Runnable()
                      {
                        @Override
                        public void run()
                          {
                            // Re-reading the action here, not the event's new value, means the
                            // latest state wins when several posts queue up.
                            button.setEnabled(action.isEnabled());
                          }
                      });
                  }
              }
          });
      }
    
    public static void bind (final @Nonnull ListView listView, final @Nonnull PresentationModelAdapter listAdapter)
      {
        listView.setAdapter(listAdapter);
        // The click listener comes from the same adapter, so item handling stays with the adapter
        // that supplies the rows.
        listView.setOnItemClickListener(listAdapter.getOnItemClickListener());
      }
    
    private Bindings()
      {
      }
  }
