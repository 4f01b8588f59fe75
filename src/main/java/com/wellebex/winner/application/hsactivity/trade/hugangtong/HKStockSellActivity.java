/*
 * Sell page of the trade tabs. On creation it sends a spread query of type "2", and the reply
 * handled under function id 7761 is parsed into priceQuery. A valid price entry sends an entrust
 * query, and its 7762 reply sets the lot size and goes to checkEntrustResult. onReset builds and
 * confirms a sell order, onEntrustResult toasts the outcome, and onRefreshHook re-queries the
 * shareholder account.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.os.Bundle;

import com.wellebex.chart.indicator.RatioMessage;
import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.trade.request2.BatchEntrustRequest;
import com.wellebex.trade.request2.EntrustQueryRequest;
import com.wellebex.trade.request2.PriceSpreadRequest;
import com.wellebex.trade.request2.ShareholderQueryRequest;
import com.wellebex.trade.request4.EntrustQueryResult;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeHKEntrustView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.AccountUtils;
import com.wellebex.winner.util.StringUtils;

/**
 * 沪港通-卖出
 * 
 */
public class HKStockSellActivity extends SellEntrustActivity{

	/**
	 * Null until a 7761 reply arrives, and it is not updated while AccountUtils.isTypeOne is
	 * false. onInputPrice passes it to adjustPrice as it is, null included.
	 */
	private PriceSpreadRequest priceQuery;
	
	@Override
	protected final void onEntrustReply(RealtimeQuote realtimeQuote,
			RatioMessage evaluationResult) {
		// Fills the two labels set in onWellebexCreate: the quote's open price text under "现价" and
		// the stock's previous close under "昨收价".
		fivePriceView.setPriceValues(realtimeQuote.getOpenPriceText(), stock.getFormattedPrevClose());
	}

	@Override
	protected final void onInputPrice(String priceText) {
		
		// With no stock chosen, nothing is queried.
		if (stock == null) {
			return;
		}
		String shareholderCode = entrustView.getStockAccount();
		// A missing or empty account stops with a toast before any request is built.
		if (shareholderCode == null
				|| shareholderCode.length() <= 0) {
			showToast("股东代码不存在!");
			return;
		}
		// The query and Double.parseDouble below run only for a non-empty numeric price. Other
		// text is ignored without a message.
		if (!StringUtils.isEmpty(priceText) && StringUtils.isDoubleNumeric(priceText)) {

			EntrustQueryRequest request = new EntrustQueryRequest();
			request.setExchangeType(entrustView.getExchangeType());
			request.setStockAccount(shareholderCode);
			request.setStockCode(entrustView.getStockCode());
			request.setEntrustProp(entrustView.getEntrustProp());
			// Both the entrust query and the price adjustment run on each valid entry. The query's
			// reply comes back later through handleOtherMessage as 7762.
			TradeRequests
					.sendRequestWithFlag(request, responseCallback, false);
			((TradeHKEntrustView)entrustView).adjustPrice(priceQuery,
					Double.parseDouble(priceText));
		}
		
	}

	@Override
	protected final boolean handleOtherMessage(ResponseEvent event) {
		// Returns true only for 7762. 7761 and every other id return false.
		switch (event.getFunctionId()) {
		case 7761:

			// When this is false, priceQuery keeps whatever value it held before.
			if (AccountUtils.isTypeOne()) {
				priceQuery = new PriceSpreadRequest(event.getMessageBody());
			}
			break;
		case 7762:
			EntrustQueryResult entrustQueryResult = new EntrustQueryResult(event.getMessageBody());
			checkEntrustResult(entrustQueryResult);
			((TradeHKEntrustView)entrustView).setLotSize(entrustQueryResult.getString("amount_per_hand"));
			return true;
		default:
			break;
		}
		return false;
	}

	@Override
	protected final void submitIfPriceValid() {
		// The price check runs only when the code has exactly five characters. For example "00700"
		// triggers it and "0070" does not.
		if (entrustView.getStockCode().length() == 5) {
			onInputPrice(entrustView.getPrice());
		}
	}

	
	/**
	 * 显示委托结果
	 * 
	 * @param event
	 *            收到的消息事件
	 */
	@Override
	public final void onEntrustResult(ResponseEvent event) {
		this.dismissProgressDialog();
		TradeRequest request = new TradeRequest(event.getMessageBody());
		
		String message = "";
		// An empty or "0" error number counts as success, and the entrust number is appended when
		// present, e.g. "委托提交成功！ 委托号：123". On failure the server's error text is shown, or "委托失败！"
		// when that text is empty.
		if (StringUtils.isEmpty(request.getErrorNo())
				|| "0".equals(request.getErrorNo())) {
			message = "委托提交成功！";
			String code = request.getString("entrust_no");
			if (!StringUtils.isEmpty(code)) {
				message += " 委托号：" + code;
			}
		} else {
			if (StringUtils.isEmpty(request
					.getErrorInfo())) {
				message = "委托失败！";
			} else {
				message = request.getErrorInfo();
			}
		}
		new StockSellConfirmListener(this);
		StringUtils.showToast(this, message);
	}
	

	@Override
	protected final void onRefreshHook() {
		// 重新刷新股东代码
		refreshCode = 7766;
		// refreshCode is set to 7766 before sending. The query asks for exchange type "G" with the
		// current account and is the only request here sent with flag true.
		ShareholderQueryRequest request = new ShareholderQueryRequest();
		request.setExchangeType("G");
		request.setStockAccount(entrustView.getStockAccount());
		TradeRequests.sendRequestWithFlag(request, responseCallback, true);
	}
	

	/**
	 * 将输入框中的委托信息发起委托
	 */
	@Override
	protected final void onReset() {

		// Despite its name, this submits the order, and only when trading is enabled. Entrust
		// direction "2" matches setBuySellFlag("2") in onWellebexCreate.
		if (this.isTradeEnabled()) {
			
			submitCode = 7764;
			BatchEntrustRequest batchEntrust = new BatchEntrustRequest();
			batchEntrust.setExchangeType(entrustView.getExchangeType());
			batchEntrust.setStockCode(entrustView.getStockCode());
			batchEntrust.setEntrustAmount(entrustView.getAmount());
			batchEntrust.setEntrustPrice(entrustView.getPrice());
			batchEntrust.setEntrustBs("2");
			batchEntrust.setStockAccount(entrustView.getStockAccount());
			batchEntrust.setEntrustProp(entrustView.getEntrustProp());
	
			confirmEntrust(batchEntrust);
		}
	}
	
	
	/**
	 * onCreate
	 */
	@Override
	public void onWellebexCreate(Bundle bundle) {
		// The content view is set before super.onWellebexCreate, and fivePriceView and entrustView
		// are used only after it. The sell page reuses the buy layout.
		setContentView(R.layout.trade_stock_hk_buy_layout);
		super.onWellebexCreate(bundle);
		this.setBuySellFlag("2");
		fivePriceView.setLimitText("现价", "昨收价");
		((TradeHKEntrustView)entrustView).refreshAccountSpinner();
		// Sent after the account spinner is refreshed. The reply fills priceQuery under 7761.
		PriceSpreadRequest request = new PriceSpreadRequest();
		request.setSpreadType("2");
		TradeRequests.sendRequestWithFlag(request, responseCallback, false);

	}

	// 委托成功后清空输入，供确认对话框调用
	final void resetEntrustInput() {
		// Called from StockSellConfirmListener just before onRefreshHook.
		resetEntrust(true);
	}
}
