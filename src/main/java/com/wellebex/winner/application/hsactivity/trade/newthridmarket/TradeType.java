package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

/**
 * Kind of a quoted order, handed to the confirm pages as the "tradeType" extra: intention buy and
 * sale (IB, IS) and fixed-price buy and sale (HB, HS).
 */
public enum TradeType {
	IB, IS, HB, HS
}
