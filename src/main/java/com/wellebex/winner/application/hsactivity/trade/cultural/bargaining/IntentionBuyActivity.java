/*
 * Buy screen for trades without a protocol number, using state such as entrustView, stock and
 * queryResult inherited from BuyEntrustProtocolActivity. A price change with a selected stock and
 * an account sends a request to requestCallback, with the request type chosen by account kind.
 * onReset builds an EntrustRequest with property "HB0" for showConfirmDialog, and onEntrustResult
 * shows the reply in a popup.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.bargaining;

import android.os.Bundle;

import com.wellebex.trade.message.EntrustOrderRequest2;
import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.trade.request4.EntrustQueryResponse;
import com.wellebex.sdk.protocol.packet.message.trade.request.EntrustRequest;
import com.wellebex.trade.message.request.LoginRequest;
import com.wellebex.a.c.a.a.i.stocktrade.StockEntrustRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustProtocolActivity;
import com.wellebex.winner.tradetext.TradeStrings;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.AccountUtils;
import com.wellebex.winner.util.StringUtils;

public class IntentionBuyActivity extends BuyEntrustProtocolActivity {
	
	/**
	 * Needs a selected stock and a non-empty stock account. Without the account, a toast reports
	 * that the shareholder code does not exist.
	 */
	@Override
	protected final void onPriceUpdate(String price) {
		if (stock == null) {
			return;
		}
		String fundAccount = entrustView.getStockAccount();
		if(fundAccount != null && fundAccount.length() > 0){
			// A property other than empty or codeZero becomes "1" and the price goes unchecked.
			// Otherwise a non-numeric price ends the call, so property "" with price "5.2" sends
			// codeZero and with price "x" sends nothing.
			String entrustProp = entrustView.getEntrustProp();
			if(!StringUtils.isEmpty(entrustProp) && !TradeStrings.codeZero.equals(entrustProp)){
				entrustProp = "1";
			}else{
				if(StringUtils.isEmpty(price) || !StringUtils.isDoubleNumeric(price)){
					return;
				}
				entrustProp = TradeStrings.codeZero.toString();
			}

			// Type one accounts with margin or option trade send the fixed property "HB0". Other
			// type one accounts and type three accounts send the computed property with EntrustBs
			// "1", and any other account sends nothing.
			if(AccountUtils.isTypeOne()){
				if(WinnerApplication.getInstance().getTaskManager().hasMarginTrade()
						|| WinnerApplication.getInstance().getTaskManager().hasOptionTrade()){
							
						StockEntrustRequest stockEntrustRequest = new StockEntrustRequest();
						stockEntrustRequest.setStockAccount(fundAccount);
						stockEntrustRequest.setExchangeType(entrustView.getExchangeType());
						stockEntrustRequest.setStockCode(stock.getCode());
						stockEntrustRequest.setEntrustPrice(price);
						stockEntrustRequest.setEntrustProp("HB0");
						TradeRequests.sendRequestWithFlag(stockEntrustRequest, requestCallback, false);
				}else{
						EntrustQueryResponse entrustQueryResponse = new EntrustQueryResponse();
						entrustQueryResponse.setStockAccount(fundAccount);
						entrustQueryResponse.setExchangeType(entrustView.getExchangeType());
						entrustQueryResponse.setStockCode(stock.getCode());
						entrustQueryResponse.setEntrustPrice(price);
						entrustQueryResponse.setEntrustProp(entrustProp);
						entrustQueryResponse.setEntrustBs("1");
						TradeRequests.sendRequestWithFlag(entrustQueryResponse, requestCallback, false);
				}
			}else if(AccountUtils.isTypeThree()){
				EntrustOrderRequest2 entrustOrderRequest = new EntrustOrderRequest2();
				entrustOrderRequest.setStockAccount(fundAccount);
				entrustOrderRequest.setExchangeType(entrustView.getExchangeType());
				entrustOrderRequest.setStockCode(stock.getCode());
				entrustOrderRequest.setEntrustPrice(price);
				entrustOrderRequest.setEntrustProp(entrustProp);
				entrustOrderRequest.setEntrustBs("1");
				TradeRequests.sendRequestWithFlag(entrustOrderRequest, requestCallback, false);
			}
			
		}else{
			showToast("股东代码不存在!");
		}
		
	}


	@Override
	protected final boolean handleOtherMessage(ResponseEvent event) {
		return super.handleOtherMessage(event);
	}

	@Override
	protected final void onEntrustResult(ResponseEvent event) {
		
		// The progress dialog closes before the reply is parsed, whatever the outcome.
		dismissProgressDialog();
		
		TradeRequest tradeResponse = new TradeRequest(event.getMessageBody());
		String msg;
		// Failure is an error number that is present and not "0", reported with the server's error
		// info or a default text. Otherwise the stock is cleared and any entrust number is
		// appended to the success text.
		if(!StringUtils.isEmpty(tradeResponse.getErrorNo()) && !"0".equals(tradeResponse.getErrorNo())){
			if(!StringUtils.isEmpty(tradeResponse.getErrorInfo())){
				msg = tradeResponse.getErrorInfo();
			}else{
				msg = "委托失败！";
			}
		}else{
			clearStock(true);
			msg = "委托提交成功！";
			String entrustNo = tradeResponse.getString("entrust_no");
			if(!StringUtils.isEmpty(entrustNo)){
				msg = msg + " 委托号：" + entrustNo;
			}
		}
		
		new IntentionBuyDialogListener(this);
		StringUtils.showPopup(this, msg);
	}

	@Override
	protected final String getExtraInfo(String price) {
		String ret = "";
		// Returns "" without a quote or with a zero limit. With limits 6.60 and 5.40, "7" is
		// flagged above the upper limit, "5" below the lower limit, and "6.60" not at all.
		if (queryResult == null || queryResult.getUpLimit() == 0 || queryResult.getDownLimit() == 0)
			return ret;
		float fPrice = Float.valueOf(price);
		if (fPrice > queryResult.getUpLimit()) {
			ret = "委托价格高于涨停价，交易可能不会成功";
		} else if (fPrice < queryResult.getDownLimit()) {
			ret = "委托价格低于跌停价，交易可能不会成功";
		}
		return ret;
	}


	@Override
	protected final void refreshData() {
		// Unlike the protocol screens, the request asks for trans types "HB,HS,OB,OS" in one
		// comma-separated string.
		noticeFuncId = 6177;
		LoginRequest request = new LoginRequest();
		request.setExchangeType("9");
		request.setTransType("HB,HS,OB,OS");
		request.setFundAccount(entrustView.getStockAccount());
		TradeRequests.sendRequestWithFlag(request, requestCallback, true);
	}

	@Override
	protected final void onReset() {
		// Only isTradeAllowed is checked, and no protocol number is validated or set, matching the
		// hidden protocol row.
		if (!isTradeAllowed()) {
			return;
		}
		buyFuncId = 13019;
		EntrustRequest request = new EntrustRequest();
		request.setExchangeType(entrustView.getExchangeType());
		request.setStockCode(entrustView.getStockCode());
		request.setEntrustAmount(entrustView.getAmount());
		request.setEntrustPrice(entrustView.getPrice());
		request.setStockAccount(entrustView.getStockAccount());
		request.setEntrustProp("HB0");
		showConfirmDialog(request);
	}
	
	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_protocol_buystock_activity);
		super.onWellebexCreate(bundle);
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
