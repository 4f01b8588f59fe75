/*
 * Sets up a table page for cancelling service orders. The list loads with a FundActionRequest
 * whose action_in is "1", and each row gets an option labelled 撤销 in column 0. Choosing a row
 * sends an AllotProdRequest built from that row's product code and allot number. The page confirms
 * with 确认撤销?, and 10012 is reported as the withdraw function id. handleOtherEvent turns a response
 * with that same id into a success popup.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.service;

import android.os.Handler;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.a.c.a.a.i.product2.AllotProdRequest;
import com.wellebex.a.c.a.a.i.product2.FundActionRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.PaymentPriceCallback;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

/**
 * 服务档业务 - 撤销
 */
public class ServiceWithdraw extends AbstractEntrustViewBuilder implements PaymentPriceCallback {

	public ServiceWithdraw(AbstractTradePage abstractTradePage) {
		super(abstractTradePage);
	}

	@Override
	public String getWithdrawConfirmMsg() {
        return "确认撤销?";
	}

	@Override
	public int getWithdrawFunctionId() {
		// Must stay equal to the id checked in handleOtherEvent, or the success popup never shows.
		return 10012;
	}

	@Override
	public void handleOtherEvent(ResponseEvent paramResponseEvent) {
        // Responses with any other function id are ignored here.
        if(10012 ==  paramResponseEvent.getFunctionId()){
        	StringUtils.showPopup(getContext(), "撤销成功！");
        }
	}

	@Override
	public TradeOptionAdapter onCreateOptionAdapter() {
        TradeOptionAdapter tradeOptionAdapter = new TradeOptionAdapter(getContext());
        // The option control sits in the first table column and shows the default text below.
        tradeOptionAdapter.setColumnIndex(0);
        tradeOptionAdapter.setDefaultText("撤销");
        return tradeOptionAdapter;
	}

	@Override
	public DatasetPacket onCreatePacket() {
        FundActionRequest fundActionRequest= new FundActionRequest();
        // The list packet is built fresh on each call, with this action value set before it is
        // returned.
        fundActionRequest.setActionIn("1");
        return fundActionRequest;
	}

	@Override
	public void onSubmit(int position) {
        // position is the row index in the page's table, and the cast needs a
        // WinnerTradeTablePage. allot_no together with prod_code identifies the entry to cancel.
        RecordRequest record = ((WinnerTradeTablePage)getPage()).getItem(position);
        String prodCode = record.getString("prod_code");
        String allotNo = record.getString("allot_no");
        // Unlike the unsubscribe flow, no TA number is read from the row or sent with the request.
        Handler handler = getHandler();
        //撤销业务请求（一键业务撤销）
        AllotProdRequest allotProdRequest = new AllotProdRequest();
        allotProdRequest.setProdCode(prodCode);
        allotProdRequest.setAllotNo(allotNo);
        TradeRequests.sendRequestWithFlag(allotProdRequest, handler, false);
	}

}
