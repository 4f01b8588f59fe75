/*
 * Drives the buy order screen. onInputPrice sends a query chosen by account type and trade mode,
 * and handleOtherMessage reads replies 301 and 13001 into the plate, delist date, residual days,
 * warning info and enabled amount. sendRequest stores the order in lastMessage and, when function
 * "1-27" is on, shows a delist ("Z") or risk-warning ("S") notice before sending. The agreement
 * dialogs and requests, and replies 262 and 264, work with a flag kept per exchange type and
 * account, and resend lastMessage once it is set.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.webkit.WebView;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message.EntrustOrderRequest2;
import com.wellebex.trade.message.TradeLoginRequest;
import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.a.c.a.a.i.stocktrade.StockEntrustRequest;
import com.wellebex.trade.request4.BatchErrorResponse;
import com.wellebex.trade.request4.BatchInfoRequest;
import com.wellebex.trade.request4.EntrustQueryResponse;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.widget.TradeDialog;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.tradetext.TradeStrings;
import com.wellebex.winner.util.AccountUtils;
import com.wellebex.winner.util.StringUtils;

public class BuyEntrustActivity extends EntrustActivity {
	/**
	 * Plate code from the last stock info reply; "Z" and "S" make sendRequest show a notice
	 * instead of sending, and resetEntrust sets it to "".
	 */
	protected String stockPlate;
	protected String delistDate;
	protected String residualDays;
	protected String warningInfo;
	/**
	 * Order most recently passed to sendRequest, resent by the agreement paths; it stays null
	 * until sendRequest has run once.
	 */
	protected DatasetPacket lastMessage;
	/**
	 * Filled from the response's getEligRiskmatchFlag in handleBuyResponse.
	 */
	protected String entrustNo;

	/**
	 * A reply with no records leaves the previous four values in place, so they describe the last
	 * stock that returned data.
	 */
	protected final void parseStockInfo(DatasetPacket result) {
		if (result.getRecordCount() <= 0)
			return;
		stockPlate = result.getString("stock_plate");
		delistDate = result.getString("delist_date");
		residualDays = result.getString("residual_days");
		warningInfo = result.getString("warning_info");
	}

	/**
	 * On an empty or "0" error number the enabled amount is shown; otherwise the error text is
	 * toasted when present and the amount field keeps its old value.
	 */
	protected void handleBuyResponse(EntrustQueryResponse response) {

		entrustNo = response.getEligRiskmatchFlag();
		if (StringUtils.isEmpty(response.getErrorNo()) || "0".equals(response.getErrorNo())) {
			entrustView.setEnableAmount(response.getEnableAmount());
		} else {
			if (!StringUtils.isEmpty(response.getErrorInfo())) {
				showToast(response.getErrorInfo());
			}
		}
	}

	@Override
	protected void onInputPrice(String Price) {
		// Nothing is sent until a stock is selected.
		if (stock == null) {
			return;
		}
		String stockAccount = entrustView.getStockAccount();

		// In cached-account mode the account comes from the current session, keyed by exchange
		// type, and the empty-account check is skipped.
		if (WinnerApplication.getInstance().getTaskManager().isCachedAccountMode()) {
			stockAccount = WinnerApplication.getInstance().getCacheManager().getCurrentSession().getFirstValue(entrustView.getExchangeType());
		} else {
			if (stockAccount == null || stockAccount.length() <= 0) {
				showToast("股东代码不存在!");
				return;
			}
		}
		String Market = entrustView.getEntrustProp();
		// An empty or codeZero entrust property requires a numeric price string, else nothing is
		// sent; any other property replaces the price with "1".
		if (StringUtils.isEmpty(Market) || TradeStrings.codeZero.equals(Market)) {
			if (StringUtils.isEmpty(Price) || !StringUtils.isDoubleNumeric(Price)) {
				return;
			}
			Market = TradeStrings.codeZero.toString();
		} else {
			Price = "1";
		}
		// Type-one accounts use StockEntrustRequest with fixed exchange "O1" and property "0B0" in
		// special, alternate or cached-account mode, and otherwise EntrustQueryResponse with
		// direction "1". Type-three accounts use EntrustOrderRequest2, and any other account type
		// sends nothing.
		if (AccountUtils.isTypeOne()) {
			if (WinnerApplication.getInstance().getTaskManager().isSpecialTradeMode() || WinnerApplication.getInstance().getTaskManager().isAlternateTradeMode() || WinnerApplication.getInstance().getTaskManager().isCachedAccountMode()) {
				StockEntrustRequest request = new StockEntrustRequest();
				request.setStockAccount(stockAccount);
				request.setExchangeType("O1");
				request.setStockCode(entrustView.getStockCode());
				request.setEntrustPrice(Price);
				request.setEntrustProp("0B0");
				TradeRequests.sendRequestWithFlag(request, responseCallback, false);
			} else {
				EntrustQueryResponse request = new EntrustQueryResponse();
				request.setStockAccount(stockAccount);
				request.setExchangeType(entrustView.getExchangeType());
				request.setStockCode(entrustView.getStockCode());
				request.setEntrustPrice(Price);
				request.setEntrustProp(Market);
				request.setEntrustBs("1");
				TradeRequests.sendRequestWithFlag(request, responseCallback, false);
			}
		} else if (AccountUtils.isTypeThree()) {
			EntrustOrderRequest2 request = new EntrustOrderRequest2();
			request.setStockAccount(stockAccount);
			request.setExchangeType(entrustView.getExchangeType());
			request.setStockCode(entrustView.getStockCode());
			request.setEntrustPrice(Price);
			request.setEntrustProp(Market);
			request.setEntrustBs("1");
			TradeRequests.sendRequestWithFlag(request, responseCallback, false);
		}

	}

	@Override
	protected void onOrderDetails(String stock, String buy45, String buy23, String sell23, String sell45) {
		super.onOrderDetails(stock, buy45, buy23, sell23, sell45);
		// A price already typed by the user is kept; only an empty price field is filled.
		if (StringUtils.isEmpty(entrustView.getPrice())) {
			try {
				float bprice45 = 0;
				float sprice45 = 0;
				float bprice23 = 0;
				float sprice23 = 0;
				// All four strings are parsed before any is tested, so a single empty or
				// non-numeric value throws and leaves the price empty. The floats pair buy45 with
				// bprice45, buy23 with bprice23, sell23 with sprice45 and sell45 with sprice23.
				bprice45 = Float.parseFloat(buy45);
				sprice45 = Float.parseFloat(sell23);
				bprice23 = Float.parseFloat(buy23);
				sprice23 = Float.parseFloat(sell45);
				// The first positive price in the order buy45, buy23, sell23, sell45 is used; for
				// example buy45 "0" and buy23 "10.50" set 10.50.
				if (!StringUtils.isEmpty(buy45) && bprice45 > 0.00001) {
					entrustView.setPrice(buy45);
				} else if (!StringUtils.isEmpty(buy23) && bprice23 > 0.00001) {
					entrustView.setPrice(buy23);
				} else if (!StringUtils.isEmpty(sell23) && sprice45 > 0.00001) {
					entrustView.setPrice(sell23);
				} else if (!StringUtils.isEmpty(sell45) && sprice23 > 0.00001) {
					entrustView.setPrice(sell45);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected final void resetEntrust(boolean b) {
		// Clearing the info means a plate left over from the previous stock cannot trigger a
		// notice in sendRequest.
		stockPlate="";
		delistDate="";
		residualDays="";
		warningInfo="";
		super.resetEntrust(b);
	}
	@Override
	protected boolean handleOtherMessage(ResponseEvent event) {
		if (event == null)
			return false;
		// 301 replies are decoded by account type and return true as handled.
		if (301 == event.getFunctionId() && AccountUtils.isTypeOne()) {
			EntrustQueryResponse response = new EntrustQueryResponse(event.getMessageBody());
			parseStockInfo(response);
			handleBuyResponse(response);
			return true;
		} else if (301 == event.getFunctionId() && AccountUtils.isTypeThree()) {
			EntrustOrderRequest2 response = new EntrustOrderRequest2(event.getMessageBody());
			parseStockInfo(response);
			if (StringUtils.isEmpty(response.getEntrustErrorNo()) || "0".equals(response.getEntrustErrorNo())) {
				entrustView.setEnableAmount(response.getEnableAmount());
			} else {
				if (!StringUtils.isEmpty(response.getErrorInfo())) {
					showToast(response.getErrorInfo());
				}
			}
			return true;
		} else if (262 == event.getFunctionId()) {
			BatchErrorResponse response = new BatchErrorResponse(event.getMessageBody());
			// The reply is used only with no error info and an empty or "0" error number. Then an
			// empty or "0" error code sets the flag and resends lastMessage, while any other code
			// re-enables OK and shows the result text.
			if (StringUtils.isEmpty(response.getErrorInfo()) && ((StringUtils.isEmpty(response.getErrorNoOrEmpty()) || response.getErrorNoOrEmpty().equals("0")))) {
				if ("0".equals(response.getErrorCode()) || StringUtils.isEmpty(response.getErrorCode())) {
					AccountUtils.setFlag(entrustView.getExchangeType(), entrustView.getStockAccount());
					super.sendRequest(lastMessage);
				} else {
					setOkEnabled(true);
					showToast(response.getErrorResult());
				}
			}
		} else if (264 == event.getFunctionId()) {
			BatchInfoRequest response = new BatchInfoRequest(event.getMessageBody());
			if ("0".equals(response.getErrorCode()) || StringUtils.isEmpty(response.getErrorCode())) {
				// The 264 reply marks the agreement signed for this exchange and account before resending
				// lastMessage.
				AccountUtils.setFlag(entrustView.getExchangeType(), entrustView.getStockAccount());
				super.sendRequest(lastMessage);
			} else {
				setOkEnabled(true);
				showToast(response.getErrorResult());
			}
		} else if (13001 == event.getFunctionId()) {
			// Parsed the same way as a 301 reply, but this branch returns false.
			StockEntrustRequest response = new StockEntrustRequest(event.getMessageBody());
			// 解析对应的字段
			parseStockInfo(response);
			if (StringUtils.isEmpty(response.getErrorNo()) || "0".equals(response.getErrorNo())) {
				entrustView.setEnableAmount(response.getEnableAmount());
			} else {
				if (!StringUtils.isEmpty(response.getErrorInfo())) {
					showToast(response.getErrorInfo());
				}
			}
			return false;
		} else {
			return false;
		}
		// Reached only after 262 or 264, which also return false.
		AccountUtils.ensureInitialized();
		return false;
	}

	protected final void showBuyAgreementDialog() {
		// Once the flag is set for this exchange type and account, the stored order goes straight
		// out without a dialog.
		if (AccountUtils.hasFlagSet(entrustView.getExchangeType(), entrustView.getStockAccount())) {
			super.sendRequest(lastMessage);
			return;
		}
		final String forbiddenInfo = WinnerApplication.getInstance().getConfigManager().getValue("trade_forbidden_sign");
		// A non-empty trade_forbidden_sign value blocks signing: OK is re-enabled and only that
		// text is shown.
		if (StringUtils.isEmpty(forbiddenInfo)) {
			// The masked security type selects the agreement text. For example, type 0x1103 &
			// 0xff00 gives 0x1100, which reads the sh key, and 0x1200 reads the sz key. Any other
			// market leaves the text empty.
			int market = stock.getSecurity().getType() & 0xff00;
			String block = "";
			if (market == 0x1100) {
				block = WinnerApplication.getInstance().getConfigManager().getValue("special_block_sh_s");
			} else if (market == 0x1200) {
				block = WinnerApplication.getInstance().getConfigManager().getValue("special_block_sz_s");
			}
			AlertDialog dialog = new AlertDialog.Builder(this).setTitle("风险警示协议签署").setCancelable(false)
					.setNegativeButton("取消", new BuyEntrustDialogListener(this))
					.setPositiveButton("确定", new OnceClickListener(this)).create();
			// A value starting with "http" is loaded as a page in a WebView; any other value is
			// shown as the message text.
			if (block.startsWith("http")) {
				WebView browser = new WebView(this);
				browser.setWebViewClient(new BuyEntrustWebViewClient(this));
				browser.loadUrl(block);
				dialog.setView(browser);
			} else {
				dialog.setMessage(block);
			}
			dialog.show();
		} else {
			setOkEnabled(true);
			new TradeDialog(this).setTitle("协议签署提示").setContent(forbiddenInfo).hideRightButton().show();
		}
	}

	@Override
	protected final void sendRequest(final DatasetPacket message) {
		// Stored first so that dialog callbacks and agreement replies can resend this same order.
		lastMessage = message;
		// With function "1-27" on, plate "Z" shows a delist notice that refuses the order unless
		// trade_enable_delist is true, and plate "S" shows a risk notice; on these paths sending
		// is left to the dialog callbacks.
		if (WinnerApplication.getInstance().getTaskManager().isFunctionEnabled("1-27") && "Z".equals(stockPlate)) {
			final boolean isAllow = WinnerApplication.getInstance().getConfigManager().getBoolean("trade_enable_delist");
			if (!isAllow) {
				final String code = entrustView.getStockCode();
				final String name = entrustView.getCode();
				TradeDialog tradeDialog = new TradeDialog(this).setTitle("退市股票通知");
				tradeDialog.setCanceledOnTouchOutside(false);
				tradeDialog.hideRightButton().setContent("股票代码：" + code + "\n股票名称：" + name + "\n最后交易日：" + delistDate + "\n不允许进行委托！").setLeftListener(new BuyEntrustRetryCallback(this)).show();
			} else {
				final String code = entrustView.getStockCode();
				final String name = entrustView.getCode();
				new TradeDialog(this).setTitle("退市股票通知").setContent("股票代码：" + code + "\n股票名称：" + name + "\n最后交易日：" + delistDate + "\n" + warningInfo).setLeftListener(new BuyEntrustSubmitCallback(this)).setRightListener(new BuyEntrustRefreshCallback(this)).show();
			}
		} else if (WinnerApplication.getInstance().getTaskManager().isFunctionEnabled("1-27") && "S".equals(stockPlate)) {
			final String code = entrustView.getStockCode();
			final String name = entrustView.getCode();
			TradeDialog tradeDialog = new TradeDialog(this);
			tradeDialog.setTitle("风险警示股票通知").setContent("股票代码：" + code + "\n股票名称：" + name + "\n" + warningInfo).setLeftListener(new BuyEntrustOnceCallback(this)).setRightListener(new BuyEntrustRefreshListener(this)).show();
		} else {
			super.sendRequest(message);
		}
	}

	protected final void requestBuyAgreement() {
		// Type-three accounts send TradeLoginRequest and others send BatchInfoRequest; both carry
		// the exchange type and account joined by a comma.
		TradeRequest request = null;
		if (AccountUtils.isTypeThree()) {
			TradeLoginRequest loginRequest = new TradeLoginRequest();
			request = loginRequest;
			loginRequest.setBatchInfo(entrustView.getExchangeType() + "," + entrustView.getStockAccount());
		} else {
			BatchInfoRequest infoRequest = new BatchInfoRequest();
			request = infoRequest;
			infoRequest.setBatchInfo(entrustView.getExchangeType() + "," + entrustView.getStockAccount());
		}
		TradeRequests.sendRequestWithFlag(request, responseCallback, false);
	}

	protected final void showSellAgreementDialog() {
		// This dialog is skipped once the flag is set for this exchange and account.
		if (AccountUtils.hasFlagSet(entrustView.getExchangeType(), entrustView.getStockAccount())) {
			super.sendRequest(lastMessage);
			return;
		}
		final String forbiddenInfo = WinnerApplication.getInstance().getConfigManager().getValue("trade_forbidden_sign");
		if (StringUtils.isEmpty(forbiddenInfo)) {
			// Follows the flow of showBuyAgreementDialog, but reads the special_block_*_z keys and
			// confirms with BuyEntrustConfirmListener.
			int market = stock.getSecurity().getType() & 0xff00;
			String block = "";
			if (market == 0x1100) {
				block = WinnerApplication.getInstance().getConfigManager().getValue("special_block_sh_z");
			} else if (market == 0x1200) {
				block = WinnerApplication.getInstance().getConfigManager().getValue("special_block_sz_z");
			}
			AlertDialog dialog = new AlertDialog.Builder(this).setTitle("风险协议签署").setCancelable(false).setNegativeButton("取消", new BuyEntrustDialogListener(this)).setPositiveButton("确定", new BuyEntrustConfirmListener(this)).create();
			if (block.startsWith("http")) {
				WebView browser = new WebView(this);
				browser.setWebViewClient(new BuyEntrustWebViewClient(this));
				browser.loadUrl(block);
				dialog.setView(browser);
			} else {
				dialog.setMessage(block);
			}
			dialog.show();
		} else {
			setOkEnabled(true);
			new TradeDialog(this).setTitle("协议签署提示").hideRightButton().setContent(forbiddenInfo).show();
		}
	}

	protected final void requestSellAgreement() {
		TradeRequest request = null;
		if (AccountUtils.isTypeThree()) {
			// The credit (type three) account sends the same sign request on system 112.
			BatchErrorResponse signRequest = new BatchErrorResponse();
			signRequest.setFunctionId(112);
			request = signRequest;
			signRequest.setBatchInfo(entrustView.getExchangeType() + "," + entrustView.getStockAccount());
		} else {
			// Other account types keep the request's default function id.
			BatchErrorResponse signRequest = new BatchErrorResponse();
			request = signRequest;
			signRequest.setBatchInfo(entrustView.getExchangeType() + "," + entrustView.getStockAccount());
		}
		// Unlike requestBuyAgreement, this path attaches the account fields before sending.
		TradeRequests.attachAccountInfo(request);
		TradeRequests.sendRequestWithFlag(request, responseCallback, false);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// Base setup runs first, then the screen is labelled for buying and the amount percent is
		// set to 100.
		super.onWellebexCreate(savedInstanceState);
		directionLabel = "委托买入";
		updateOkButton(0, "买入");
		entrustView.setAmountPercent(100);
	}
}
