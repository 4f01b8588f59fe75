/*
 * Code input listener that forwards each text change unchanged to the view's notifyInputChanged,
 * passing the same character sequence with no filtering.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.application.hsactivity.base.spec.CodeInputListener;

/**
 * Forwards text changes to the view.
 */
final class TradeNormalEntrustViewTextListener implements CodeInputListener {
    private final TradeNormalEntrustView view;

    TradeNormalEntrustViewTextListener(TradeNormalEntrustView view) {
        this.view = view;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence) {
        this.view.notifyInputChanged(charSequence);
    }
}
