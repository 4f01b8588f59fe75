/*
 * Shows a spinner dialog with the given title and message, and stores it in the shared holder.
 */
package com.wellebex.hybrid.plugins;

import android.app.ProgressDialog;

import com.wellebex.hybrid.api.HybridHost;

final class SpinnerDialogTask implements Runnable
{
  final Notification ownerHolder;
  final Notification holder;
  final HybridHost plugin;
  final String title;
  final String message;

  SpinnerDialogTask(Notification ownerHolder, Notification holder, HybridHost plugin, String title, String message)
  {
    this.ownerHolder = ownerHolder;
    this.holder = holder;
    this.plugin = plugin;
    this.title = title;
    this.message = message;
  }

  public final void run()
  {
    // The two true flags make the dialog indeterminate and cancelable, and the cancel listener
    // clears holder.spinnerDialog again.
    this.holder.spinnerDialog = ProgressDialog.show(this.plugin.getContext(), this.title, this.message, true, true , new SpinnerCancelListener(this));
  }
}
