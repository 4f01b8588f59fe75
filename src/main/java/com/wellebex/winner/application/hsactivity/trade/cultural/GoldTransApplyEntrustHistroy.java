/*
 * Supplies the history query for transaction type "02" over the caller's date range and groups the
 * returned rows by init_date.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.sdk.protocol.packet.message.trade.request.TransHistoryRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.TradeHistory;

public class GoldTransApplyEntrustHistroy extends AbstractEntrustViewBuilder implements TradeHistory {
	public GoldTransApplyEntrustHistroy(AbstractTradePage tradePage) {
		super(tradePage);
	}

	@Override
	public String getGroup() {
		return "init_date";
	}
	
	@Override
	public DatasetPacket loadHistroy(String startDate, String endDate) {
		TransHistoryRequest request = new TransHistoryRequest();
		// The only difference from GoldIntoApplyEntrustHistroy is this type code, which decides
		// which transfers are returned.
		request.setTransType("02");
		request.setStartDate(startDate);
		request.setEndDate(endDate);
		return request;
	}

}
