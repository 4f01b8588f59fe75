package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.cache.SecurityQuote;

/**
 * Callback interface for entry actions and search results.
 */
public interface TradeEntrustCallback {

    void reset();

    /**
     * The spinner listeners call this with an empty code.
     */
    void search(String code);

    void showQuote(SecurityQuote quote);

    void refresh();

    void setCode(String code);
}
