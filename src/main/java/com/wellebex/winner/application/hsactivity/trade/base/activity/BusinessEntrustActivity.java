/*
 * Keeps the available-amount field in step with the entered price. Price changes from order
 * details, or a valid price with a full-length stock code, send a transfer request. A reply with
 * function id 300 then sets the enable amount, falling back to "0" when the reply has no records
 * or carries an error.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Bundle;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.request4.EntrustQueryResult;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class BusinessEntrustActivity extends EntrustBusinessActivity {
	@Override
	protected void onInputPrice(String price) {
		// The reply comes back through responseCallback; the stock code, account, exchange type
		// and entrust property are read from tradeView at call time.
		TradeRequests.sendTransferRequest(false, responseCallback, tradeView.getStockCode(), tradeView.getStockAccount(), false, tradeView.getExchangeType(), tradeView.getEntrustProp(), price);
	}

	@Override
	protected final void onOrderDetails(String stock, String buy45, String buy23, String sell23, String Price) {
		super.onOrderDetails(stock, buy45, buy23, sell23, Price);
		// The last order-detail price refreshes the amount at once, without the price and
		// code-length checks that onEntrustPrice applies.
		onInputPrice(Price);
	}

	@Override
	protected boolean handleOtherMessage(ResponseEvent event) {
		if (300 == event.getFunctionId()) {
			EntrustQueryResult request = new EntrustQueryResult(event.getMessageBody());
			String errorNo = request.getErrorNo();
			// Only a reply with at least one record and an empty or "0" error number is read, and
			// row 0 is selected first; anything else shows "0".
			if (request.getRecordCount() > 0 && (StringUtils.isEmpty(errorNo) || "0".equals(errorNo))) {
				request.setIndex(0);
				tradeView.setEnableAmount(request.getEnableAmount());
			} else {
				tradeView.setEnableAmount("0");
			}
		} else {
			return false;
		}
		return true;
	}

	@Override
	protected final void onEntrustPrice(String Price) {
		super.onEntrustPrice(Price);
		float fPrice = 0;
		try {
			// The price is read back from the view rather than from the argument; text that does
			// not parse ends the method without sending.
			fPrice = Float.parseFloat(tradeView.getPrice());
		} catch (Exception e) {
			return;
		}
		// Prices under 0.00001, such as 0, send nothing.
		if (0.00001 > fPrice) {
			return;
		}
		// the expected code length depends on the trade mode
		int nlen = 6;
		if (WinnerApplication.getInstance().getTaskManager().isOptionMode()) {
			nlen = 5;
		}
		// Only a complete code triggers the request; for example a 5-character code is sent in
		// option mode but not otherwise, where 6 are expected.
		if (tradeView.getStockCode().length() == nlen) {
			onInputPrice(tradeView.getPrice());
		}
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
	}

}
