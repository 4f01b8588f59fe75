/*
 * Drives the delivery application form shown by JiaoGeApplicationView, turning user actions into
 * trade requests and routing the answers by function id in handleEvent. The QUERY_CODE action
 * sends a code query once the code has at least six characters. Its 217 answer picks the
 * shareholder account for the code's exchange type and sends a follow-up request, while a 403
 * answer fills the product name and available funds. The address action sends a query with that
 * account, and a 314 answer fills the view's address grid. onSubmit builds a DeliverRequest from
 * page values plus static fields set elsewhere, and a 306 answer reports the outcome.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.fund.StockInfoRequest;
import com.wellebex.sdk.protocol.packet.message.trade.request.DeliverRequest;
import com.wellebex.sdk.protocol.packet.message.trade.request.StockAccountRequest;
import com.wellebex.sdk.protocol.message.packet.trade.query.DeliveryQueryRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustBusinessHandler;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.application.widget.SingleChoiceAdapter;
import com.wellebex.winner.cache.UserSession;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;

/**
 * 交割申请
 *
 */
public class JiaoGeApplicationActivity extends EntrustBusiness implements EntrustBusinessHandler {

	public JiaoGeApplicationActivity(WinnerTradeEntrustPage winnerListPage) {
		super(winnerListPage);
	}

