/*
 * Queries bank-securities transfer records between two dates the user types in. onWellebexCreate
 * sets extraTitle and tradeMode from the session level and the task manager flags before calling
 * the parent. doQuery reads the two date fields, builds a request for the same level, and sends it
 * through responseCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.net.TradeRequests;

/**
 * Description: 银证历史流水Activity
 *
 */
public class BankHisFlowActivity extends TradeWithDateActivity {
	
	private int queryType = 1;
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		queryType = 1;
		if (WinnerApplication.getInstance().getCacheManager().getCurrentSession() != null) {
			queryType = WinnerApplication.getInstance().getCacheManager().getCurrentSession().getLevelInfo().getLevel();
		}
		// Each later assignment overrides the earlier ones, so margin beats bank-transfer mode,
		// which beats the level. For example, level 2 with margin gives 1012, and level 1 in
		// bank-transfer mode without margin gives 501.
		if (queryType == 2) {
			extraTitle = "2-8-12";
			tradeMode = 1012;
		} else {
			extraTitle = "1-21-6-5";
			tradeMode = 418;
		}
		if(WinnerApplication.getInstance().getTaskManager().isBankTransferMode()) {
			tradeMode = 501;
		}
		
		//信用用户改为1012
		if (WinnerApplication.getInstance().getTaskManager().isMarginTrade()) {
 			tradeMode = 1012; 
 		}
 			
		
		super.onWellebexCreate(savedInstanceState);
	}
	
	/**
	 * 查询，实现自己的逻辑
	 */
	@Override
	protected final boolean doQuery() {
		showProgressDialog();
		
		RecordRequest req;
		// Both dates are sent exactly as typed, with no format check here.
		String startDate = startDateEdit.getText().toString();
		String endDate = endDateEdit.getText().toString();
		if (queryType == 2) {
			req = new RecordRequest(111, 1012);
			req.putString("start_date", startDate);
			// Levels 2 and 1 send the start date under both key names, while level 3 sends only
			// start_date.
			req.putString("begin_date", startDate);
		} else if (queryType == 1) {
			// Margin is checked before bank-transfer mode, the same order as in onWellebexCreate.
			if (WinnerApplication.getInstance().getTaskManager().isMarginTrade()) {
				req = new RecordRequest(118, 1012);
			} else if (WinnerApplication.getInstance().getTaskManager().isBankTransferMode()) {
				req = new RecordRequest(103, 501);
			} else {
				req = new RecordRequest(103, 418);
			}
			req.putString("start_date", startDate);
			req.putString("begin_date", startDate);
		} else if (queryType == 3) {
			req = new RecordRequest(112, 418);
			req.putString("start_date", startDate);
		} else {
			// For an unknown level no request is sent, yet true is still returned.
			return true;
		}
		// end_date is added on every path that reaches this line.
		req.putString("end_date", endDate);
		
		TradeRequests.sendRequestWithFlag(req, responseCallback, true);
		return true;
	}
	
}
