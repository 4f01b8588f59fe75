/*
 * Right-button callback that only re-enables the OK button on the buy-entrust screen.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.application.widget.RightClickListener;

final class BuyEntrustRefreshListener
implements RightClickListener {
    final BuyEntrustActivity activity;

    BuyEntrustRefreshListener(BuyEntrustActivity buyEntrustActivity) {
        this.activity = buyEntrustActivity;
    }

    @Override
    public final void onRightClick() {
        this.activity.setOkEnabled(true);
    }
}
