/*
 * Drives the subscription entrust form. Typing a code of six or more characters triggers a
 * pre-ratio query, and the 8100 reply fills in the name, date, yield and TA number. A 405 reply
 * fills in the available funds. onSubmit reads the code, TA number and amount back from the page
 * and sends an EntrustBalanceRequest, and the 8111 reply shows the serial number and calls
 * onSubmitEx. All state lives in the page's column values, which these methods read and write in
 * that order.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.affiance;

import android.os.Handler;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.a.c.a.a.i.fund.ProdPreRatioQuery;
import com.wellebex.a.c.a.a.i.fund.EntrustBalanceRequest;
import com.wellebex.trade.request4.AssetBalanceRequest;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustBusinessHandler;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.FundOTCEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

/**
 * 类说明: 用户认购
 * 
 */
public class AffianceSubscription extends EntrustBusiness implements
		EntrustBusinessHandler {

	public AffianceSubscription(WinnerTradeEntrustPage page) {
		super(page);
	}

	@Override
	public boolean checkEtcContract() {
		return false;
	}

	/**
	 * The columns are passed in this order, which sets the order of the fields in the confirmation
	 * text.
	 */
	@Override
	public String getEntrustConfirmMsg() {
		return getEntrustPage().getEntrustConfirmMsg(new TradeColumn[] {
				TradeColumn.code, 																						// 基金代码
				TradeColumn.name, 																						// 基金名称
				TradeColumn.date,
				TradeColumn.yield, 																						// 参考收益
				TradeColumn.amount });
	}

	@Override
	public String getListParam() {
		return "prod_code";
	}

	@Override
	public void handleEvent(ResponseEvent event) {
		// Responses are told apart only by function ID; any other ID is ignored.
		if (event.getFunctionId() == 8100) {
			ProdPreRatioQuery request = new ProdPreRatioQuery(event.getMessageBody());
			// The fields are filled only when exactly one record comes back. With zero or several
			// matches the form keeps its previous values, and prodta_no stays cleared from
			// QUERY_CODE.
			if (request.getRecordCount() == 1) {
				getEntrustPage().setValue(TradeColumn.name, 					// 基金名称
						request.getProdName());
				getEntrustPage().setValue(TradeColumn.date,
						request.getProdEndDate());
				getEntrustPage().setValue(TradeColumn.yield, 					// 参考收益
						request.getProdpreRatio());

				getEntrustPage().setValue(TradeColumn.prodta_no,
						request.getProdtaNo());
			}

		} else if (event.getFunctionId() == 405) {
			AssetBalanceRequest request = new AssetBalanceRequest(event.getMessageBody());
			if (request.getRecordCount() > 0) {
				getEntrustPage().setValue(TradeColumn.available_funds,  		// 资金可用余额
						request.getEnableBalance());
			}
		} else if(8111 == event.getFunctionId()) {
			EntrustBalanceRequest request = new EntrustBalanceRequest(event.getMessageBody());
			StringUtils.showPopup(getContext(), "委托成功，委托号：" + request.getSerialNo());
			getEntrustPage().onSubmitEx();
		}
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		return new FundOTCEntrustView(getContext());
	}

	@Override
	public void onEntrustViewAction(EntrustAction entrustAction) {
		switch (entrustAction) {
		// Any action other than these two cases falls out of the switch and does nothing.
		case QUERY_AVAILABLE_FUNDS: {
			TradeRequests.queryMoney(getHandler());
		}
			break;

		case QUERY_CODE: {
			String code = getEntrustPage().getValue(TradeColumn.code);
			// Codes shorter than six characters send no query. For example, "12345" is skipped,
			// while "123456" sends the query.
			if (code != null && code.length() >= 6) {
				TradeRequests.queryProductPreRatio(code,  getHandler());
				// The TA number is cleared as soon as the query goes out, so onSubmit cannot pair
				// a new code with the TA number of the previous product before the 8100 reply
				// refills it.
				getEntrustPage().setValue(TradeColumn.prodta_no,  null); // 清空产品TA编号
			}
		}

			break;
		}
	}

	@Override
	public DatasetPacket onListQuery() {
		return new ProdPreRatioQuery();
	}

	/**
	 * The three values are sent exactly as the page holds them. prodta_no only becomes non-null
	 * after a single-record 8100 reply.
	 */
	@Override
	public void onSubmit() {
		String prodCode = getEntrustPage().getValue(TradeColumn.code);
		String prodtaNo = getEntrustPage().getValue(TradeColumn.prodta_no);
		String balance  = getEntrustPage().getValue(TradeColumn.amount);

		Handler handler = getHandler();
		EntrustBalanceRequest request = new EntrustBalanceRequest();

		request.setProdtaNo(prodtaNo);
		request.setProdCode(prodCode);
		request.setEntrustBalance(balance);
		TradeRequests.sendRequestWithFlag(request, handler, false);
	}

}
