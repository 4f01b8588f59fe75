/*
 * Builds the entrust history query for a date range: loadHistroy copies the begin and end dates
 * into a new DateRangeSpan and returns it without sending it, and getGroup names entrust_date as
 * the grouping field.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.fund.message.DateRangeSpan;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.TradeHistory;

public class SecuritiesTradeEntrustHistroy extends AbstractEntrustViewBuilder implements TradeHistory {

	public SecuritiesTradeEntrustHistroy(AbstractTradePage tradePage) {
		super(tradePage);
	}

	@Override
	public String getGroup() {
		return "entrust_date";
	}

	@Override
	public DatasetPacket loadHistroy(String beginDate, String endDate) {	
        DateRangeSpan request = new DateRangeSpan(); 
        // The dates are stored as given, with no format or order check here, and the packet is
        // only returned, not sent.
        request.setBeginDate(beginDate); 
        request.setEndDate(endDate);
        return request;

	}

}
