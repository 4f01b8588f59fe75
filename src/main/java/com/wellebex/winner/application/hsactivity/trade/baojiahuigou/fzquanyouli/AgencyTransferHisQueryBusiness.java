/*
 * Builds the date-range packet for a history list. loadHistroy puts the two date strings into a
 * DateRangeRequest and returns it without sending it. getGroup reports init_date as this list's
 * group column.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.packet.stock.DateRangeRequest;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.TradeHistory;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

public class AgencyTransferHisQueryBusiness extends AbstractEntrustViewBuilder implements TradeHistory {

	public AgencyTransferHisQueryBusiness(AbstractTradePage context) {
		super(context);
	}

	@Override
	public DatasetPacket loadHistroy(String beginDate, String endDate) {
		DateRangeRequest dateRangeRequest = new DateRangeRequest();
		dateRangeRequest.setBeginDate(beginDate);
		dateRangeRequest.setEndDate(endDate);
		// The packet is returned to the caller, which is responsible for sending it.
		return dateRangeRequest;
	}

	@Override
	public String getGroup() {
		return "init_date";
	}

}
