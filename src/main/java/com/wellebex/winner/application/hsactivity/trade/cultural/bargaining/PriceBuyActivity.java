/*
 * Buy screen built on BuyEntrustProtocolActivity. onPriceUpdate sends a query request chosen by
 * account type and mode, with replies going to requestCallback. onReset packs the view's fields
 * into an EntrustRequest with prop OB0 and hands it to showConfirmDialog. onEntrustResult shows a
 * result dialog whose OK button calls refreshData through PriceBuyDialogListener. getExtraInfo
 * warns when a price is outside the limits in queryResult.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.bargaining;

import android.app.AlertDialog;
import android.os.Bundle;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.sdk.protocol.packet.message.trade.request.EntrustRequest;
import com.wellebex.trade.request4.EntrustQueryResponse;
import com.wellebex.trade.message.request.LoginRequest;
import com.wellebex.a.c.a.a.i.stocktrade.StockEntrustRequest;
import com.wellebex.trade.message.EntrustOrderRequest2;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustProtocolActivity;
import com.wellebex.winner.tradetext.TradeStrings;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.AccountUtils;
import com.wellebex.winner.util.StringUtils;

public class PriceBuyActivity extends BuyEntrustProtocolActivity {
	/**
	 * Nothing is sent when no stock is selected, when the prop is empty or zero and the price is
	 * empty or non-numeric, or when the account is neither type one nor type three. An empty or
	 * null account shows a toast instead.
	 */
	@Override
    protected final void onPriceUpdate(String price) {
		if (null == stock) {
			return;
		}
		final String stockAccount = entrustView.getStockAccount();
		if (stockAccount != null
				&& stockAccount.length() > 0) {
			String entrustProp = entrustView.getEntrustProp();

			// a non-default entrust property is sent with the price "1"
			if (!StringUtils.isEmpty(entrustProp) && !TradeStrings.codeZero.equals(entrustProp))
			{
				price = "1";
			}
			else if (!StringUtils.isEmpty(price) && StringUtils.isDoubleNumeric(price))
			{
				// Example: an empty prop with price "10.5" keeps the price and sets the prop to
				// codeZero's text. An empty prop with price "abc" reaches the return below.
				entrustProp = TradeStrings.codeZero.toString();
				
			}
			else
			{
				return;
			}
			if (AccountUtils.isTypeOne()) {
			if (!WinnerApplication.getInstance().getVersionConfig().isSpecialMode()
					&& !WinnerApplication.getInstance().getVersionConfig().isExtendedVersion()) {
				final EntrustQueryResponse request = new EntrustQueryResponse();
				request.setStockAccount(stockAccount);
				request.setExchangeType(entrustView.getExchangeType());
				request.setStockCode(stock.getCode());
				request.setEntrustPrice(price);				
				request.setEntrustProp(entrustProp);
				request.setEntrustBs("1");
				// Sent with flag false, whereas refreshData passes true.
				TradeRequests.sendRequestWithFlag(request, requestCallback, false);

			} else {
				// In special or extended mode a StockEntrustRequest is used, with a fixed prop of
				// OB0 instead of the computed one and no setEntrustBs call.
				final StockEntrustRequest request = new StockEntrustRequest();
				request.setStockAccount(stockAccount);
				request.setExchangeType(entrustView.getExchangeType());
				request.setStockCode(stock.getCode());
				request.setEntrustPrice(price);
				request.setEntrustProp("OB0");

				TradeRequests.sendRequestWithFlag(request, requestCallback, false);
			}
			} else if(AccountUtils.isTypeThree()){
				final EntrustOrderRequest2 request = new EntrustOrderRequest2();
				request.setStockAccount(stockAccount);
				request.setExchangeType(entrustView.getExchangeType());
				request.setStockCode(stock.getCode());
				request.setEntrustPrice(price);
				request.setEntrustProp(entrustProp);
				request.setEntrustBs("1");
				TradeRequests.sendRequestWithFlag(request, requestCallback, false);
			}
		} else {
			showToast("股东代码不存在!");
		}

	}

    @Override
    protected final boolean handleOtherMessage(ResponseEvent event) {
		return super.handleOtherMessage(event);
	}

	@Override
    protected final void onEntrustResult(final ResponseEvent event) {
		dismissProgressDialog();
		final TradeRequest tradeResponse = new TradeRequest(event.getMessageBody());
		String msg = "";
		if (StringUtils.isEmpty(tradeResponse.getErrorNo()) || "0".equals(tradeResponse.getErrorNo())) {
			clearStock(true);
			msg = "委托提交成功！";
			String entrustNo = tradeResponse.getString("entrust_no");
			if (!StringUtils.isEmpty(entrustNo)) {
				msg = "委托提交成功！ 委托号：" + entrustNo;
			}
		} else {
	        if (StringUtils.isEmpty(tradeResponse.getErrorInfo())) {
	            msg = "委托失败！";
	        } else {
	        	msg = tradeResponse.getErrorInfo();
			}
		}
		new AlertDialog.Builder(this).setMessage(msg).setPositiveButton("确定", new PriceBuyDialogListener(this)).show();
	}

	@Override
    protected final String getExtraInfo(final String price) {
		String msg = "";
        if (this.queryResult == null || this.queryResult.getUpLimit() == 0.0f || this.queryResult.getDownLimit() == 0.0f) {
			return "";
		}
		final float priceValue = Float.valueOf(price).floatValue();
		if (priceValue > this.queryResult.getUpLimit()) {
			msg = "委托价格高于涨停价，交易可能不会成功";
		}
		else if (priceValue < this.queryResult.getDownLimit()) {
			msg = "委托价格低于跌停价，交易可能不会成功";
		} 
		return msg;
	}

	@Override
    protected final void refreshData() {
        this.noticeFuncId = 6177;
		final LoginRequest request = new LoginRequest();
		request.setExchangeType("9");
		request.setTransType("HB,HS,OB,OS");
		request.setStockAccount(entrustView.getStockAccount());
		TradeRequests.sendRequestWithFlag(request,
				this.requestCallback, true);		
	}

	@Override
    protected final void onReset() {
		if (!isTradeAllowed()) {
			return;
		}
		
		this.buyFuncId = 13019;
		final EntrustRequest request = new EntrustRequest();
		request.setExchangeType(entrustView.getExchangeType());
		request.setStockCode(entrustView.getStockCode());
		request.setEntrustPrice(entrustView.getPrice());
		request.setEntrustAmount(entrustView.getAmount());
		request.setStockAccount(entrustView.getStockAccount());
		request.setEntrustProp("OB0");
		showConfirmDialog(request);
	}

    @Override
    public void onWellebexCreate(final Bundle savedInstanceState)
    {
        // The layout is set before super.onWellebexCreate. The labels are set before initViews and
        // refreshViews so those calls see them.
        this.setContentView(R.layout.trade_protocol_buystock_activity);
        super.onWellebexCreate(savedInstanceState);
        entrustView.setEnableAmountText("可买数量");
        entrustView.setCodeLabel("股份代码");
        entrustView.setNameLabel("股份名称");
        entrustView.setPriceLabel("委托价格");
        entrustView.setAmountLabel("委托数量");
        entrustView.setEnableAmountText("可买数量");
        entrustView.hideProtocolRow();
        entrustView.hideButtonRow();
    }
}
