/*
 * Sell-entrust screen on a margin entrust view that submits a DebitRequest with entrust type "6"
 * and direction "2". Entering a price queries the stock holding and, when the view reports no
 * contract number, a fund balance as well. handleOtherMessage routes replies with function id 705
 * to the needed amount and those with 700 to the enable amount. onFirstLoad either requests the
 * balance or asks the view to query contracts, using the same contract check. onWellebexCreate
 * must run first, because it sets marginView, which the other methods use.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.message.DebitRequest;
import com.wellebex.trade.message.FundBalanceRequest;
import com.wellebex.trade.message.StockHoldingRequest2;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarginEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;
import com.wellebex.winner.tradetext.TradeStrings;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

/**
 * 卖券还款
 */
public class MarginMQHKActivity extends SellEntrustActivity {

	/**
	 * Holds the same object as entrustView, cast once in onWellebexCreate; it is null before that.
	 */
	TradeMarginEntrustView marginView;

	final void requestRepayStatus() {
		// The fund balance is requested only when no contract number is available; otherwise this
		// method sends nothing.
		if (marginView.isContractNoUnavailable()) {
			FundBalanceRequest request = new FundBalanceRequest();
			request.setMoneyType("0");
			TradeRequests.sendRequestWithFlag(request, responseCallback, false);
		}
	}

	@Override
	protected final void onInputPrice(String price) {
		// The price argument is not used; the holding query takes exchange, entrust prop, stock
		// code and account from the view.
		StockHoldingRequest2 request = new StockHoldingRequest2();
		request.setExchangeType(entrustView.getExchangeType());
		request.setEntrustProp(entrustView.getEntrustProp());
		request.setStockCode(entrustView.getStockCode());
		request.setStockAccount(entrustView.getStockAccount());
		TradeRequests.sendRequestWithFlag(request, responseCallback, false);
		requestRepayStatus();
	}

	@Override
	protected final boolean handleOtherMessage(ResponseEvent event) {
		int functionId = event.getFunctionId();
		// A 705 reply shows the parsed needed return balance and returns true without calling
		// super.handleOtherMessage.
		if (705 == functionId) {
			FundBalanceRequest request = new FundBalanceRequest(event.getMessageBody());
			marginView.setNeedAmount(request.getNeedReturnBalance());
			return true;
		}

		// A 700 reply sets the enable amount from record 0, or "0" when there are no records. A
		// null asObject() leaves it unchanged. The reply then still falls through to super.
		if (700 == functionId) {
			StockHoldingRequest2 request = new StockHoldingRequest2(event.getMessageBody());
			if (request.asObject() != null) {
				if (request.getRecordCount() <= 0) {
					entrustView.setEnableAmount("0");
				} else {
					request.setIndex(0);
					entrustView.setEnableAmount(request.getEnableAmount());
				}
			}
		}
		return super.handleOtherMessage(event);
	}

	@Override
	protected final String getEntrustNo(ResponseEvent paramResponseEvent) {
		// The entrust number is read by parsing the reply body as a DebitRequest.
		return new DebitRequest(paramResponseEvent.getMessageBody()).getEntrustNo();
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "卖券还款";
	}

	@Override
	protected final void onRefreshHook() {
		TradeRequests.queryPositionRequest(responseCallback, null, true);
	}

	@Override
	protected final void onReset() {
		// When trading is disabled, onReset returns before building a request, so nothing is
		// confirmed.
		if (!isTradeEnabled()) {
			return;
		}

		DebitRequest request = new DebitRequest();
		request.setStockAccount(entrustView.getStockAccount());
		request.setStockCode(entrustView.getStockCode());
		request.setExchangeType(entrustView.getExchangeType());
		request.setEntrustAmount(entrustView.getAmount());
		request.setEntrustType("6");
		request.setEntrustBs("2");
		// If the code type equals limitOrderText, the view's price is sent, for example "10.50";
		// for any other code type the fixed string "1" is sent instead.
		request.setEntrustPrice(TradeStrings.limitOrderText
				.equals(((TradeMarketEntrustView) entrustView).getCodeType()) ? entrustView
				.getPrice() : "1");
		// These casts require entrustView to be a TradeMarketEntrustView, otherwise they throw.
		request.setEntrustProp(((TradeMarketEntrustView) entrustView).getEntrustProp());
		// A serial number from the contract spinner is attached only when contract numbers are
		// available.
		if (!marginView.isContractNoUnavailable())
			request.setSerialNo(marginView.refreshAccountSpinner());

		confirmEntrust(request);
	}

	@Override
	public void onWellebexCreate(Bundle paramBundle) {
		// The layout is set before super.onWellebexCreate so that the base setup and the later
		// cast to TradeMarginEntrustView work on this view.
		setContentView(R.layout.trade_margin_marketbuy_activity);
		super.onWellebexCreate(paramBundle);
		setBuySellFlag("2");
		priceEnabled = false;
		marginView = (TradeMarginEntrustView) entrustView;
		marginView.loadEntrustProps("1");
		// The repayment spinner, with an auto item and a custom item, is shown only when
		// StringUtils.isRepayWay(1) is true.
		if (StringUtils.isRepayWay(1)) {
			marginView.setRepaymentVisible(true);
			marginView.initRepaymentSpinner();
			marginView.addRepaymentItem(getResources().getString(R.string.rr_huan_kuan_fang_shi_auto));
			marginView.addRepaymentItem(getResources().getString(R.string.rr_huan_kuan_fang_shi_custom));
		}
		marginView.setNeedAmountVisible(true);
		marginView.setQueryMode("rz");
		marginView.setListener(new MarginMQHKListener(this));
		marginView.setNeedAmountLabel("应还款额");
		marginView.showMessage(View.VISIBLE);
		submitCode = 704;
	}

	@Override
	public final void onFirstLoad() {
		// The base first load runs before the contract check chooses between the balance query and
		// the contract query.
		super.onFirstLoad();
		if (marginView.isContractNoUnavailable())
			requestRepayStatus();
		else
			marginView.queryContracts();
	}

}
