/*
 * Buy-entrust screen that submits a DebitRequest with entrust type "7" and direction "1". Choosing
 * a stock sends a ReturnAmountQuery when the view has no contract number. Entering a price sends
 * an EntrustOrderRequest of type "7" to learn the enable amount. handleOtherMessage handles three
 * kinds of reply: 702 updates the enable amount or shows the error, 722 shows or hides the needed
 * amount, and 706 opens a message dialog. marginView is assigned in onWellebexCreate, and the
 * other methods depend on it.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.message.DebitRequest;
import com.wellebex.trade.message.EntrustOrderRequest;
import com.wellebex.trade.message.ReturnAmountQuery;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarginEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;
import com.wellebex.winner.tradetext.TradeStrings;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

/**
 * 买券还券
 */
public class MarginMQHQActivity extends BuyEntrustActivity{

	/**
	 * Holds the same object as entrustView, cast once in onWellebexCreate; it is null before that.
	 */
	TradeMarginEntrustView marginView;

	@Override
	protected final void setStock(SecurityQuote stock) {
		super.setStock(stock);
		// The return amount is queried only when no contract number is available, after the base
		// class has stored the stock.
		if (marginView.isContractNoUnavailable()) {
			ReturnAmountQuery request = new ReturnAmountQuery();
			request.setQueryType("0");
			request.setExchangeType(entrustView.getExchangeType());
			request.setStockAccount(entrustView.getStockAccount());
			request.setStockCode(stock.getSecurityName());
			TradeRequests.sendRequestWithFlag(request, responseCallback, false);
		}
	}

	@Override
	protected final void onInputPrice(String price) {
		// Returns at once when no stock is set; onClear also reaches this method with a null
		// price.
		if (stock == null)
			return;

		String stockAccount = entrustView.getStockAccount();
		// A missing or empty stock account shows a toast and sends no request.
		if (stockAccount == null || stockAccount.length() <= 0) {
			showToast("股东代码不存在!");
			return;
		}

		String entrustProp = entrustView.getEntrustProp();

		// An empty prop or codeZero means a priced order, so the price must be non-empty and
		// numeric or nothing is sent. For example, prop "" with price "8.20" sends prop codeZero
		// and price "8.20". Any other prop sends price "1".
		if ((StringUtils.isEmpty(entrustProp)) || TradeStrings.codeZero.equals(entrustProp)) {
			if (StringUtils.isEmpty(price)) {
				return;
			}	

			if (!StringUtils.isDoubleNumeric(price)) {
				return;
			}	
			// An empty prop is replaced with codeZero, so this branch never sends an empty entrust
			// prop.
			entrustProp = TradeStrings.codeZero.toString();
		} else {
			price = "1";
		}

		EntrustOrderRequest request = new EntrustOrderRequest();
		request.setStockAccount(stockAccount);
		request.setExchangeType(entrustView.getExchangeType());
		request.setStockCode(stock.getSecurityName());
		request.setEntrustPrice(price);
		request.setEntrustProp(entrustProp);
		request.setEntrustType("7");

		TradeRequests.sendRequestWithFlag(request, responseCallback, false);
	}

	@Override
	protected final boolean handleOtherMessage(ResponseEvent event) {
		int functionId = event.getFunctionId();
		if (702 == functionId) {
			EntrustOrderRequest request = new EntrustOrderRequest(event.getMessageBody());
			// An empty error number or "0" counts as success. Either way the method returns true,
			// so super never sees a 702 reply.
			if (StringUtils.isEmpty(request.getErrorNo())
					|| "0".equals(request.getErrorNo())) {
				entrustView.setEnableAmount(request.getEnableAmount());
			} else {
				if (!StringUtils.isEmpty(request.getErrorInfo())) {
					showToast(request.getErrorInfo());
				}
			}
			return true;
		}

		if (722 == functionId) {
			ReturnAmountQuery request = new ReturnAmountQuery(event.getMessageBody());
			String paybackAmount = request.getPaybackReturnAmount();
			// An empty payback amount hides the needed-amount row instead of showing a blank
			// value.
			if (StringUtils.isEmpty(paybackAmount)) {
				marginView.setNeedAmountVisible(false);
			} else {
				marginView.setNeedAmountVisible(true);
				marginView.setNeedAmount(paybackAmount);
			}
		} else if (706 == functionId) {
			// A 706 reply opens a message dialog and is then also passed on to super.
			showMessageDialog(event);
		}

		return super.handleOtherMessage(event);
	}

	@Override
	protected final String getEntrustNo(ResponseEvent paramResponseEvent) {
		return new DebitRequest(paramResponseEvent.getMessageBody()).getEntrustNo();
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "买券还券";
	}

	@Override
	protected final void onRefreshHook() {
		// The refresh sends a RecordRequest built with 112 and 706, with money_type "0", under key
		// "04".
		RecordRequest request = new RecordRequest(112, 706);
		request.putString("money_type", "0");
		TradeRequests.sendRequestWithKey(request, responseCallback, "04");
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
		request.setEntrustType("7");
		request.setEntrustBs("1");
		// If the code type equals limitOrderText, the view's price is sent; for any other code
		// type the string "1" is sent.
		request.setEntrustPrice(TradeStrings.limitOrderText.equals(((TradeMarketEntrustView) entrustView)
				.getCodeType()) ? entrustView.getPrice() : "1");
		// A serial number from the contract spinner is attached only when contract numbers are
		// available.
		if (!marginView.isContractNoUnavailable())
			request.setSerialNo(marginView.refreshAccountSpinner());
		request.setEntrustProp(((TradeMarketEntrustView) entrustView)
				.getEntrustProp());
		confirmEntrust(request);
	}

	@Override
	public void onWellebexCreate(Bundle paramBundle) {
		// The layout is set before super.onWellebexCreate so that the base setup and the cast to
		// TradeMarginEntrustView work on this view.
		setContentView(R.layout.trade_margin_marketbuy_activity);
		super.onWellebexCreate(paramBundle);
		priceEnabled = false;
		marginView = (TradeMarginEntrustView) entrustView;
		marginView.loadEntrustProps("1");
		marginView.showMessage(View.VISIBLE);
		// The repayment spinner, with an auto item and a custom item, is shown only when
		// StringUtils.isRepayWay(2) is true.
		if (StringUtils.isRepayWay(2)) {
			marginView.setRepaymentVisible(true);
			marginView.initRepaymentSpinner();
			marginView.addRepaymentItem(getResources().getString(R.string.rr_huan_quan_fang_shi_auto));
			marginView.addRepaymentItem(getResources().getString(R.string.rr_huan_quan_fang_shi_custom));
		}
		// The needed amount stays hidden until a 722 reply with a non-empty amount arrives.
		marginView.setNeedAmountVisible(false);
		marginView.setNeedAmountLabel("应还数量");
		marginView.setQueryMode("rq");
		marginView.setListener(new MarginMQHQListener(this));
		submitCode = 704;
	}

	@Override
	public final void onFirstLoad() {
		// Contracts are queried only when contract numbers are available; otherwise the needed
		// amount waits for setStock.
		if (!marginView.isContractNoUnavailable())
			marginView.queryContracts();
	}

	@Override
	public final void onClear() {
		// With a stock set and a priced prop, the null price stops at the empty-price check. With
		// any other prop, the price becomes "1" and the request is still sent.
		onInputPrice(null);
	}
}
