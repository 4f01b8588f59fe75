/*
 * Confirm button of the trading main screen's logout dialog: shows a logout-success toast, then
 * makes the screen exit trading.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.application.widget.LeftClickListener;
import com.wellebex.winner.util.StringUtils;

final class TradeLogoutCallback
implements LeftClickListener {
    final TradeMainActivity activity;

    TradeLogoutCallback(TradeMainActivity tradeMainActivity) {
        this.activity = tradeMainActivity;
    }

    @Override
    public final void onLeftClick() {
        StringUtils.showToast("注销成功");
        this.activity.exitTrade();
    }
}
