/*
 * Dismisses the dialog, then reports an OK result with the value 2 to the owner's callback id, so
 * the caller can tell this button from the one that sends 3.
 */
package com.wellebex.hybrid.plugins;

import android.content.DialogInterface;

import com.wellebex.hybrid.api.PluginResult;
import com.wellebex.hybrid.plugin.PluginStatus;

final class NegativeClickListener implements DialogInterface.OnClickListener
{
  final PluginOwner owner;
  NegativeClickListener(PluginOwner owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // Dismissal comes first, so the dialog is already closed when the result is delivered.
    dialog.dismiss();
    this.owner.plugin.sendResult(new PluginResult(PluginStatus.OK, 2), this.owner.callbackId);
  }
}
