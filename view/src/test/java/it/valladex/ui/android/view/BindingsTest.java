/*
 * Robolectric tests of Bindings. One binds a Button to an action and checks label, enabled state
 * and click; the other binds a ListView to a PresentationModelAdapter and checks that clicks run
 * only the actions children carry. Both count runs in the performed field, which starts at zero in
 * each test because JUnit creates a new instance per test.
 */
package it.valladex.ui.android.view;

import android.app.Activity;
import android.widget.Button;
import android.widget.ListView;

import it.valladex.javax.swing.Action;
import it.valladex.role.ui.PresentationModel;
import it.valladex.ui.android.widget.PresentationModelAdapter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest
  {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private int performed;

    private final Action action = new Action("Save")
      {
        @Override
        public void actionPerformed()
          {
            performed++;
          }
      };

    @Test
    public void must_bind_a_button_to_an_action()
      {
        final Button button = new Button(activity);
        activity.setContentView(button);
        // Disabled before binding, so the assertion below shows the binding takes the current
        // state.
        action.setEnabled(false);
        Bindings.bind(button, action);
        assertEquals("Save", button.getText().toString());
        assertFalse(button.isEnabled());

        action.setEnabled(true);
        // Idles the main looper so any task queued by the change has run before the check.
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(button.isEnabled());
        button.performClick();
        assertEquals(1, performed);
      }

    @Test
    public void must_perform_the_action_of_the_clicked_item()
      {
        final ListView listView = new ListView(activity);
        final List<PresentationModel> children = List.of(new PresentationModel("a", List.of(), null),
                                                         new PresentationModel("b", List.of(), action));
        Bindings.bind(listView, new PresentationModelAdapter(new PresentationModel("list", children, null)));
        // Position 0 has no action and must do nothing; position 1 carries the counting action, so
        // one run in all.
        listView.performItemClick(null, 0, 0);
        listView.performItemClick(null, 1, 1);
        assertEquals(1, performed);
      }
  }
