/*
 * Lets an Android view trigger an action: each click calls the wrapped action's actionPerformed,
 * whichever view was clicked.
 */
package it.valladex.ui.android.view;

import android.view.View;

import it.valladex.javax.swing.Action;

import javax.annotation.Nonnull;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class ViewOnClickListenerAdapter implements View.OnClickListener
  {
    @Nonnull
    private final Action action;

    @Override
    public void onClick (final @Nonnull View view)
      {
        action.actionPerformed();
      }
  }
