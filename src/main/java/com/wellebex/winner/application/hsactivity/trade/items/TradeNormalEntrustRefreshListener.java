package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.util.Refreshable;

/**
 * Reloads the view on refresh unless a stock is selected.
 */
final class TradeNormalEntrustRefreshListener implements Refreshable {
    private final TradeNormalEntrustProtocolView view;

    TradeNormalEntrustRefreshListener(TradeNormalEntrustProtocolView view) {
        this.view = view;
    }

    /**
     * While a stock is selected a refresh does nothing. Otherwise the inputs are cleared and the
     * accounts reload.
     */
    @Override
    public final void refresh() {
        if (!this.view.stockSelected) {
            this.view.reset(false);
        }
    }
}
