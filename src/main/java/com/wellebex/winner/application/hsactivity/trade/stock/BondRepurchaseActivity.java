/*
 * Bond repurchase entry screen built on SellEntrustActivity. For type-one accounts, onInputPrice
 * checks the account and price, then asks for the available amount with a BondFinAmountRequest or
 * an entrust query, depending on "bond_repo_circuit". handleOtherMessage puts the amount from 409
 * or 301 replies into entrustView, and onReset submits with bs "1" and prop "4". Unlike
 * BondActivity, the price is never rewritten and never sent with the query.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.request4.BondFinAmountRequest;
import com.wellebex.trade.request4.EntrustOrderRequest;
import com.wellebex.trade.request4.EntrustQueryResponse;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.tradetext.TradeStrings;
import com.wellebex.winner.util.AccountUtils;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

/**
 * 债券回购
 * 
 */
public class BondRepurchaseActivity extends SellEntrustActivity {

	protected DataResponseHandler callback = new BondRepurchaseActivityHandler(this);

	@Override
	protected final void onInputPrice(String price) {
		if (stock == null) {
			return;
		}
		String accoutString = entrustView.getStockAccount();
		if (accoutString != null && accoutString.length() > 0) {
			// The price check applies only when the entrust property is empty or codeZero; with
			// any other property the price passes unchecked, since neither query below carries it.
			String entrustBs = entrustView.getEntrustProp();
			if (StringUtils.isEmpty(entrustBs)
					|| TradeStrings.codeZero
							.equals(entrustBs)) {
				if (StringUtils.isEmpty(price) || !StringUtils.isDoubleNumeric(price)) {
					return;
				}
				TradeStrings.codeZero
						.toString();
			}
			// Accounts that are not type one send nothing. "bond_repo_circuit" at 0 asks with a
			// BondFinAmountRequest; any other setting uses an entrust query with prop "4" and bs
			// "1", the same pair onReset submits.
			if (AccountUtils.isTypeOne()){
				if(getWinnerApplication().getConfigManager().getInt("bond_repo_circuit") == 0){
					BondFinAmountRequest request = new BondFinAmountRequest();
					request.setStockAccount(accoutString);
					request.setExchangeType(entrustView.getExchangeType());
					request.setStockCode(entrustView.getStockCode());
					TradeRequests.sendRequestWithFlag(request, callback, false);
				}else{
					EntrustQueryResponse request = new EntrustQueryResponse();
					request.setStockAccount(accoutString);
					request.setExchangeType(entrustView.getExchangeType());
					request.setStockCode(entrustView.getStockCode());
					request.setEntrustProp("4");
					request.setEntrustBs("1");
					TradeRequests.sendRequestWithFlag(request, callback, false);
				}
			}
		} else {
			showToast("股东代码不存在!");
		}
	}

	@Override
	protected final boolean handleOtherMessage(ResponseEvent event) {
		
		// Each query path has its own reply: 409 is read as the financing amount and 301 as the
		// enable amount. Both are consumed here, and other ids fall through to the parent.
		if (409 == event.getFunctionId()) {
			BondFinAmountRequest request = new BondFinAmountRequest(
					event.getMessageBody());
			entrustView.setEnableAmount(request.getBondFinAmount());
			return true;
		} else if (301 == event.getFunctionId()) {
			EntrustQueryResponse request = new EntrustQueryResponse(
					event.getMessageBody());
			entrustView.setEnableAmount(request.getEnableAmount());
			return true;
		} else {
			return super.handleOtherMessage(event);
		}
	}

	@Override
	protected final String getEntrustNo(ResponseEvent event) {
		return new EntrustOrderRequest(event.getMessageBody()).getEntrustNo();
	}

	@Override
	protected final void onRefreshHook() {
		// A refresh re-queries positions on the shared callback, passing whether the account is
		// type three.
		TradeRequests.queryPositionRequest(callback, null, AccountUtils.isTypeThree());
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "债券回购";
	}

	@Override
	protected final void onReset() {
		// Submits only when trading is enabled, copying code, amount, price and account from
		// entrustView.
		if (this.isTradeEnabled()) {
			EntrustOrderRequest request = new EntrustOrderRequest();
			request.setExchangeType(entrustView.getExchangeType());
			request.setStockCode(entrustView.getStockCode());
			request.setEntrustAmount(entrustView.getAmount());
			request.setEntrustPrice(entrustView.getPrice());
			request.setEntrustBs("1");
			request.setEntrustProp("4");
			request.setStockAccount(entrustView.getStockAccount());
			this.confirmEntrust(request);
		}
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.trade_stock_buystock_activity);
		super.onWellebexCreate(savedInstanceState);
		// The buy/sell flag and labels are set after super.onWellebexCreate, since the parent sets
		// up the views first.
		setBuySellFlag("2");
		directionLabel = "委托买入";
		entrustView.setEnableAmountLabel("可融");
	}
}
