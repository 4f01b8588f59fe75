/*
 * Runs on the UI thread for each response message: it dismisses the progress dialog, then acts on
 * the response's function id. For 9603 it reports success, clears the amount field and queries
 * balances again. For 9602 it replaces the activity's currentAccount with the returned records and
 * rebuilds the account list, currency list and balances from them. Any other id is ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.app.AlertDialog;
import android.os.Message;

import com.wellebex.trade.message2.fund.CurrentBalanceInfo;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;

final class TransferResultRunnable
    implements Runnable
{
    final Message message;
    final TransferResultHandler owner;

    TransferResultRunnable(TransferResultHandler handler, Message message)
    {
        owner = handler;
        this.message = message;
    }

    @Override
    public final void run()
    {
        owner.activity.dismissProgressDialog();
        // message.obj must be a ResponseEvent, or this cast throws.
        ResponseEvent event = (ResponseEvent)message.obj;
        switch(event.getFunctionId())
        {
        // transfer done
        case 9603: 
            (new AlertDialog.Builder(owner.activity)).setIcon(android.R.drawable.ic_menu_agenda).setNegativeButton("\u5173\u95ED", null).setTitle("\u4E3B\u8F85\u8D44\u91D1\u5212\u8F6C").setMessage("\u8F6C\u8D26\u6210\u529F\uFF01").show();
            // The amount field is emptied so the next transfer starts blank.
            owner.activity.amountEdit.setText("");
            owner.activity.queryBalances();
            return;

        // account list received
        case 9602: 
            owner.activity.currentAccount = new CurrentBalanceInfo(event.getMessageBody());
            // The adapter is cleared before the empty check, so with zero records it stays empty
            // while the dialog is shown.
            owner.activity.accountAdapter.clear();
            if(owner.activity.currentAccount.getRecordCount() == 0)
            {
                owner.activity.WaringDialogMessage = "\u60A8\u6CA1\u6709\u8D26\u53F7\u4FE1\u606F\uFF01\u8BF7\u786E\u8BA4";
                (new AlertDialog.Builder(owner.activity)).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton("\u5173\u95ED", new NoAccountDialogListener(this)).setTitle("\u4E3B\u8F85\u8D44\u91D1\u5212\u8F6C").setMessage(owner.activity.WaringDialogMessage).show();
                return;
            }
            // clearRecords rewinds the cursor so that moveNext visits every row, starting with the
            // first.
            owner.activity.currentAccount.clearRecords();
            // One label per record, in record order, so an adapter position equals the cursor
            // index that the selection listeners pass to setIndex.
            while(owner.activity.currentAccount.moveNext())
                owner.activity.accountAdapter.add(MultiBankMasterSlaveActivity.getAccountLabel(owner.activity.currentAccount));

            owner.activity.accountAdapter.notifyDataSetChanged();
            // The cursor is set to row 0 so the currency list and showSelectedBalances both read the first
            // account.
            owner.activity.currentAccount.setIndex(0);
            owner.activity.updateCurrencyList(owner.activity.currentAccount);
            owner.activity.showSelectedBalances(owner.activity.currentAccount);
            return;

        default:
            return;
        }
    }
}
