/*
 * ETC history query screen: doQuery reads the start and end dates from the base activity's date
 * fields, sends them in a dataset packet and lets responseCallback handle the reply.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.net.TradeRequests;

/**
 * ETC历史查询的界面
 * 
 */
public class FundEtcContractHistroyActivity extends TradeWithDateActivity {

	@Override
	protected final boolean doQuery() {
		// 等待进度条
		showProgressDialog();

		String db_form = startDateEdit.getText().toString();
		String db_to = endDateEdit.getText().toString();

		// 7453 is the same value stored as tradeMode in onWellebexCreate.
		DatasetPacket request = new DatasetPacket(103, 7453);
		request.putString("start_date", db_form);
		request.putString("end_date", db_to);

		// 发送请求
		TradeRequests.sendRequestWithFlag(request, responseCallback, true);

		// Returns true once the request is sent; the dates go out unchecked, exactly as typed.
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		// Set after super, so any use of tradeMode inside the base create still sees the earlier
		// value.
		tradeMode = 7453;
		extraTitle = "1-21-15-4";
	}
}
