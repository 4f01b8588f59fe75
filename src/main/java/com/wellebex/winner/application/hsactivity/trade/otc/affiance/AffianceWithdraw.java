/*
 * Handles cancelling orders from a table page. onSubmit takes the row at the given index and sends
 * an AllotOrderRequest built from that row's allot, product and TA numbers. An 8112 reply shows a
 * success popup. The table's data request is a FundAccountInfoQuery.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.affiance;

import android.os.Handler;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.a.c.a.a.i.fund.FundAccountInfoQuery;
import com.wellebex.a.c.a.a.i.fund.AllotOrderRequest;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.PaymentPriceCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;

public class AffianceWithdraw extends AbstractEntrustViewBuilder implements PaymentPriceCallback {

	public AffianceWithdraw(AbstractTradePage page) {
		super(page);
	}

	@Override
	public String getWithdrawConfirmMsg() {
		return null;
	}

	@Override
	public int getWithdrawFunctionId() {
		return 0;
	}

	@Override
	public void handleOtherEvent(ResponseEvent event) {
		// Only function ID 8112 is acted on here; any other event reaching this hook is ignored.
		if (8112 == event.getFunctionId()) {
			StringUtils.showPopup(getContext(), "撤单委托成功！");
		}
	}

	@Override
	public TradeOptionAdapter onCreateOptionAdapter() {
		return null;
	}

	@Override
	public DatasetPacket onCreatePacket() {
		return new FundAccountInfoQuery();
	}

	/**
	 * The page must be a WinnerTradeTablePage, or the cast throws ClassCastException. The index
	 * must also be valid for that table's items.
	 */
	@Override
	public void onSubmit(int index) {
		RecordRequest record = ((WinnerTradeTablePage) getPage()).getItem(index);
		// The three values are read by column name from the record, so the table rows must carry
		// allot_no, prod_code and prodta_no for the request to be filled in.
		String allotNo = record.getString("allot_no");
		String prodCode = record.getString("prod_code");
		String prodtaNo = record.getString("prodta_no");

		Handler handler = getHandler();
		AllotOrderRequest request = new AllotOrderRequest();
		request.setProdtaNo(prodtaNo);
		request.setProdCode(prodCode);
		request.setAllotNo(allotNo);
		
		// The result does not come back here; it arrives later as an event, and the 8112 case
		// above reports success.
		TradeRequests.sendRequestWithFlag(request, handler, false);
	}

}
