package com.wellebex.core.comm.message.packet.trade.convention;

import com.wellebex.trade.message2.TradeRequest;

/**
 * Historical convention entrusts between two dates, function 9090.
 */
public final class HisEntrustRequest extends TradeRequest {

	public HisEntrustRequest() {
		super(9090);
	}

	public final void setBeginDate(String beginDate) {
		putString("begin_date", beginDate);
	}

	public final void setEndDate(String endDate) {
		putString("end_date", endDate);
	}
}
