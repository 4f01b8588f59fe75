/*
 * Source-account spinner callback: it moves the shared currentAccount cursor to the picked row,
 * shows that row's balance with the flag true (the target listener passes false), and records the
 * row as outSelectedPos, which ConfirmTransferListener and TransferClickListener read.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.view.View;
import android.widget.AdapterView;

final class SourceAccountSelectedListener
    implements android.widget.AdapterView.OnItemSelectedListener
{
    final MultiBankMasterSlaveActivity activity;

    SourceAccountSelectedListener(MultiBankMasterSlaveActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        activity.currentAccount.setIndex(position);
        activity.showAccountBalance(activity.currentAccount, true);
        activity.outSelectedPos = position;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent)
    {
    }
}
