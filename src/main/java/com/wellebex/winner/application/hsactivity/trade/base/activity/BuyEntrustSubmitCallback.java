/*
 * Left-button callback that opens the sell agreement dialog on the buy-entrust screen.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.application.widget.LeftClickListener;

final class BuyEntrustSubmitCallback
implements LeftClickListener {
    boolean dispatched = false;
    final BuyEntrustActivity activity;

    BuyEntrustSubmitCallback(BuyEntrustActivity buyEntrustActivity) {
        this.activity = buyEntrustActivity;
    }

    @Override
    public final void onLeftClick() {
        // Only the first click opens the dialog; this instance ignores later clicks because the
        // flag is never reset.
        if (this.dispatched) {
            return;
        }
        this.dispatched = true;
        this.activity.showSellAgreementDialog();
    }
}
