/*
 * Runs a table page that queries with today's date, shows a red "补款" button in each row, and on
 * submit sends an order built from the chosen row. handleOtherEvent reports the order's result,
 * function id 13003, in a toast.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.electronic;

import android.text.TextUtils;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.sdk.protocol.packet.message.trade.request.ExchangeTypeRequest;
import com.wellebex.a.c.a.a.i.stocktrade.EntrustOrderRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.PaymentPriceCallback;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;
import com.wellebex.winner.net.TradeRequests;
import android.graphics.Color;
import com.wellebex.winner.util.StringUtils;

import java.util.Calendar;

public class TradePaymentPriceActivity extends AbstractEntrustViewBuilder implements PaymentPriceCallback {

	public TradePaymentPriceActivity(AbstractTradePage page) {
		super(page);
	}

	@Override
	public TradeOptionAdapter onCreateOptionAdapter() {
		TradeOptionAdapter adapter = new TradeOptionAdapter(getContext());
		adapter.setColumnIndex(0);
		adapter.setDefaultText("补款");
		adapter.useDefaultBackground();
		adapter.setButtonTextColor(Color.RED);
		return adapter;
	}
	
	@Override
	public DatasetPacket onCreatePacket() {
		ExchangeTypeRequest req = new ExchangeTypeRequest();
		 // The same yyyymmdd date from the device clock goes under begin_date, start_date and
		 // end_date, so the query covers a single day.
		 Calendar calendar = Calendar.getInstance();
		 String date = StringUtils.formatDateYyyymmdd(calendar);
		 req.putString("begin_date", date);
		 req.putString("start_date", date);
		 req.putString("end_date", date);
		return req;
	}
	
	@Override
	public void onSubmit(final int position) {
		// getPage() must be a WinnerTradeTablePage, or the cast throws. The row supplies code,
		// amount and price as strings, while the exchange type and entrust property are fixed.
		RecordRequest record =  ((WinnerTradeTablePage)getPage()).getItem(position);
		EntrustOrderRequest request = new EntrustOrderRequest();
		request.setExchangeType("O1");// 市场
		request.setEntrustProp("DB0");
		request.setStockCode(record.getString("stock_code"));
		request.setEntrustAmount(record.getString("entrust_amount"));
		request.setEntrustPrice(record.getString("entrust_price"));
		TradeRequests.sendRequestWithFlag(request, getHandler(), false);
	}

	@Override
	public String getWithdrawConfirmMsg() {
		return "确定要补款?";
		
	}

	@Override
	public int getWithdrawFunctionId() {
		return 13017;
	}
	
	@Override
	public void handleOtherEvent(final ResponseEvent event) {
		// Other function ids are ignored here.
		if (13003 == event.getFunctionId()) {
			TradeRequest request = new TradeRequest(event.getMessageBody());
			String toastMsg = null;
			// An empty or "0" error number is success. Any other value shows the server's error
			// text, or a fixed failure text when that text is empty.
			if (StringUtils.isEmpty(request.getErrorNo())
					|| request.getErrorNo().equals("0")) {
				toastMsg = "补款成功！";
			} else {
				toastMsg = request.getErrorInfo();
				if (TextUtils.isEmpty(toastMsg)) {
					toastMsg = "补款失败.";
				}
			}
			StringUtils.showToast(getContext(), toastMsg);
		}
	}

	
}
