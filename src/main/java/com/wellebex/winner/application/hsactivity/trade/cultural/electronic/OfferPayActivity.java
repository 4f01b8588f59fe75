/*
 * Runs a bid-buy entrust page. It builds the entry view, fills in the step, live price and earnest
 * money from server replies, and submits a one-unit order at the entered price.
 * OfferPayEntrustView reports a chosen security, refreshes and price edits through
 * OfferPayCallback, which stores securityQuote here and calls requestAddPriceCode,
 * requestNewPriceCode and requestSavePriceCode. Replies on the page handler reach handleEvent and
 * are routed by function id. The earnest-money request instead replies to priceHandler, an
 * OfferPayHandler that calls back into processStockExQuerySavePrice.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.electronic;

import android.os.Handler;
import android.text.TextUtils;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.sdk.protocol.packet.message.trade.request.RefValueRequest;
import com.wellebex.a.c.a.a.i.stocktrade.EntrustOrderRequest;
import com.wellebex.a.c.a.a.i.stocktrade.StockAccountRequest;
import com.wellebex.a.c.a.a.i.stocktrade.StockEntrustRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustBusinessHandler;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DecimalUtils;
import com.wellebex.winner.util.StringUtils;

public class OfferPayActivity extends EntrustBusiness implements EntrustBusinessHandler {

	private OfferPayEntrustView entrustView;
	// 当前选择的产品代码信息
	SecurityQuote securityQuote = null;
	/**
	 * Set after a live price is written into the price field. OfferPayHandler shows a server error
	 * text only while this is true, then clears it, so each filled-in price gets at most one such
	 * toast.
	 */
	boolean isInput = false;
	/**
	 * Handed to the view in onCreateEntrustMain; through it the view writes securityQuote and
	 * triggers the request methods below.
	 */
	private PriceCallback priceCallback = new OfferPayCallback(this);

	public OfferPayActivity(WinnerTradeEntrustPage page) {
		super(page);
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		this.entrustView = new OfferPayEntrustView(getContext(), this);
		// Without this call the view's priceCallback stays null, and a chosen product is never
		// reported back here.
		entrustView.setPriceCallback(priceCallback);
		return this.entrustView;
	}

	@Override
	public boolean checkEtcContract() {
		return false;
	}

	@Override
	public String getEntrustConfirmMsg() {
		return getEntrustPage().getEntrustConfirmMsg(new TradeColumn[]{TradeColumn.code, TradeColumn.name, TradeColumn.price});
	}

	@Override
	public String getListParam() {
		return "stock_code";
	}

	@Override
	public void onSubmit() {
		// Only code and price come from the page. The quantity is fixed at one unit, and the
		// exchange type and entrust property match those in requestSavePriceCode.
		String code = getEntrustPage().getValue(TradeColumn.code);
		String price = getEntrustPage().getValue(TradeColumn.price);
		EntrustOrderRequest request = new EntrustOrderRequest();
		request.setExchangeType("O1");
		request.setEntrustProp("LB5");
		request.setStockCode(code);
		request.setEntrustAmount("1");
		request.setEntrustPrice(price);
		TradeRequests.sendRequestWithFlag(request, getHandler(), true);
	}

	@Override
	public DatasetPacket onListQuery() {
		return new StockAccountRequest();
	}

	@Override
	public void onEntrustViewAction(EntrustAction action) {
		switch (action) {
			case VIEW_INIT:
				getEntrustPage().hideSubmitEx();
				getEntrustPage().setSubmitText("买入");
				getEntrustPage().getEntrustMainView().setFieldText(TradeColumn.code, (CharSequence) "股份代码");
				getEntrustPage().getEntrustMainView().setFieldText(TradeColumn.name, (CharSequence) "股份名称");
				getEntrustPage().getEntrustMainView().setFieldText(TradeColumn.earnestMoney, (CharSequence) "保证金金额");
				getEntrustPage().setColorType(1);
				break;
			case QUERY_CODE:
				String code = getEntrustPage().getValue(TradeColumn.code);
				// A lookup is sent only for codes of six or more characters, so "12345" sends
				// nothing.
				if (code != null && code.length() >= 6)
					TradeRequests.queryByCode(getHandler(), 0, code);
		}
	}

	@Override
	public void handleEvent(ResponseEvent event) {
		// Replies are dispatched on function id, and ids not listed here are ignored; 13001 and
		// OfferPayHandler share processStockExQuerySavePrice.
		if (13000 == event.getFunctionId()) {
			processStockExQueryAddPrice(event);
		} else if (1039 == event.getFunctionId()) {
			processStockExQueryNewPrice(event);

		} else if (13001 == event.getFunctionId()) {
			processStockExQuerySavePrice(event);
		} 
		// 提交委托
		else if (13003 == event.getFunctionId()) {
			EntrustOrderRequest message = new EntrustOrderRequest(
					event.getMessageBody());
			String errorNO = message.getErrorNo();
			// A non-empty, negative error number means failure. An empty or non-negative one
			// counts as success and clears the inputs. A non-numeric error number makes
			// Integer.valueOf throw.
			if (!TextUtils.isEmpty(errorNO)
					&& Integer.valueOf(errorNO) < 0) {
				StringUtils.showToast(getContext(),
						message.getErrorInfo() + "\n报价买单提交失败!");
			} else {
				StringUtils.showToast(getContext(), "报价买单提交成功");
				// 提交成功删掉相关信息
				getEntrustPage().getEntrustMainView().clearInputs();
			}
		}
	}

	private void processStockExQueryAddPrice(ResponseEvent event) {
		RefValueRequest result = new RefValueRequest(event.getMessageBody());
		if (result.asObject() != null) {

			// Exactly one record carries the step amount. Zero records means the code is unknown,
			// and more than one leaves the field unchanged.
			if (result.getRecordCount() == 1) {
				String price = DecimalUtils.formatAmount(result.getRefValue());
				getEntrustPage().setValue(TradeColumn.addPrice, price);
			} else if (result.getRecordCount() <= 0) {
				StringUtils.showToast("输入的代码不存在！");
			}
		}
	}

	private void processStockExQueryNewPrice(ResponseEvent event) {
		// 实时价
		HoldingMessage message = new HoldingMessage(event.getMessageBody());
		if (message.getData() != null
				&& message.selectSecurity(securityQuote.getSecurity())) {

			Object price;
			// For security id 12803 the volume is used, falling back to turnover when the volume
			// is zero. For other securities the quantity text is used, falling back to the price
			// text when the quantity is zero.
			if (securityQuote != null
					&& 12803 == securityQuote
							.getSecurityId()) {
				float vol = message.getVolume();
				if (StringUtils.isZero(vol))
					vol = (float) message.getTurnover();
				price = vol;
			} else {
				price = message.getQuantityText();
				if (StringUtils.isZero(message.getQuantity())) {
					price = message.getPriceText();
				}
			}
			String formattedPrice = DecimalUtils.formatAmount(price);
			getEntrustPage().setValue(TradeColumn.price,  formattedPrice);
			// This arms OfferPayHandler's error toast for the earnest-money request sent on the
			// next line, which uses the same formatted price.
			isInput = true;
			requestSavePriceCode(formattedPrice);
		}
	}

	/**
	 * Package-visible because OfferPayHandler calls it for successful priceHandler replies. It
	 * uses the same one-record rule as the step reply, writing the previous balance into the
	 * earnest-money field.
	 */
	final void processStockExQuerySavePrice(ResponseEvent event) {
		StockEntrustRequest result = new StockEntrustRequest(
				event.getMessageBody());
		if (result.asObject() != null) {

			if (result.getRecordCount() == 1) {

				String price = result.getPrevBalance();
				getEntrustPage().setValue(TradeColumn.earnestMoney, price);

			} else if (result.getRecordCount() <= 0) {
				StringUtils.showToast("输入的代码不存在！");
			}
		}

	}

	protected void requestAddPriceCode() {
		// Asks for the reference value of the code now on the page; processStockExQueryAddPrice
		// parses replies of this same request type.
		RefValueRequest request = new RefValueRequest();
		request.setStockCode(getEntrustPage().getValue(
				TradeColumn.code));
		TradeRequests.sendRequestWithFlag(request, getHandler(), false);
	}

	protected void requestNewPriceCode() {
		// Does nothing until the view has reported a security through
		// OfferPayCallback.onSecurityChanged. The four bytes after the security are fixed request
		// parameters, sent unchanged.
		if (securityQuote != null) {
			HoldingMessage request = new HoldingMessage();
			request.appendSecurity(securityQuote.getSecurity());
			request.appendByte((byte) 49);
			request.appendByte((byte) 2);
			request.appendByte((byte) -1);
			request.appendByte((byte) -2);
			ConnectionManager.sendAsync(request, getHandler());
		}
	}

	protected void requestSavePriceCode(String price) {
		// The earnest-money field is cleared first, so an old value is not shown while the new one
		// is pending. A blank price leaves the field empty and sends nothing.
		getEntrustPage().setValue(TradeColumn.earnestMoney, "");
		StockEntrustRequest request = new StockEntrustRequest();
		request.setStockCode(getEntrustPage().getValue(
				TradeColumn.code));
		request.setEntrustProp("LB5");
		request.setExchangeType("O1");
		request.setEntrustPrice(price);
		if (!StringUtils.isBlank(price))
			TradeRequests.sendRequestWithFlag(request, priceHandler, false);
	}

	/**
	 * Built along with the activity; in this class only requestSavePriceCode sends on it.
	 */
	protected Handler priceHandler = new OfferPayHandler(this);
}
