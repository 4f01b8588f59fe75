/*
 * Reverse bond repurchase entry screen built on BuyEntrustActivity. onInputPrice checks the
 * account and price, then asks for the enable amount, either by an entrust query or by a transfer
 * request depending on the "bond_repo_circuit" setting. handleOtherMessage writes the amount from
 * function 300 replies into entrustView. onReset submits the order with bs "2" and prop "4"
 * through confirmEntrust, and every request shares the one callback.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.request4.EntrustOrderRequest;
import com.wellebex.trade.request4.EntrustOrderRequest2;
import com.wellebex.trade.request4.EntrustQueryResponse;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.tradetext.TradeStrings;
import com.wellebex.winner.util.AccountUtils;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

/**
 * 债券逆回购
 * 
 */
public class BondActivity extends BuyEntrustActivity {

	/**
	 * Receives the replies to the price query, the transfer request and the position refresh.
	 */
	protected DataResponseHandler callback = new BondActivityHandler(this);

	@Override
	protected final void onInputPrice(String price) {
		if (stock == null) {
			return;
		}
		String accoutString = entrustView.getStockAccount();
		if (accoutString != null && accoutString.length() > 0) {
			// This reads the entrust property. Any property other than empty or codeZero forces
			// the price to "1" and skips the numeric check; otherwise a blank or non-numeric price
			// ends the method here.
			String entrustBs = entrustView.getEntrustProp();
			if (!StringUtils.isEmpty(entrustBs)
					&& !TradeStrings.codeZero
							.equals(entrustBs)) {
				price = "1";
			} else if (StringUtils.isEmpty(price) || !StringUtils.isDoubleNumeric(price)) {
				return;
			} else {
				TradeStrings.codeZero
						.toString();
			}
			// Only type-one accounts send anything. With "bond_repo_circuit" at 0 the price is not
			// sent, and prop "4" with bs "2" asks for the enable amount; any other setting sends a
			// transfer request that carries the price.
			if(AccountUtils.isTypeOne()){
				if(getWinnerApplication().getConfigManager().getInt("bond_repo_circuit") == 0){
					EntrustQueryResponse request = new EntrustQueryResponse();
					request.setStockAccount(accoutString);
					request.setExchangeType(entrustView.getExchangeType());
					request.setStockCode(entrustView.getStockCode());
					request.setEntrustProp("4");
					request.setEntrustBs("2");
					TradeRequests.sendRequestWithFlag(request, callback, false);
				}else{
					TradeRequests.sendTransferRequest(false, callback, entrustView.getStockCode(), accoutString, false, entrustView.getExchangeType(), "4", price);
				}
			}
		} else {
			showToast("股东代码不存在!");
		}
	}

	@Override
	protected final boolean handleOtherMessage(ResponseEvent event) {
		// Function 300 replies are parsed as EntrustOrderRequest2 and only update the enable
		// amount; every other id goes to the parent.
		if (300 == event.getFunctionId()) {
			EntrustOrderRequest2 request = new EntrustOrderRequest2(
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
		TradeRequests.queryPositionRequest(callback, null, AccountUtils.isTypeThree());
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "债券逆回购";
	}

	@Override
	protected final void onReset() {
		// Nothing is sent while trading is disabled. The order always uses bs "2" and prop "4",
		// with code, amount, price and account taken from entrustView.
		if (this.isTradeEnabled()) {
			EntrustOrderRequest request = new EntrustOrderRequest();
			request.setExchangeType(entrustView.getExchangeType());
			request.setStockCode(entrustView.getStockCode());
			request.setEntrustAmount(entrustView.getAmount());
			request.setEntrustPrice(entrustView.getPrice());
			request.setEntrustBs("2");
			request.setEntrustProp("4");
			request.setStockAccount(entrustView.getStockAccount());
			this.confirmEntrust(request);
		}
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// The layout must be set before super.onWellebexCreate, which works on its views; the
		// labels are set after it.
		this.setContentView(R.layout.trade_stock_buystock_activity);
		super.onWellebexCreate(savedInstanceState);
		directionLabel = "委托卖出";
		entrustView.setEnableAmountLabel("可逆");
	}
}
