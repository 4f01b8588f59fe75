package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.util.Refreshable;

/**
 * Reloads the view on refresh unless a code lookup is pending.
 */
final class TradeNormalEntrustViewRefreshListener implements Refreshable {
    private final TradeNormalEntrustView view;

    TradeNormalEntrustViewRefreshListener(TradeNormalEntrustView view) {
        this.view = view;
    }

    /**
     * While a code lookup is pending a refresh does nothing. Otherwise the inputs are cleared and
     * the accounts reload.
     */
    @Override
    public final void refresh() {
        if (!this.view.codeLookupPending) {
            this.view.reset(false);
        }
    }
}
