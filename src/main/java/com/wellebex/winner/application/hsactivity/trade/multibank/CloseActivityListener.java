/*
 * Dialog button callback that finishes the activity of the given TransferResultHandler; that
 * handler's error dialog uses it for its close button.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.content.DialogInterface;

final class CloseActivityListener
    implements DialogInterface.OnClickListener
{
    final TransferResultHandler owner;

    CloseActivityListener(TransferResultHandler handler)
    {
        owner = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        owner.activity.finish();
    }
}
