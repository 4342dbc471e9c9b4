/*
 * Adapts a presentation model's children to an Android list. Count and items are read from the
 * children on every call, each row is a TextView showing its child's owner, and the listener it
 * hands out runs the clicked child's action, if any. Nothing is cached, so rows follow the
 * children as they are when Android asks.
 */
package it.valladex.ui.android.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import it.valladex.javax.swing.Action;
import it.valladex.role.ui.PresentationModel;

import javax.annotation.Nonnull;

import lombok.RequiredArgsConstructor;

/**
 * A list of the children of a presentation model, each shown as the text of the object it presents.
 */
@RequiredArgsConstructor
public class PresentationModelAdapter extends BaseAdapter
  {
    @Nonnull
    private final PresentationModel presentationModel;

    @Override
    public int getCount()
      {
        return presentationModel.getChildren().size();
      }

    @Override @Nonnull
    public PresentationModel getItem (final int position)
      {
        return presentationModel.getChildren().get(position);
      }

    @Override
    public long getItemId (final int position)
      {
        // Positions double as ids, so an id stays with its child only while the children keep
        // their order.
        return position;
      }

    @Override @Nonnull
    public View getView (final int position, final View convertView, final @Nonnull ViewGroup parent)
      {
        // Reuses the recycled view when Android offers a TextView, else creates one in the
        // parent's context.
        final TextView view = (convertView instanceof TextView) ? (TextView)convertView : new TextView(parent.getContext());
        // String.valueOf turns a null owner into the text "null" instead of throwing.
        view.setText(String.valueOf(getItem(position).getOwner()));
        return view;
      }

    @Nonnull
    public AdapterView.OnItemClickListener getOnItemClickListener()
      {
        return (parent, view, position, id) ->
          {
            final Action action = getItem(position).getAction();

            if (action != null)
              {
                action.actionPerformed();
              }
          };
      }
  }
