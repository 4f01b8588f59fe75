/*
 * Left-button callback that opens the buy agreement dialog on the buy-entrust screen.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.application.widget.LeftClickListener;

final class BuyEntrustOnceCallback
implements LeftClickListener {
    boolean dispatched = false;
    final BuyEntrustActivity activity;

    BuyEntrustOnceCallback(BuyEntrustActivity buyEntrustActivity) {
        this.activity = buyEntrustActivity;
    }

    @Override
    public final void onLeftClick() {
        // Only the first click shows the dialog; the flag is never reset, so later clicks on this
        // instance return at once.
        if (this.dispatched) {
            return;
        }
        this.dispatched = true;
        this.activity.showBuyAgreementDialog();
    }
}
