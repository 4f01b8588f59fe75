/*
 * Lists the cash product's position and accumulated income in six-column rows. Once the base list
 * screen is set up, it records mode 7411 and sends a single record request for function 7411.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Bundle;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewIncome;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.net.TradeRequests;

/**
 * 查询现金宝仓位、累计收益查询
 */
public class ProductPositionAndBenefitInfoActivity extends TradeListActivity<SixInfoViewIncome> {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// setContentView comes before super.onWellebexCreate; keep that order, since super runs
		// with this layout already in place.
		setContentView(R.layout.trade_list_six_info_activity);
		super.onWellebexCreate(savedInstanceState);
		// tradeMode is set after super.onWellebexCreate, unlike the history screen, which sets it
		// before.
		tradeMode = 7411;
		showProgressDialog();
		// The second argument, 7411, matches tradeMode.
		RecordRequest request = new RecordRequest(103, 7411);
		request.putString("ofund_type", "m");
		// Requests 10 records with fund type "m"; the reply goes to responseCallback with flag
		// true.
		request.putString("request_num", "10");
		TradeRequests.sendRequestWithFlag(request, responseCallback, true);
	}

}
