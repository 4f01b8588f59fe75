package com.wellebex.core.comm.message.packet.trade.convention;

import com.wellebex.trade.message2.TradeRequest;

/**
 * Historical convention contracts between two dates, function 9091.
 */
public final class HisContractRequest extends TradeRequest {

	public HisContractRequest() {
		super(9091);
	}

	public final void setBeginDate(String beginDate) {
		putString("begin_date", beginDate);
	}

	public final void setEndDate(String endDate) {
		putString("end_date", endDate);
	}
}
