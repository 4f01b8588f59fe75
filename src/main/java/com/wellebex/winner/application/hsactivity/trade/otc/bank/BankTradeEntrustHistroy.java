/*
 * Builds the request behind a date-range history list. loadHistroy puts the begin and end strings
 * into a new DateRangeQueryThree packet and returns it without sending it. getGroup reports
 * entrust_date as the key, the same as BankPREntrustHistroy.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.a.c.a.a.i.product.DateRangeQueryThree;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.TradeHistory;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

public class BankTradeEntrustHistroy extends AbstractEntrustViewBuilder implements
		TradeHistory {

	@Override
	public DatasetPacket loadHistroy(String beginDate, String endDate) {
		// The packet is built fresh for each range, so earlier queries leave nothing behind in it.
		DateRangeQueryThree packet = new DateRangeQueryThree();
		packet.setBeginDate(beginDate);
		packet.setEndDate(endDate);
		return packet;
	}

	public BankTradeEntrustHistroy(AbstractTradePage page) {
		super(page);
	}

	@Override
	public String getGroup() {
		return "entrust_date";
	}

}
