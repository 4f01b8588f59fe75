/*
 * Currency spinner callback that stores the chosen currency's code in the activity's
 * pendingAmount; ConfirmTransferListener later sends that value as the currency argument of the
 * transfer.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.util.StringUtils;

final class MoneyTypeSelectedListener
    implements android.widget.AdapterView.OnItemSelectedListener
{
    final MultiBankMasterSlaveActivity activity;

    MoneyTypeSelectedListener(MultiBankMasterSlaveActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // Kept as a string because sendFundAmount takes it in the same slot that
        // FundCollectListener fills with money_type.
        activity.pendingAmount = String.valueOf(StringUtils.getCurrencyCode(activity.currencyAdapter.getItem(position)));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent)
    {
    }
}
