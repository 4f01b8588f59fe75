/*
 * Code input listener that passes every text change straight to the view's notifyPriceChanged,
 * using the same character sequence it received, with no filtering or checks.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.application.hsactivity.base.spec.CodeInputListener;

/**
 * Forwards text changes to the view.
 */
final class TradeNormalEntrustTextListener implements CodeInputListener {
    private final TradeNormalEntrustProtocolView view;

    TradeNormalEntrustTextListener(TradeNormalEntrustProtocolView view) {
        this.view = view;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence) {
        this.view.notifyPriceChanged(charSequence);
    }
}
