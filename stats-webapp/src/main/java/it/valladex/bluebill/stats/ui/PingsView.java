/*
 * Receives from a controller the presentation model of the pings to show, and is locked with a
 * notification while they load.
 */
package it.valladex.bluebill.stats.ui;

import it.valladex.role.ui.PresentationModel;
import it.valladex.util.ui.UserNotification;

import javax.annotation.Nonnull;

public interface PingsView
  {
    public void populate (@Nonnull PresentationModel pingsPM);

    public void lock (@Nonnull UserNotification notification);

    public void unlock();
  }
