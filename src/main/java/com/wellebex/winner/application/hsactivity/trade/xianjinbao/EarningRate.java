/*
 * List screen for trade mode 7413, with rows drawn by SixInfoViewIncome. On create it shows a
 * progress dialog and sends one record request with fund type "m" and a request count of 10, keyed
 * "01". The reply goes to the inherited responseCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Bundle;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewIncome;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.net.TradeRequests;

public class EarningRate extends TradeListActivity<SixInfoViewIncome> {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_list_six_info_activity);
		super.onWellebexCreate(savedInstanceState);
		// Set after the base create has already run.
		tradeMode = 7413;
		showProgressDialog();
		RecordRequest request = new RecordRequest(103, 7413);
		request.putString("ofund_type", "m");
		request.putString("request_num", "10");
		TradeRequests.sendRequestWithKey(request, responseCallback, "01");
	}
}
