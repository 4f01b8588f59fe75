/*
 * Target-account spinner callback: it moves the shared currentAccount cursor to the picked row,
 * shows that row's balance with the flag false (the source listener passes true), and records the
 * row as inSelectedPos, which ConfirmTransferListener and TransferClickListener read.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.view.View;
import android.widget.AdapterView;

final class TargetAccountSelectedListener
    implements android.widget.AdapterView.OnItemSelectedListener
{
    final MultiBankMasterSlaveActivity activity;

    TargetAccountSelectedListener(MultiBankMasterSlaveActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        activity.currentAccount.setIndex(position);
        activity.showAccountBalance(activity.currentAccount, false);
        activity.inSelectedPos = position;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent)
    {
    }
}
