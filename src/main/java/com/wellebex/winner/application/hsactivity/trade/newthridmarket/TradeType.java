package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

/**
 * Kind of a quoted order, handed to the confirm pages as the "tradeType" extra: intention buy and
 * sale (IB, IS), fixed-price buy and sale (HB, HS), the OB/OS pair of the entrust form and the
 * share-transfer pages' buy and sale (EB, ES).
 */
public enum TradeType {
	IB, IS, HB, HS, OB, OS, EB, ES
}
