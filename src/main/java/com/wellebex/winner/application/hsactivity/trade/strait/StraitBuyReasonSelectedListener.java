package com.wellebex.winner.application.hsactivity.trade.strait;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;

final class StraitBuyReasonSelectedListener implements AdapterView.OnItemSelectedListener {
    final StraitBuyActivity activity;

    StraitBuyReasonSelectedListener(final StraitBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the exact text "订立" takes the first branch; every other choice switches the label
        // to "最大可转" and calls updateEnableAmountFromList.
        if (activity.getSpinner(TradeColumn.reason).getSelectedItem().toString().equals("订立")) {
            activity.setValue(TradeColumn.maxcanlable, "最大可订");
            // The amount shows "- -" before requestEnableAmount runs.
            activity.setValue(TradeColumn.maxcanamount, "- -");
            StraitBuyActivity.requestEnableAmount(activity);
        } else {
            activity.setValue(TradeColumn.maxcanlable, "最大可转");
            StraitBuyActivity.updateEnableAmountFromList(activity);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
