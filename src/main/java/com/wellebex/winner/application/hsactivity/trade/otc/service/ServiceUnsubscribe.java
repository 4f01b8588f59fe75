/*
 * Sets up a table page for cancelling service subscriptions. The list loads with a
 * FundAccountQuery packet, and each row gets an option labelled 退订 in column 0. Choosing a row
 * sends an OriginalAppRequest built from that row's product code, original application number and
 * TA number. The page confirms with 确认退订?, and 10011 is reported as the withdraw function id.
 * handleOtherEvent turns a response with that same id into a success popup.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.service;

import android.os.Handler;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.a.c.a.a.i.product2.FundAccountQuery;
import com.wellebex.a.c.a.a.i.product2.OriginalAppRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.PaymentPriceCallback;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class ServiceUnsubscribe extends AbstractEntrustViewBuilder implements
		PaymentPriceCallback {

	public ServiceUnsubscribe(AbstractTradePage abstractTradePage) {
		super(abstractTradePage);
	}

	@Override
	public String getWithdrawConfirmMsg() {
        return "确认退订?";
	}

	@Override
	public int getWithdrawFunctionId() {
		// Must stay equal to the id checked in handleOtherEvent, or the success popup never shows.
		return 10011;
	}

	@Override
	public void handleOtherEvent(ResponseEvent paramResponseEvent) {
        // Responses with any other function id are ignored here.
        if(10011 ==  paramResponseEvent.getFunctionId()){
        	StringUtils.showPopup(getContext(), "退订成功！");
        }
	}

	@Override
	public TradeOptionAdapter onCreateOptionAdapter() {
        TradeOptionAdapter tradeOptionAdapter = new TradeOptionAdapter(getContext());
        // The option control sits in the first table column and shows the default text below.
        tradeOptionAdapter.setColumnIndex(0);
        tradeOptionAdapter.setDefaultText("退订");
        return tradeOptionAdapter;
	}

	@Override
	public DatasetPacket onCreatePacket() {
        return new FundAccountQuery();
	}

	@Override
	public void onSubmit(int position) {
        // position is the row index in the page's table. The page must be a WinnerTradeTablePage
        // or the cast throws. The row supplies prod_code, original_appno and prodta_no.
        RecordRequest record = ((WinnerTradeTablePage)getPage()).getItem(position);
        String prodCode = record.getString("prod_code");
        String orginalAppNo = record.getString("original_appno");
        String productTANo = record.getString("prodta_no");
        // The reply goes to this builder's handler, and no form is cleared here.
        Handler handler = getHandler();
        OriginalAppRequest request = new OriginalAppRequest();
        request.setProdCode(prodCode);
        request.setOriginalAppno(orginalAppNo);
        request.setProdtaNo(productTANo);
        TradeRequests.sendRequestWithFlag(request, handler, false);
	}

}
