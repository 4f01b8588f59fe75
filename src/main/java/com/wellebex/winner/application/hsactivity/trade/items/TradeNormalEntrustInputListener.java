/*
 * Code input listener whose onTextChanged body is empty, so any text change routed to it leaves
 * the view and its state exactly as they were.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.application.hsactivity.base.spec.CodeInputListener;

/**
 * Ignores text changes.
 */
final class TradeNormalEntrustInputListener implements CodeInputListener {
    private final TradeNormalEntrustProtocolView view;

    TradeNormalEntrustInputListener(TradeNormalEntrustProtocolView view) {
        this.view = view;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence) {
    }
}
