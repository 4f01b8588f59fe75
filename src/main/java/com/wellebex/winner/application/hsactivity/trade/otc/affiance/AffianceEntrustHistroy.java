/*
 * Supplies a trade-history page with a date-range request built from the start and end dates the
 * caller chooses, and names the column used to group the result rows.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.affiance;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.a.c.a.a.i.fund.FundDateRangeQuery;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.TradeHistory;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

public class AffianceEntrustHistroy extends AbstractEntrustViewBuilder
		implements TradeHistory {

	public AffianceEntrustHistroy(AbstractTradePage page) {
		super(page);
	}

	/**
	 * The name is returned as a fixed column key, so it has to match a field present in the
	 * records that the history query returns.
	 */
	@Override
	public String getGroup() {
		return "entrust_date";
	}

	/**
	 * Both dates go into the FundDateRangeQuery exactly as given; this method neither checks their
	 * format nor checks that the start comes before the end.
	 */
	@Override
	public DatasetPacket loadHistroy(String startDate, String endDate) {
		FundDateRangeQuery request = new FundDateRangeQuery();
		request.setStartDate(startDate);
		request.setEndDate(endDate);

		return request;
	}

}
