/*
 * Left-button callback that only re-enables the OK button on the buy-entrust screen.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.application.widget.LeftClickListener;

final class BuyEntrustRetryCallback
implements LeftClickListener {
    final BuyEntrustActivity activity;

    BuyEntrustRetryCallback(BuyEntrustActivity buyEntrustActivity) {
        this.activity = buyEntrustActivity;
    }

    @Override
    public final void onLeftClick() {
        this.activity.setOkEnabled(true);
    }
}
