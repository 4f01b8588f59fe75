/*
 * Mutable pair of a TradeColumn and a code string, both public fields with no checks.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;

public final class TradeEntry {

	public TradeEntry(TradeColumn order, String code){
		this.order = order;
		this.code = code;
	}
	
	public TradeColumn order;
	public String code;
}
