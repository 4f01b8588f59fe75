package com.wellebex.winner.application.hsactivity.trade.items;

/**
 * Callback interface for entrust selection from query list view.
 */
public interface EntrustSelectionCallback {

    /**
     * Called when an entrust item is selected.
     *
     * @param stockCode    Stock code
     * @param stockAccount Stock account
     * @param entrustPrice Entrust price
     */
    void onEntrustSelected(String stockCode, String stockAccount, String entrustPrice);
}
