/*
 * Builds the request behind a date-range history list. loadHistroy puts the begin and end strings
 * into a new FundDateRangeRequest and returns it without sending it. getGroup reports entrust_date
 * as the key, the same key BankTradeEntrustHistroy reports.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.a.c.a.a.i.product.FundDateRangeRequest;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.TradeHistory;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

public class BankPREntrustHistroy extends AbstractEntrustViewBuilder implements
		TradeHistory {

	@Override
	public DatasetPacket loadHistroy(String beginDate, String endDate) {
		// A new packet is built on each call, so repeated range changes never share state between
		// requests.
		FundDateRangeRequest packet = new FundDateRangeRequest();
		packet.setBeginDate(beginDate);
		packet.setEndDate(endDate);
		return packet;
	}

	public BankPREntrustHistroy(AbstractTradePage page) {
		super(page);
	}

	@Override
	public String getGroup() {
		return "entrust_date";
	}

}
