/*
 * When the user cancels the progress dialog, clears the holder's reference to it, so the holder
 * never keeps a cancelled dialog.
 */
package com.wellebex.hybrid.plugins;

import android.content.DialogInterface;

final class ProgressBarCancelListener implements DialogInterface.OnCancelListener
{
  final ProgressBarDialogTask task;
  ProgressBarCancelListener(ProgressBarDialogTask task)
  {
    this.task = task;
  }

  public final void onCancel(DialogInterface dialog)
  {
    this.task.holder.progressDialog = null;
  }
}
