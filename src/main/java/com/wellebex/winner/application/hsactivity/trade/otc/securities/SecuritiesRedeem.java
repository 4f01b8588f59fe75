/*
 * Handles a redemption entrust for an OTC product. Once the code field holds at least six
 * characters, onEntrustViewAction sends a product query and an enable-amount query. handleEvent
 * fills name, end date, yield and TA number from a single-record 10400 reply, and fills available
 * shares from a 10451 reply. onSubmit sends code, TA number and amount as an AmountSerialMessage,
 * and the 10413 reply shows the serial number in a toast and then calls onSubmitEx on the page.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.protocol.message.DatasetPacket;
import android.os.Handler;
import android.text.TextUtils;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.fund.message.AmountSerialMessage;
import com.wellebex.trade.fund.message.EnableAmountQuery;
import com.wellebex.trade.fund.message.ProdInfoMessage;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustBusinessHandler;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.FundOTCEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class SecuritiesRedeem extends EntrustBusiness implements
		EntrustBusinessHandler {

	public SecuritiesRedeem(WinnerTradeEntrustPage entrustPage) {
		super(entrustPage);
	}

	@Override
	public String getEntrustConfirmMsg() {
		// The confirm text is built from these five columns in this order, so a column missing
		// from the array is not shown to the user.
		return getEntrustPage().getEntrustConfirmMsg(
				new TradeColumn[] { TradeColumn.code, TradeColumn.name,
						TradeColumn.date, TradeColumn.yield, TradeColumn.amount });
	}

	@Override
	public boolean checkEtcContract() {
		return false;
	}

	@Override
	public String getListParam() {
		return "prod_code";
	}

	@Override
	public void handleEvent(ResponseEvent event) {
		
		if(event.getFunctionId() == 10400){
			  ProdInfoMessage request = new ProdInfoMessage(event.getMessageBody());
			  // Fields are filled only when the reply has exactly one record; a reply with zero or
			  // several records leaves the previous name, date, yield and TA number unchanged.
			  if(request.getRecordCount() == 1){
				  getEntrustPage().setValue(TradeColumn.name,request.getProdName());
				  getEntrustPage().setValue(TradeColumn.date, request.getProdEndDate());
				  getEntrustPage().setValue(TradeColumn.yield, request.getProdpreRatio());
				  getEntrustPage().setValue(TradeColumn.prodta_no,request.getProdtaNo());
			  }
		}else if (10451 == event.getFunctionId()){
			  EnableAmountQuery query = new EnableAmountQuery(event.getMessageBody());
			   String amount = query.getEnableAmount();
			  // A null or empty enable amount is shown as "0", so the available-shares field never
			  // stays blank after a 10451 reply.
			  if(TextUtils.isEmpty(amount)){
				  amount = "0";
			  }
			  getEntrustPage().setValue(TradeColumn.available_shares, amount);
		}else if (10413 == event.getFunctionId()) {
			AmountSerialMessage bm = new AmountSerialMessage(event.getMessageBody());
			StringUtils.showToast(getContext(), "委托成功，委托号：" + bm.getSerialNo());
			getEntrustPage().onSubmitEx();
		}
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		FundOTCEntrustView view = new FundOTCEntrustView(getContext());
		view.setFieldText(TradeColumn.available_shares, R.string.available_share);
		view.setFieldText(TradeColumn.amount, R.string.redeem_amount);
		return view;
	}

	@Override
	public void onEntrustViewAction(EntrustAction action) {
		switch (action) {
		case QUERY_CODE:
			String code = getEntrustPage().getValue(TradeColumn.code);
			// No query is sent for a null code or one shorter than six characters; for example,
			// "00012" waits for a sixth character, while longer codes pass.
			if (code == null || code.length() < 6) {
				break;
			}
			TradeRequests.sendAndReturnMoney(code, getHandler());
			TradeRequests.queryEnableAmount(code, getHandler());
			// The TA number is cleared after the queries are sent, so until a 10400 reply sets it
			// again, onSubmit cannot send the TA number of an earlier code.
			getEntrustPage().setValue(TradeColumn.prodta_no, null);
			break;
		default:
			break;
		}
	}

	@Override
	public DatasetPacket onListQuery() {
		// The list query here is an EnableAmountQuery, while SecuritiesSubscription uses a
		// ProdInfoMessage.
		return new EnableAmountQuery();
	}

	@Override
	public void onSubmit() {
		// Values are sent exactly as read, with no check here; prodta_no is still null if no
		// single-record 10400 reply has arrived since the last code query.
		String prodCode = getEntrustPage().getValue(TradeColumn.code);
        String prodTaNo = getEntrustPage().getValue(TradeColumn.prodta_no);
        String amount = getEntrustPage().getValue(TradeColumn.amount);
        
        Handler handler = getHandler();
        AmountSerialMessage packet = new AmountSerialMessage();
		packet.setProdtaNo(prodTaNo);
        packet.setProdCode(prodCode);
        packet.setAmount(amount);
        TradeRequests.sendRequestWithFlag(packet, handler, false);
	}

}
