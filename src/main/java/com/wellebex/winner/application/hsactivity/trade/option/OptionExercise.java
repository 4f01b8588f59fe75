/*
 * Drives the option exercise entrust page. VIEW_INIT attaches the contract listener and sends a
 * position query, and the 9123 reply is stored in mPosition. QUERY_CODE then looks up the typed
 * underlying, and its 217 reply filters the stored positions down to that stock code to fill the
 * contract spinner. Picking a contract asks for the exercisable amount. onSubmit sends the
 * exercise order, and its 9111 reply shows a toast and calls onSubmitEx. Fund balance is fetched
 * separately on QUERY_AVAILABLE_FUNDS. mPosition is the only state shared between these steps.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.fund.StockInfoRequest;
import com.wellebex.trade.message2.option.FundBalanceQuery;
import com.wellebex.trade.message2.option.OptionOrderRequest;
import com.wellebex.trade.message2.option.OptionOrderSubmit;
import com.wellebex.trade.message2.option.OptionPositionQuery;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustBusinessHandler;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustEventHandler;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.OptionExerciseView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OptionExercise extends EntrustBusiness implements EntrustBusinessHandler,EntrustEventHandler{
    
	/**
	 * A single listener instance, created with the object and attached to the contract spinner on
	 * VIEW_INIT.
	 */
	private AdapterView.OnItemSelectedListener mExecProvLis = new ExerciseContractListener(this);
	/**
	 * Assigned only by the 9123 response. The 217 branch reads it, and finds no rows until the
	 * position query has answered.
	 */
	private OptionPositionQuery mPosition;

	public OptionExercise(WinnerTradeEntrustPage entrustPage) {
		super(entrustPage);
	}

	@Override
	public boolean checkEtcContract() {
		return false;
	}

	@Override
	public String getEntrustConfirmMsg() {
		// The confirm text lists code, contract, name and amount, in that order.
		TradeColumn[] entrustConfirms = new TradeColumn[]{ TradeColumn.code,
				TradeColumn.contract, TradeColumn.name, TradeColumn.amount
				};
		return getEntrustPage().getEntrustConfirmMsg(entrustConfirms);
	}

	@Override
	public String getListParam() {
		return null;
	}

	@Override
	public boolean handleErrorEvent(ResponseEvent event) {
		// A failed amount query shows 0 and returns true to mark the error handled. Any other
		// function id returns false and is left to the caller.
		if (9110 == event.getFunctionId())
		{
			getEntrustPage().getView(TradeColumn.available_buy_amount)
			.setText("0");
			
			return true;
		}
		return false;
	}

	@Override
	public void handleEvent(ResponseEvent event) {
		int funId = event.getFunctionId();
		if (217 ==funId)	//标的证券查询
		{
			// The reply's stock code is the key used to pick matching position rows below.
			StockInfoRequest stock = new StockInfoRequest(event.getMessageBody());
			String code = stock.getStockCode();
			// clearRecords is called on the stored query before the moveNext loop walks its rows.
			if (mPosition != null)
				mPosition.clearRecords();
			List<Map<String, String>> lists = null;
			while (mPosition != null && mPosition.moveNext())
			{
				if (mPosition.getStockCode().equals(code))
				{
					// The list is made only when a row matches. With no match it stays null, so no
					// adapter is built.
					if (lists==null)
						lists = new ArrayList<Map<String, String>>();
					OptionCodeMap map = new OptionCodeMap(this);
					map.put("option_code", mPosition.getOptionCode());
					map.put("option_name", mPosition.getOptionName());
					map.put("exchange_type", mPosition.getExchangeType());
					lists.add(map);
				}
			}
			SimpleAdapter adapter = null;
			if (lists!=null)
			adapter = new SimpleAdapter(getContext(), lists, 
					android.R.layout.simple_spinner_item, 
					new String[]{"option_code"}, new int[]{
							android.R.id.text1
					});
			// The adapter is set on the UI thread, and a null adapter is passed when no position
			// matched the code.
			getEntrustPage().runOnUiThread(new SpinnerAdapterUpdater(this, adapter));
		}else if (9122 ==funId)	//查询资金额度
		{
			FundBalanceQuery fund = new FundBalanceQuery(event.getMessageBody());
			// The enable balance text is shown unchanged in the available funds view.
			String fundsStr = fund.getEnableBalance();
			getEntrustPage().getView(TradeColumn.available_funds)
			.setText(fundsStr);
		}else if (9110 == funId)	//期权行权可买数量
		{
			OptionOrderRequest provider = new OptionOrderRequest(event.getMessageBody());
			String amt = provider.getEnableAmount();
			getEntrustPage().getView(TradeColumn.available_buy_amount)
			.setText(amt);
		}else if (9111 == funId)
		{
			OptionOrderSubmit provider = new OptionOrderSubmit(event.getMessageBody());
			String entrustNo = provider.getEntrustNo();
			// The entrust number is appended only when it is non-empty. Otherwise the toast shows
			// just the success text.
			StringUtils.showToast(getContext(),
					"委托成功." + (TextUtils.isEmpty(entrustNo) ? "" : " 委托编号:" + entrustNo));
			getEntrustPage().onSubmitEx();
		}else if (9123 == funId)	//期权持仓查询
		{
			// Each position reply replaces the previous snapshot, so later 217 replies filter the
			// newest positions.
			mPosition = new OptionPositionQuery(event.getMessageBody());
		}
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		return new OptionExerciseView(getContext());
	}

	@Override
	public void onEntrustViewAction(EntrustAction action) {
		if (action == EntrustAction.VIEW_INIT)
		{
			// The listener is attached before the position query goes out, so selections made when
			// the spinner is filled trigger amount queries.
			getEntrustPage().getSpinner(TradeColumn.contract)
				.setOnItemSelectedListener(mExecProvLis);
			
			OptionPositionQuery request = new OptionPositionQuery();
			Handler mHandler = getHandler();
			TradeRequests.sendRequestWithFlag(request, mHandler, false);
		}else if (action == EntrustAction.QUERY_AVAILABLE_FUNDS)
		{
			Handler mHandler = getHandler();

			FundBalanceQuery mFundWrapper = new FundBalanceQuery();
			// Money type is fixed at "0" for this balance query.
			mFundWrapper.setMoneyType("0");
			TradeRequests.sendRequestWithFlag(mFundWrapper, mHandler, false);
		}else if (action == EntrustAction.QUERY_CODE)
			{
				String stockCode = getEntrustPage().getView(TradeColumn.code).getText().toString();
				// Whatever text the code view holds is sent as is, with the fixed type argument 4.
				TradeRequests.queryByCode(getHandler(), 4, stockCode);
		}
	}

	@Override
	public DatasetPacket onListQuery() {
		return null;
	}

	@Override
	public void onSubmit() {
		// getSelectedItem must be one of the maps from the 217 branch. With no selection it
		// returns null and the get below would fail.
		Map<String, String> contract = (Map<String, String>)getEntrustPage()
				.getSpinner(TradeColumn.contract)
				.getSelectedItem();
		String market= contract.get("exchange_type");
		String code = contract.get("option_code");
		String amount = getEntrustPage().getValue(TradeColumn.amount);
		// The account is looked up in the user session using the contract's exchange type as key.
		String accountType =WinnerApplication.getInstance().getCacheManager().getUserSession().getFirstValue(market);
		// Only market, account, code and amount vary. The other arguments are fixed, including the
		// same "OTE" value used by the amount query.
		TradeRequests.sendDetailedQuery(market,accountType, code, amount, "0", "2", "X", "", "OTE", getHandler());
	}

}
