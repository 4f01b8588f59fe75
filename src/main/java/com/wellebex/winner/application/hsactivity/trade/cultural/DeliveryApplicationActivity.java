/*
 * Runs the delivery-application form as an entrust business plugged into a WinnerTradeEntrustPage.
 * A code of at least six characters triggers a lookup. Its 217 reply resolves the exchange type
 * and the session's account for that market, then sends a follow-up query whose 403 reply fills
 * the name and available funds. onSubmit sends a DeliverRequest with the account saved in the 217
 * step, and the 306 reply reports success or failure. The list and contract hooks return null or
 * false.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.fund.StockInfoRequest;
import com.wellebex.sdk.protocol.packet.message.trade.request.DeliverRequest;
import com.wellebex.sdk.protocol.message.packet.trade.query.DeliveryQueryRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustBusinessHandler;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.cache.UserSession;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class DeliveryApplicationActivity extends EntrustBusiness implements
		EntrustBusinessHandler {
	/**
	 * Set only when a 217 lookup returns records. onSubmit sends whatever value it holds, so it is
	 * null before any successful lookup and otherwise belongs to the last code found.
	 */
	private String stockAccount;

	public DeliveryApplicationActivity(WinnerTradeEntrustPage tradePage) {
		super(tradePage);
	}

	@Override
	public boolean checkEtcContract() {
		return false;
	}

	@Override
	public String getEntrustConfirmMsg() {
		TradeColumn[] columns = new TradeColumn[] {
				TradeColumn.code,
				TradeColumn.name,
				TradeColumn.available_funds,
				TradeColumn.amount,
				TradeColumn.date };
		return getEntrustPage().getEntrustConfirmMsg(columns);
	}

	@Override
	public String getListParam() {
		return null;
	}

	@Override
	public void handleEvent(ResponseEvent event) {
		switch (event.getFunctionId()) {
		case 217:
			StockInfoRequest queryRequest = new StockInfoRequest(
					event.getMessageBody());
			if (queryRequest.getRecordCount() > 0) {
				UserSession session = WinnerApplication
						.getInstance().getCacheManager()
						.getUserSession();
				String marketNo = queryRequest.getExchangeType();

				// The account is the session's first value for the returned exchange type, and
				// that same exchange type is passed on to the follow-up query.
				stockAccount = session.getFirstValue(marketNo);
				TradeRequests.sendTransferRequest(
						true,
						getHandler(),
						getEntrustPage()
								.getValue(
										TradeColumn.code),
						stockAccount,
						false,
						marketNo, "",
						1 + "");
			} else {
				// An unknown code sends no follow-up query and leaves the name and funds fields as
				// they were.
				StringUtils.showToast("输入的代码不存在！");
				return;
			}
			break;
		case 403:
			DeliveryQueryRequest tiRequest = new DeliveryQueryRequest(
					event.getMessageBody());
			if (tiRequest.getRecordCount() > 0) {
				getEntrustPage().setValue(
						TradeColumn.name,
						tiRequest.getStockName());
				String availableFunds = tiRequest.getEnableBalance();
				getEntrustPage().setValue(
						TradeColumn.available_funds,
						availableFunds);
			} else {
				StringUtils.showPopup(getContext(), "输入的代码不存在！");
				return;
			}
			break;
		case 306:
			DeliverRequest delivery = new DeliverRequest(
					event.getMessageBody());
			String error_code = delivery.getErrorNoOrEmpty();
			// Only a non-empty error number that parses to a negative value counts as failure. An
			// empty, zero or positive number is treated as success.
			if (!TextUtils.isEmpty(error_code)
					&& Integer.valueOf(error_code) < 0) {
				StringUtils
						.showPopup(getContext(), delivery.getErrorInfo()
								+ "\n提货申请失败!");
			} else {
				StringUtils.showPopup(getContext(), "提货申请提交成功");
				// After success the page's submit follow-up runs, and focus returns to the code
				// field, when the page has one, ready for the next application.
				getEntrustPage().onSubmitEx();
				EditText code = (EditText) getEntrustPage()
						.getView(TradeColumn.code);
				if (code != null) {
					code.requestFocus();
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		return new DeliveryApplicationView(getContext(),
				this);
	}

	@Override
	public void onEntrustViewAction(EntrustAction action) {
		switch (action) {
		case QUERY_CODE:
			String code = getEntrustPage().getValue(
					TradeColumn.code);
			// Shorter input is ignored: "12345" sends nothing, while "123456" sends the lookup.
			if (code != null && code.length() >= 6) {
				TradeRequests.queryByCode(
						getHandler(), 0, code);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public DatasetPacket onListQuery() {
		return null;
	}

	@Override
	public void onSubmit() {
		String code = getEntrustPage().getValue(TradeColumn.code);
		String amount = getEntrustPage().getValue(TradeColumn.amount);
		String date = getEntrustPage().getValue(TradeColumn.date);
		Handler handler = getHandler();
		DeliverRequest req = new DeliverRequest();
		// Stock number and delivery unit are sent empty and the delivery type is fixed to "01".
		// Code, amount and date are taken straight from the page fields.
		req.setStockNo("");
		req.setStockCode(code);
		req.setDeliverUnit("");
		req.setDeliverAmount(amount);
		req.setDeliverType("01");
		req.setDiliverDate(date);
		req.setStockAccount(stockAccount);
		TradeRequests.sendRequestWithFlag(req, handler, false);
	}

}
