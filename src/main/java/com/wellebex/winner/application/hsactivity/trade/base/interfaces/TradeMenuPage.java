package com.wellebex.winner.application.hsactivity.trade.base.interfaces;

/**
 * Marks a trade menu page (a TradeMainActivity that opens its functions itself).
 */
public interface TradeMenuPage {
}
