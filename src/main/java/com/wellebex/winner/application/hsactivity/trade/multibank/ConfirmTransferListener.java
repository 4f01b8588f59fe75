/*
 * Confirmation-dialog callback that sends one transfer between the two accounts picked in
 * MultiBankMasterSlaveActivity, using the amount fixed at construction and the currency code held
 * in pendingAmount.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.content.DialogInterface;

import com.wellebex.winner.net.TradeRequests;

final class ConfirmTransferListener
    implements DialogInterface.OnClickListener
{
    final MultiBankMasterSlaveActivity activity;
    final String transferAmount;

    ConfirmTransferListener(MultiBankMasterSlaveActivity activity, String amount)
    {
        this.activity = activity;
        transferAmount = amount;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        activity.showProgressDialog();
        // Both fund accounts are read through the one shared cursor, so each read must follow its
        // own setIndex: the target row is read first, then the source row.
        activity.currentAccount.setIndex(activity.inSelectedPos);
        String targetAccount = activity.currentAccount.getFundAccount();
        activity.currentAccount.setIndex(activity.outSelectedPos);
        TradeRequests.sendFundAmount(activity.currentAccount.getFundAccount(), targetAccount, transferAmount, activity.pendingAmount, activity.refreshListener);
    }
}
