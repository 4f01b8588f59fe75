/*
 * Runs the covered-securities lock and unlock form. QUERY_CODE looks up the typed code, and the
 * 217 reply fills the name and exchange type, then sends an OptionCollateralRequest whose 9130
 * reply shows the movable amount. onSubmit sends an OptionCollateralSubmit, and the 9131 reply
 * shows the entrust number and calls onSubmitEx. The spinner position sets the direction in both
 * requests. onSubmit reads the exchange type stored by the 217 handler, so a code lookup must
 * return before submitting.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.fund.StockInfoRequest;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.option.OptionCollateralRequest;
import com.wellebex.trade.message2.option.OptionCollateralSubmit;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustBusinessHandler;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.OptionCoveredView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.cache.UserSession;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

/**
 * 期权备兑锁定、解锁
 * 
 * 
 */
public class OptionCovered extends EntrustBusiness
		implements EntrustBusinessHandler {

	public OptionCovered(WinnerTradeEntrustPage tradePage) {
		super(tradePage);
	}

	@Override
	public boolean checkEtcContract() {
		return false;
	}

	@Override
	public String getEntrustConfirmMsg() {
		// The confirmation lists the lock or unlock choice, code, name and amount, in that order.
		return getEntrustPage().getEntrustConfirmMsg(new TradeColumn[] {
				TradeColumn.covered, TradeColumn.code, TradeColumn.name,
				TradeColumn.amount });
	}

	@Override
	public String getListParam() {
		return null;
	}

	@Override
	public void handleEvent(ResponseEvent event) {
		// This is the reply to the code lookup sent from onEntrustViewAction, and its body is read
		// as a StockInfoRequest.
		if (event.getFunctionId() == 217) {
			StockInfoRequest info = new StockInfoRequest(event.getMessageBody());
			getEntrustPage().setValue(TradeColumn.name, info.getStockName());
			getEntrustPage().setValue(TradeColumn.type,
					info.getExchangeType());
			
			// The fund accounts come from the current session's attributes, under the same two
			// keys that onSubmit reads.
			UserSession userSession = WinnerApplication.getInstance().getTradeManager().getCurrentSession(); 
			String fundAccountComm = userSession.getAttributes().get("fund_account_comm");
			String fundAccountOpt = userSession.getAttributes().get("fund_account_opt");
			// Even spinner positions send "1" and odd ones send "2": position 0 (lock) gives "1"
			// and position 1 (unlock) gives "2".
			String buySell = getEntrustPage().getSpinner(TradeColumn.covered).getSelectedItemPosition() % 2 == 0 ? "1" : "2";
			// The account sent is the session's first value for this exchange type.
			String sbAccount = userSession.getFirstValue(info.getExchangeType());
			String code = info.getStockCode();
			String type = info.getExchangeType();
			Handler handler = getHandler();
			OptionCollateralRequest req = new OptionCollateralRequest();
			req.setFundAccountComm(fundAccountComm);
			req.setFundAccountOpt(fundAccountOpt);
			req.setStockCode(code);
			req.setEntrustBs(buySell);
			req.setExchangeType(type);
			req.setOptionAccount(sbAccount);
			// The answer to this request arrives as function 9130.
			TradeRequests.sendRequestWithFlag(req, handler, false);
		} else if (9130 == event.getFunctionId()) {
			OptionCollateralRequest data = new OptionCollateralRequest(event.getMessageBody());
			getEntrustPage().setValue(TradeColumn.available_buy_amount, data.getEnableAmount());
		} else if(9131 == event.getFunctionId()){
			// This is the reply to onSubmit. The toast adds the entrust number only when it is
			// non-empty, and onSubmitEx then lets the page finish the submission.
			OptionCollateralSubmit data = new OptionCollateralSubmit(event.getMessageBody());
			String code = data.getEntrustNo();
			StringUtils.showToast(getContext(), "划转成功."
					+ (TextUtils.isEmpty(code) ? "" : (" 委托编号:" + code)));
			getEntrustPage().onSubmitEx();
		}
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		return new OptionCoveredView(getContext());
	}

	@Override
	public void onEntrustViewAction(EntrustAction action) {
		// The item order matters here, because handleEvent and onSubmit turn the selected position
		// into the direction code.
		if (action == EntrustAction.VIEW_INIT) {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getContext(), android.R.layout.simple_spinner_item,
					new String[] { "备兑证券锁定",
							"备兑证券解锁" });
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			getEntrustPage().setSpinnerAdapter(TradeColumn.covered,
					adapter);
		} else if (action == EntrustAction.QUERY_CODE) {
			String code = getEntrustPage().getValue(TradeColumn.code);
			// The answer arrives in handleEvent as function 217.
			TradeRequests.queryByCode(getHandler(), 4, code);
		}

	}

	@Override
	public DatasetPacket onListQuery() {
		return null;
	}


	@Override
	public void onSubmit() {
		UserSession userSession = WinnerApplication.getInstance().getTradeManager().getCurrentSession(); 
		String fundAccount_comm = userSession.getAttributes().get("fund_account_comm");
		String fundAccount_opt = userSession.getAttributes().get("fund_account_opt");
		// The exchange type is the one the 217 handler wrote to the page, so it reflects the
		// latest code lookup.
		String type = getEntrustPage().getValue(TradeColumn.type);
		String opt_fund_account = userSession.getFirstValue(type);//证券账号
		String code = getEntrustPage().getValue(TradeColumn.code);//证券代码
		String buySell = getEntrustPage().getSpinner(TradeColumn.covered).getSelectedItemPosition() % 2 == 0 ? "1" : "2";
		String amount = getEntrustPage().getValue(TradeColumn.amount);
		Handler handler = getHandler();
		OptionCollateralSubmit req = new OptionCollateralSubmit();
		req.setFundAccountComm(fundAccount_comm);
		req.setFundAccountOpt(fundAccount_opt);
		req.setFundAccount(opt_fund_account);
		req.setStockCode(code);
		req.setExchangeType(type);
		req.setEntrustBs(buySell);
		req.setEntrustAmount(amount);
		// The result arrives as function 9131 in handleEvent.
		TradeRequests.sendRequestWithFlag(req, handler, false);
		
	}
}
