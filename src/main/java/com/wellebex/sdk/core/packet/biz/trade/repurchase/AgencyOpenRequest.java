package com.wellebex.sdk.core.packet.biz.trade.repurchase;

import com.wellebex.trade.message2.TradeRequest;

/**
 * Opens the agency (泉友利) rights of the account, function 251; its reply is handled by
 * FzQuanyouliResponseHandler's 251 branch.
 */
public final class AgencyOpenRequest extends TradeRequest {

	public AgencyOpenRequest() {
		super(251);
	}
}
