/*
 * Creates a cancelable horizontal progress dialog from the host's context and shows it. The dialog
 * is stored in the shared holder so other code can reach it, and it starts at 0 of 100.
 */
package com.wellebex.hybrid.plugins;

import android.app.ProgressDialog;

import com.wellebex.hybrid.api.HybridHost;

final class ProgressBarDialogTask implements Runnable
{
  final Notification ownerHolder;
  final Notification holder;
  final HybridHost plugin;
  final String title;
  final String message;

  ProgressBarDialogTask(Notification ownerHolder, Notification holder, HybridHost plugin, String title, String message)
  {
    this.ownerHolder = ownerHolder;
    this.holder = holder;
    this.plugin = plugin;
    this.title = title;
    this.message = message;
  }

  public final void run()
  {
    // The dialog is stored in the holder before it is shown, so the holder's reference exists from
    // the start.
    this.holder.progressDialog = new ProgressDialog(this.plugin.getContext());
    this.holder.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    this.holder.progressDialog.setTitle(this.title);
    this.holder.progressDialog.setMessage(this.message);
    this.holder.progressDialog.setCancelable(true);
    // The range is 0 to 100, so progress values set later are percentages.
    this.holder.progressDialog.setMax(100);
    this.holder.progressDialog.setProgress(0);
    // Cancelling sets holder.progressDialog back to null, so the holder drops a dialog the user
    // has cancelled.
    this.holder.progressDialog.setOnCancelListener(new ProgressBarCancelListener(this));
    this.holder.progressDialog.show();
  }
}
