/*
 * Builds the request behind a date-range history list. loadHistroy copies the begin and end
 * strings unchanged into a new DateRangeQueryOne packet and returns it without sending it.
 * getGroup reports init_date as the key, matching BankDeliveryHistroy.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.a.c.a.a.i.product.DateRangeQueryOne;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.TradeHistory;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

public class BankTradeDealHistroy extends AbstractEntrustViewBuilder implements TradeHistory {
	
	public BankTradeDealHistroy(AbstractTradePage page) {
		super(page);
	}

	@Override
	public DatasetPacket loadHistroy(String beginDate,
			String endDate) {
		// Nothing checks the dates here, so empty or reversed ranges reach the packet exactly as
		// the page passes them.
		DateRangeQueryOne req = new DateRangeQueryOne();
		req.setBeginDate(beginDate);
		req.setEndDate(endDate);
		return req;
	}

	@Override
	public String getGroup() {
		 return "init_date";
	}
}
