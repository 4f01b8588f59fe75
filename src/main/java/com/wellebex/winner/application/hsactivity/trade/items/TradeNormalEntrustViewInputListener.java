/*
 * Code input listener with an empty onTextChanged body, so text changes routed to it leave the
 * entrust view and its state untouched.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.application.hsactivity.base.spec.CodeInputListener;

/**
 * Ignores text changes.
 */
final class TradeNormalEntrustViewInputListener implements CodeInputListener {
    private final TradeNormalEntrustView view;

    TradeNormalEntrustViewInputListener(TradeNormalEntrustView view) {
        this.view = view;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence) {
    }
}
