/*
 * Handles withdrawing entrusts: it supplies 10414 as the withdraw function id and shows a success
 * toast when a response with that same id reaches handleOtherEvent. It creates no query packet,
 * confirm message or option adapter itself, since each of these returns null, and onSubmit does
 * nothing for a selected row.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.PaymentPriceCallback;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;
import com.wellebex.winner.util.StringUtils;

public class SecuritiesWithdraw extends AbstractEntrustViewBuilder implements PaymentPriceCallback {
	public SecuritiesWithdraw(AbstractTradePage tradePage) {
		super(tradePage);
	}

	@Override
	public void handleOtherEvent(ResponseEvent event) {
		// Only a response with id 10414 shows the toast; responses with any other id are ignored
		// here.
		if ( 10414 == event.getFunctionId()) {
			StringUtils.showToast(getContext(), "撤单委托成功！");
		}
	}

	@Override
	public DatasetPacket onCreatePacket() {
		return null;
	}

	@Override
	public void onSubmit(int index) {
	}


	@Override
	public int getWithdrawFunctionId() {
		// This value must match the id checked in handleOtherEvent, otherwise a successful
		// withdraw shows no toast, so change both together.
		return 10414;
	}

	@Override
	public String getWithdrawConfirmMsg() {
		return null;
	}

	@Override
	public TradeOptionAdapter onCreateOptionAdapter() {
		return null;
	}

}
