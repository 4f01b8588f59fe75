package com.wellebex.winner.application.hsactivity.trade.base.interfaces;

/**
 * Marks a trade page.
 */
public interface TradePage {
}
