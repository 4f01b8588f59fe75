/*
 * Maps the three currency tab titles, mt_RenMinBi, mt_MeiYuan and mt_GangBi, to indexes 0, 1 and 2
 * passed to STMoneyActivity.selectMoneyType; any other title id is ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.widget.TabSelectListener;

final class MoneyTypeListener implements TabSelectListener {
    final STMoneyActivity activity;

    MoneyTypeListener(STMoneyActivity moneyActivity) {
        activity = moneyActivity;
    }

    @Override
    public final void onTabSelected(int titleId) {
        if (titleId == R.string.mt_RenMinBi) {
            activity.selectMoneyType(0);
        } else if (titleId == R.string.mt_MeiYuan) {
            activity.selectMoneyType(1);
        } else if (titleId == R.string.mt_GangBi) {
            activity.selectMoneyType(2);
        }
    }
}
