/*
 * When the user cancels the spinner dialog, sets the holder's reference to null so it drops the
 * closed dialog.
 */
package com.wellebex.hybrid.plugins;

import android.content.DialogInterface;

final class SpinnerCancelListener implements DialogInterface.OnCancelListener
{
  final SpinnerDialogTask task;
  SpinnerCancelListener(SpinnerDialogTask task)
  {
    this.task = task;
  }

  public final void onCancel(DialogInterface dialog)
  {
    this.task.holder.spinnerDialog = null;
  }
}
