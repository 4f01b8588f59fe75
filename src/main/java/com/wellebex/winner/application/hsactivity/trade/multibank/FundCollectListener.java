/*
 * Button callback for a one-step collection. It takes the checked row of accountData as the main
 * account and sends one transfer per row listed in failedIndexes, moving that row's
 * collect_balance in its money_type into the main account. It shares the accountData cursor with
 * the activity, resets the totalCount and doneCount counters for the batch, and records each
 * returned request id against its row index in requestIds.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.wellebex.winner.net.TradeRequests;

import java.util.Iterator;

final class FundCollectListener
    implements DialogInterface.OnClickListener
{
    final MultiBankFastTransferActivity activity;

    FundCollectListener(MultiBankFastTransferActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // A last checked row of -1 means no main account is picked, so a warning dialog is shown
        // and nothing is sent.
        if(activity.accountAdapter.getLastCheckedRow() == -1)
        {
            activity.WaringDialogMessage = "\u4E3B\u8D26\u53F7\u4E0D\u5B58\u5728!";
            (new AlertDialog.Builder(activity)).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton("\u786E\u5B9A", null).setTitle("\u4E00\u952E\u6C47\u96C6").setMessage(activity.WaringDialogMessage).show();
            return;
        }
        activity.accountData.setIndex(activity.accountAdapter.getLastCheckedRow());
        // Read before the loop, because the loop moves the shared cursor away from the main row.
        final String mainFundAcct = activity.accountData.getString("fund_account");
        activity.showProgressDialog();
        activity.totalCount = activity.failedIndexes.size();
        activity.doneCount = 0;
        // Send one transfer request per account into the main account
        for(Iterator iterator = activity.failedIndexes.iterator(); iterator.hasNext();)
        {
            int index = ((Integer)iterator.next()).intValue();
            activity.accountData.setIndex(index);
            String fundAccount = activity.accountData.getString("fund_account");
            String collectBalance = activity.accountData.getString("collect_balance");
            String moneyType = activity.accountData.getString("money_type");
            activity.requestIds.put(TradeRequests.sendFundAmount(fundAccount, mainFundAcct, collectBalance, moneyType, activity.transferListener), index);
        }

    }
}
