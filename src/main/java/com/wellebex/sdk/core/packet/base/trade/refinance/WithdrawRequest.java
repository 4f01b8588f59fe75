package com.wellebex.sdk.core.packet.base.trade.refinance;

import com.wellebex.trade.message2.TradeRequest;

/**
 * Withdraws a convention entrust by its pre-apply id, function 9017.
 */
public final class WithdrawRequest extends TradeRequest {

	public WithdrawRequest() {
		super(9017);
	}

	public final void setPreapplyId(String preapplyId) {
		putString("preapply_id", preapplyId);
	}
}
