/*
 * Supplies the history query for transaction type "01" over the caller's date range and groups the
 * returned rows by their init_date field.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.sdk.protocol.packet.message.trade.request.TransHistoryRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.TradeHistory;

public class GoldIntoApplyEntrustHistroy extends AbstractEntrustViewBuilder implements TradeHistory {
	public GoldIntoApplyEntrustHistroy(AbstractTradePage tradePage) {
		super(tradePage);
	}

	@Override
	public String getGroup() {
		return "init_date";
	}
	@Override
	public DatasetPacket loadHistroy(String startDate, String endDate) {
		TransHistoryRequest request = new TransHistoryRequest();
		// Start and end dates go to the request as given; their format is left to the caller.
		request.setTransType("01");
		request.setStartDate(startDate);
		request.setEndDate(endDate);
		return request;
	}

}
