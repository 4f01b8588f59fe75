/*
 * Buy screen for trades tied to a protocol number, using state inherited from
 * BuyEntrustProtocolActivity such as entrustView, stock and queryResult. A chosen record or a
 * price change fills the form and sends a request to requestCallback. onReset builds the order and
 * passes it to showConfirmDialog, and onEntrustResult turns the reply into a dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.bargaining;

import android.app.AlertDialog;
import android.os.Bundle;

import com.wellebex.trade.message.EntrustOrderRequest2;
import com.wellebex.trade.message2.RecordRequest;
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

public class ConfirmBuyActivity extends BuyEntrustProtocolActivity {

	/**
	 * Copies three record fields into the form with all spaces stripped, then sends a request at
	 * the record's price. Despite the local names, bjsbsl fills the amount and bjzdydh the
	 * protocol number.
	 */
	@Override
	protected final void onRecordSelected(RecordRequest data) {
		
		String limitPrice = data.getString("bjsbsl").replaceAll(" ", "");
		entrustView.setAmount(limitPrice);
		
		String maxPrice = data.getString("bjzdydh").replaceAll(" ", "");
		entrustView.setProtocol(maxPrice);
		
		String price = data.getString("bjsbjg").replaceAll(" ", "");
		entrustView.setPrice(price);
		
		String stock_code = data.getString("stock_code").replaceAll(" ", "");
		String fundAccount = entrustView.getStockAccount();
		// With a null or empty stock account no request is sent, and a toast says the shareholder
		// code does not exist.
		if(fundAccount != null && fundAccount.length() > 0){
			StockEntrustRequest stockEntrustRequest = new StockEntrustRequest();
			stockEntrustRequest.setStockAccount(fundAccount);
			stockEntrustRequest.setExchangeType(entrustView.getExchangeType());
			stockEntrustRequest.setStockCode(stock_code);
			stockEntrustRequest.setEntrustPrice(price);
			stockEntrustRequest.setEntrustProp("1B0");
			TradeRequests.sendRequestWithFlag(stockEntrustRequest, requestCallback, false);
		}else{
			showToast("股东代码不存在!");
		}
		
	}

	@Override
	protected final void onPriceUpdate(String price) {
		if (stock == null) {
			return;
		}
		String fundAccount = entrustView.getStockAccount();
		if(fundAccount != null && fundAccount.length() > 0){
			// A property other than empty or codeZero is sent as "1" and the price is not checked.
			// Otherwise the price must be numeric, so property "" with price "abc" sends nothing,
			// while price "12.30" sends codeZero.
			String entrustProp = entrustView.getEntrustProp();
			if(!StringUtils.isEmpty(entrustProp) && !TradeStrings.codeZero.equals(entrustProp)){
				entrustProp = "1";
			}else{
				if(StringUtils.isEmpty(price) || !StringUtils.isDoubleNumeric(price)){
					return;
				}
				entrustProp = TradeStrings.codeZero.toString();
			}

			// Accounts of neither type one nor type three get no request and no toast.
			if(AccountUtils.isTypeOne()){
				// Margin or option trade uses the fixed property "1B0" instead of the computed
				// one. The other branches send the computed property with EntrustBs "1".
				if(WinnerApplication.getInstance().getTaskManager().hasMarginTrade()
						|| WinnerApplication.getInstance().getTaskManager().hasOptionTrade()){
							
						StockEntrustRequest stockEntrustRequest = new StockEntrustRequest();
						stockEntrustRequest.setStockAccount(fundAccount);
						stockEntrustRequest.setExchangeType(entrustView.getExchangeType());
						stockEntrustRequest.setStockCode(stock.getCode());
						stockEntrustRequest.setEntrustPrice(price);
						stockEntrustRequest.setEntrustProp("1B0");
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
		
		dismissProgressDialog();
		
		TradeRequest tradeResponse = new TradeRequest(event.getMessageBody());
		String msg;
		// An error number that is present and not "0" means failure, shown with the server's error
		// info or a default text. An empty error number counts as success, which clears the stock
		// and appends any entrust number.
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
		
		// The OK button of the result alert is handled by ConfirmBuyDialogListener.
		new AlertDialog.Builder(this).setMessage(msg).setPositiveButton("确定", new ConfirmBuyDialogListener(this)).show();
	}

	@Override
	protected final String getExtraInfo(String price) {
		String ret = "";
		// There is no warning without a quote or when either limit is zero. With limits 10.50 and
		// 8.60, "11" warns that it is above the upper limit, "8" that it is below the lower limit,
		// and a price equal to a limit gives no warning. A non-numeric price makes Float.valueOf
		// throw.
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
		// noticeFuncId is stored before the request with exchange type "9" and trans type "OS"
		// goes out.
		noticeFuncId = 6177;
		LoginRequest request = new LoginRequest();
		request.setExchangeType("9");
		request.setTransType("OS");
		request.setFundAccount(entrustView.getStockAccount());
		TradeRequests.sendRequestWithFlag(request, requestCallback, true);
	}

	@Override
	protected final void onReset() {
		// Returns without building a request or showing a dialog unless trading is allowed and the
		// protocol number is valid.
		if (!isTradeAllowed() || !entrustView.validateProtocol()) {
			return;
		}
		// buyFuncId is set first. The request carries the protocol number and is only handed to
		// showConfirmDialog, not sent here.
		buyFuncId = 13019;
		EntrustRequest request = new EntrustRequest();
		request.setExchangeType(entrustView.getExchangeType());
		request.setStockCode(entrustView.getStockCode());
		request.setEntrustAmount(entrustView.getAmount());
		request.setEntrustPrice(entrustView.getPrice());
		request.setStockAccount(entrustView.getStockAccount());
		request.setEntrustProp("1B0");
		request.setInvPromiseNo(entrustView.getProtocol());
		showConfirmDialog(request);
	}
	
	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_protocol_buystock_activity);
		super.onWellebexCreate(bundle);
		// Labels are applied after super.onWellebexCreate, which is the point from which
		// entrustView is used here.
		entrustView.setCodeLabel("股份代码");
		entrustView.setNameLabel("股份名称");
		entrustView.setPriceLabel("委托价格");
		entrustView.setAmountLabel("委托数量");
		entrustView.setEnableAmountText("可买数量");
		entrustView.setProtocolLabel("协议编号");
		// The protocol row stays visible, as onReset requires a valid protocol number.
		entrustView.hideButtonRow();
	}	


}
