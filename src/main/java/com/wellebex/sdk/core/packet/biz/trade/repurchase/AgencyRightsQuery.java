package com.wellebex.sdk.core.packet.biz.trade.repurchase;

import com.wellebex.trade.message2.TradeRequest;

/**
 * Queries the client's information (function 415), whose account_data holds the account's data
 * flags, in which "O" marks the agency (泉友利) rights.
 */
public final class AgencyRightsQuery extends TradeRequest {

	public AgencyRightsQuery() {
		super(415);
	}

	public final void setQueryType(String queryType) {
		putString("query_type", queryType);
	}
}
