package com.wellebex.core.comm.message.packet.trade.convention;

import com.wellebex.trade.message2.TradeRequest;

/**
 * List of convention entrusts, function 9018 (ConventionEntrustActivity and ConventionWithdrawActivity read 9018 replies).
 */
public final class EntrustListRequest extends TradeRequest {

	public EntrustListRequest() {
		super(9018);
	}

	public final void setQueryType(String queryType) {
		putString("query_type", queryType);
	}
}
