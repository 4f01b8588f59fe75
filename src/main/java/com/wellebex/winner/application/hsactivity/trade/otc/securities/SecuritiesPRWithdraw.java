/*
 * Backs a withdraw page whose list comes from a FundAccountQuery. onSubmit reads the chosen row's
 * prod_code, prodta_no and allot_no, then sends them as an AllotNoMessage. Replies with function
 * id 10414, which also matches getWithdrawFunctionId, show a success popup.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.os.Handler;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.trade.fund.message.AllotNoMessage;
import com.wellebex.trade.fund.message.FundAccountQuery;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.PaymentPriceCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class SecuritiesPRWithdraw extends AbstractEntrustViewBuilder implements PaymentPriceCallback {

	public SecuritiesPRWithdraw(AbstractTradePage page) {
		super(page);
	}

	@Override
	public DatasetPacket onCreatePacket() {
		return new FundAccountQuery();
	}

	@Override
	public TradeOptionAdapter onCreateOptionAdapter() {
		return null;
	}

	@Override
	public void onSubmit(int indexInList) {
		// The page must be a WinnerTradeTablePage, or this cast throws ClassCastException.
		// indexInList must also be a valid row of that page.
		RecordRequest record = ((WinnerTradeTablePage) getPage())
				.getItem(indexInList);
		// All three values are read from the row by field name and sent as they are.
		String prodCode = record.getString("prod_code");
		String prodtaNo = record.getString("prodta_no");
		String allotNo = record.getString("allot_no");

		// 发送撤单请求
		Handler handler = getHandler();
		// The request carries prodta_no, prod_code and allot_no, and is sent with the flag
		// argument set to false.
		AllotNoMessage request = new AllotNoMessage();
		request.setProdtaNo(prodtaNo);
		request.setProdCode(prodCode);
		request.setAllotNo(allotNo);
		TradeRequests.sendRequestWithFlag(request, handler, false);
	}

	@Override
	public String getWithdrawConfirmMsg() {
		return null;
	}

	@Override
	public int getWithdrawFunctionId() {
		// This id must match the one checked in handleOtherEvent, since both refer to 10414.
		return 10414;
	}

	@Override
	public void handleOtherEvent(ResponseEvent event) {
		// Only the 10414 reply shows the success popup, and other replies are dropped.
		if (10414 == event.getFunctionId()) {
			StringUtils.showPopup(getContext(), "撤单委托成功！");
		}
	}
}
