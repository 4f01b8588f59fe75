package com.wellebex.winner.application.hsactivity.trade.strait;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;

final class StraitBuyTextSelectedListener implements AdapterView.OnItemSelectedListener {
    final StraitBuyActivity activity;

    StraitBuyTextSelectedListener(final StraitBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The selected entry is read from the adapter: the row view is null while the spinner is
        // not laid out (clearInputs selects the first entry). Only the exact text "订立" takes the
        // first branch.
        if ("订立".equals(String.valueOf(parent.getItemAtPosition(position)))) {
            activity.setValue(TradeColumn.maxcanlable, "最大可订");
            activity.setValue(TradeColumn.maxcanamount, "- -");
            StraitBuyActivity.requestEnableAmount(activity);
        } else {
            activity.setValue(TradeColumn.maxcanlable, "最大可转");
            // Unlike the reason spinner listener, updateEnableAmountFromList is skipped while
            // mTradeQuery is still null.
            if (activity.mTradeQuery != null) {
                StraitBuyActivity.updateEnableAmountFromList(activity);
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
