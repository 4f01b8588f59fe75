/*
 * Response handler for the master/slave transfer screen: each message is passed to a
 * TransferResultRunnable on the UI thread, completion dismisses the progress dialog, and an error
 * shows a dialog whose close button finishes the activity.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.app.AlertDialog;
import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.DataResponseHandler;

final class TransferResultHandler extends DataResponseHandler
{
    final MultiBankMasterSlaveActivity activity;

    TransferResultHandler(MultiBankMasterSlaveActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onComplete()
    {
        activity.dismissProgressDialog();
    }

    @Override
    public final void onMessage(Message message)
    {
        // The runnable touches views and dialogs, so it must run on the UI thread rather than on
        // the thread delivering the message.
        activity.runOnUiThread(new TransferResultRunnable(this, message));
    }

    @Override
    protected final void onError(ResponseEvent event)
    {
        (new AlertDialog.Builder(activity)).setIcon(android.R.drawable.ic_menu_agenda).setNegativeButton("\u5173\u95ED", new CloseActivityListener(this)).setTitle("\u4E3B\u8F85\u8D44\u91D1\u5212\u8F6C").setMessage(event.getErrorInfo()).show();
    }
}
