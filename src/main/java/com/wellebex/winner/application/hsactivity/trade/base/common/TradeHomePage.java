package com.wellebex.winner.application.hsactivity.trade.base.common;

/**
 * Marks the trade home page, the trade main menu.
 */
public interface TradeHomePage {
}
