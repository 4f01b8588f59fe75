/*
 * Queries historical orders between two dates. tradeMode 421, or 13012 for either 13000 flag, is
 * set before the base setup. doQuery sends a type-103 request with both dates through
 * responseCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.net.TradeRequests;

/**
 * 查询历史委托
 * 
 */
public class STHisEntrustActivity extends TradeWithDateActivity {

	/**
	 * 查询
	 */
	@Override
	protected boolean doQuery() {
		// 显示进度框
		showProgressDialog();

		String begindate = startDateEdit.getText().toString();
		String enddate = endDateEdit.getText().toString();
		// 调用交易服务接口进行查询
		TradeRequest request = new TradeRequest(
				103, tradeMode);
		// The start date is sent under both start_date and begin_date with the same value.
		request.putString("start_date", begindate);
		request.putString("begin_date", begindate);
		request.putString("end_date", enddate);
		TradeRequests.sendRequestWithFlag(
				request, responseCallback,true);
		
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {

		tradeMode = 421;
		if (WinnerApplication.getInstance().getTaskManager().isCode13000Client() || WinnerApplication.getInstance().getTaskManager().isOtcCode13000Client()) {
			tradeMode = 13012;
			
		}
		super.onWellebexCreate(savedInstanceState);
		this.extraTitle = "1-21-4-11";

	}
}
