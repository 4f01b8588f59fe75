/*
 * Builds the date-range request for a history list and names init_date as the field its rows are
 * grouped by. The caller supplies both dates and sends the returned packet.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.fund.message.DateRangeQuery;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.TradeHistory;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

public class SecuritiesDeliveryHistroy extends AbstractEntrustViewBuilder implements TradeHistory {

	public SecuritiesDeliveryHistroy(AbstractTradePage page) {
		super(page);
	}
	@Override
	public String getGroup() {
		// Rows are grouped by the init_date field of each record.
		return "init_date";
	}

	@Override
	public DatasetPacket loadHistroy(String beginDate, String endDate) {
		// A fresh DateRangeQuery is built on each call. Both dates are passed through as given,
		// with no check on order or format.
		DateRangeQuery packet = new DateRangeQuery();
		packet.setBeginDate(beginDate);
		packet.setEndDate(endDate);
		return packet;
	}

}
