/*
 * Builds the deal history query for a date range: loadHistroy copies the begin and end dates into
 * a new DateRangeRequest and returns it without sending it, and getGroup names init_date as the
 * grouping field.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.fund.message.DateRangeRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.TradeHistory;

public class SecuritiesTradeDealHistroy extends AbstractEntrustViewBuilder implements TradeHistory {
	public SecuritiesTradeDealHistroy(AbstractTradePage tradePage) {
		super(tradePage);
	}

	@Override
	public String getGroup() {
		return "init_date";
	}

	@Override
	public DatasetPacket loadHistroy(String beginDate, String endDate) {
		DateRangeRequest packet = new DateRangeRequest();
		// The dates are stored as given, with no format or order check here.
		packet.setBeginDate(beginDate);
		packet.setEndDate(endDate);
		return packet;
	}

}
