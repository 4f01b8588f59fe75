package com.wellebex.winner.application.hsactivity.trade.base.business;

import com.wellebex.winner.application.hsactivity.trade.base.interfaces.TradeHistory;

/**
 * A history page's business (a request for a date range).
 */
public interface HistoryBusiness extends TradeHistory {
}