	/**
	 * Created in onCreateEntrustMain and used by the 314 branch to attach the address adapter; it
	 * is null until the view has been created.
	 */
	private JiaoGeApplicationView contentView;

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		contentView = new JiaoGeApplicationView(getContext(), this);
		return contentView;
	}

	@Override
	public boolean checkEtcContract() {
		return false;
	}

	@Override
	public void onSubmit() {
		String code = this.getEntrustPage().getValue(TradeColumn.code);
		String amount = this.getEntrustPage().getValue(TradeColumn.amount);
		String date = this.getEntrustPage().getValue(TradeColumn.date);
		// stockAccount is only set by the 217 answer, so it has no value until a code query has
		// been answered.
		getHandler();
          // The delivery type and the chosen address come from static fields shared with the view
          // and SingleChoiceAdapter, so they hold whatever the form last set, and they overwrite
          // this object's own fields on every submit.
          deliveryType = JiaoGeApplicationView.deliveryType;
         deliveryAddress = SingleChoiceAdapter.currentValue;
		DeliverRequest request = new DeliverRequest();
		request.setStockNo("");
		request.setStockCode(code);
		request.setDeliverUnit("");
		request.setDeliverAmount(amount);
		request.setDeliverType(deliveryType);
		request.setDiliverDate(date);
		request.setStockAccount(stockAccount);
		// Per the view's comment, "01" is pickup and sends only the selected address, and "02" is
		// mail and sends the address, contact and receiver; any other type sends neither.
		if (deliveryType.equals("01")) {
			request.setDeliverAddress(deliveryAddress);
		} else if (deliveryType.equals("02")) {
			String express_address = getEntrustPage().getValue(TradeColumn.expressAddress);
			String contract = this.getEntrustPage().getValue(TradeColumn.contract);
			String receiver = this.getEntrustPage().getValue(TradeColumn.receiver);
			request.setExpressAddress(express_address);
			request.setContract(contract);
			request.setReceiver(receiver);
		}
		TradeRequests.sendRequestWithFlag(request, this.getHandler(), false);

	}

	@Override
	public String getEntrustConfirmMsg() {
		// The columns to confirm depend on the checked radio button; if neither is checked the
		// result is null, and the pickup check runs last, so it wins if both were checked.
		String msg = null;
		RadioButton youjiType = (RadioButton)getEntrustPage().getView(TradeColumn.expressType) ;
		RadioButton zhitiType = (RadioButton)getEntrustPage().getView(TradeColumn.zitiType) ;
		if(youjiType.isChecked()){
			TradeColumn[] tradecolulms = new TradeColumn[]{TradeColumn.code , TradeColumn.name, TradeColumn.available_funds, TradeColumn.amount, TradeColumn.date, TradeColumn.expressAddress,
					TradeColumn.contract, TradeColumn.receiver};
			 msg = getEntrustPage().getEntrustConfirmMsg(tradecolulms);
		}
		if(zhitiType.isChecked()){
			TradeColumn[] tradecolulms = new TradeColumn[]{TradeColumn.code , TradeColumn.name, TradeColumn.available_funds, TradeColumn.amount, TradeColumn.date, TradeColumn.deliveryAddress};
			 msg = getEntrustPage().getEntrustConfirmMsg(tradecolulms);
		}
			
		return msg;
	}

	@Override
	public DatasetPacket onListQuery() {
		return null;
	}

	@Override
	public String getListParam() {
		return null;
	}

	@Override
	public void onEntrustViewAction(EntrustAction action) {
		switch (action) {
		case QUERY_CODE:
			String code = getEntrustPage().getValue(
					TradeColumn.code);
			// Shorter codes send nothing, so typing "12345" waits and "123456" triggers the query;
			// a null code also sends nothing.
			if (null != code && code.length() >= 6) {
				TradeRequests.queryByCode(getHandler(),
						0, code);
			}
			break;
		case ADDR_GET:
			// The account sent here is the one picked by the last 217 answer.
			StockAccountRequest req = new StockAccountRequest();

			req.setStockAccount(stockAccount);

			TradeRequests.sendRequestWithFlag(req, getHandler(), false);
			break;
		}
	}

	/**
	 * Refilled on each 314 answer and handed to the new adapter.
	 */
	private ArrayList<String> addressList = new ArrayList<String>();

	private String stockAccount;

	private String deliveryType = "01";
	private String deliveryAddress;


	@Override
	public void handleEvent(ResponseEvent e) {
		// 查询交易接口回应
		if (217 == e.getFunctionId()) {
			// 代码查询应答
			StockInfoRequest stockRequest = new StockInfoRequest(e.getMessageBody());
			// 无记录
			if (stockRequest.getRecordCount() <= 0) {
				// An unknown code returns here before stockAccount is assigned, so the account
				// from an earlier successful query is kept.
				StringUtils.showToast("无此产品代码！");
				return;
			}
			UserSession userSession = WinnerApplication.getInstance()
					.getCacheManager().getUserSession();
			String str_stockType = stockRequest.getExchangeType();
			// 根据市场获取已有的股东账户
			stockAccount = userSession.getFirstValue(str_stockType);
			// The code is read from the page again rather than from the answer, so it is whatever
			// the field holds when the 217 answer arrives.
			TradeRequests.sendTransferRequest(true, getHandler(),
					getEntrustPage().getValue(TradeColumn.code), stockAccount,
					false, str_stockType, "", "1");

		} else if (403 == e.getFunctionId()) {

			DeliveryQueryRequest requ = new DeliveryQueryRequest(e.getMessageBody());
			// Error numbers are parsed as integers: "-1" shows the error info and clears the code
			// field, while "0" or an empty value carries on; a non-numeric value makes
			// Integer.valueOf throw NumberFormatException.
			String resultStr = requ.getErrorNo();
			// 返回错误信息
			if (!TextUtils.isEmpty(resultStr)
					&& Integer.valueOf(resultStr) < 0) {
				resultStr = requ.getErrorInfo();
				StringUtils.showPopup(getContext(), resultStr);
				EditText code = (EditText) this.getEntrustPage().getView(
						TradeColumn.code);
				code.setText("");
				return;
			}
			// With no records, the name and funds fields keep their previous values; with records,
			// focus moves to the amount field for the next input.
			if (requ.getRecordCount() > 0) {
				String stock_name = requ.getStockName();
				getEntrustPage().setValue(TradeColumn.name, stock_name);
				String available_funds = requ.getEnableBalance();
				getEntrustPage().setValue(TradeColumn.available_funds,
						available_funds);
				EditText amount = (EditText) this.getEntrustPage().getView(
						TradeColumn.amount);
				amount.requestFocus();
			}

		} else if (306 == e.getFunctionId()) {
			// 交割申请提交应答
			DeliverRequest request = new DeliverRequest(e.getMessageBody());
			String resultStr = request.getErrorNoOrEmpty();
			// 返回错误信息
			if (!TextUtils.isEmpty(resultStr)
					&& Integer.valueOf(resultStr) < 0) {
				resultStr = request.getErrorInfo() + "\n交割申请失败!";
				StringUtils.showPopup(getContext(), resultStr);
				return;
			}
			StringUtils.showPopup(getContext(), "交割申请提交成功");
			// After a successful submit, the page's onSubmitEx runs and focus returns to the code
			// field when it exists.
			this.getEntrustPage().onSubmitEx();
			EditText code = (EditText) this.getEntrustPage().getView(
					TradeColumn.code);
			if (code != null) {
				code.requestFocus();
			}

		} else if (314 == e.getFunctionId()) {
			// 交割地址查询应答
			StockAccountRequest request = new StockAccountRequest(e.getMessageBody());

			// Emptied first so addresses from an earlier answer never mix in; with zero records
			// the list ends empty and no new adapter is set.
			addressList.clear();
			if (request.getRecordCount() > 0) {
				for (int i = 0; i < request.getRecordCount(); i++) {
					request.setIndex(i);
					String address = request.getDeliverAddress();
					addressList.add(address);
				}

				SingleChoiceAdapter adapter = new SingleChoiceAdapter(
						getContext(), addressList);
				contentView.setAddressAdapter(adapter);

			}

		}

	}

}
