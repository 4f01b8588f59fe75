/*
 * Builds the request behind a date-range history list. loadHistroy copies the two date strings,
 * unchanged, into a new DateRangeQueryTwo packet and returns it without sending it. getGroup
 * reports init_date as the record key, where BankTradeEntrustHistroy and BankPREntrustHistroy
 * report entrust_date.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.a.c.a.a.i.product.DateRangeQueryTwo;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.TradeHistory;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

public class BankDeliveryHistroy extends AbstractEntrustViewBuilder implements TradeHistory {
	
	public BankDeliveryHistroy(AbstractTradePage page) {
		super(page);
	}

	@Override
	public DatasetPacket loadHistroy(String beginDate,
			String endDate) {
		// No check is made on the dates here, so whatever strings the page passes, including empty
		// ones, reach the packet as they are.
		DateRangeQueryTwo req = new DateRangeQueryTwo();
		req.setBeginDate(beginDate);
		req.setEndDate(endDate);
		return req;
	}

	@Override
	public String getGroup() {
		 return "init_date";
	}
}
