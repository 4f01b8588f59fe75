/*
 * Builds the date-range request for an entrust history list. Rows are grouped by entrust_date, and
 * the caller sends the returned packet.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.fund.message.FundDateRangeQuery;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.TradeHistory;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

public class SecuritiesPREntrustHistroy extends AbstractEntrustViewBuilder implements TradeHistory {

	public SecuritiesPREntrustHistroy(AbstractTradePage page) {
		super(page);
	}
	
	@Override
	public String getGroup() {
		// History rows are grouped by entrust_date.
		return "entrust_date";
	}

	@Override
	public DatasetPacket loadHistroy(String beginDate, String endDate) {
		// The two dates are copied unchanged into a new FundDateRangeQuery, with no check on their
		// order.
		FundDateRangeQuery packet = new FundDateRangeQuery();
		packet.setBeginDate(beginDate);
		packet.setEndDate(endDate);
		return packet;
	}
}
