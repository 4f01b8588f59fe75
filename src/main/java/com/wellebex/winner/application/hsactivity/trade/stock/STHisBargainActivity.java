/*
 * Queries historical trades over a date range, with function numbers chosen by client flags in
 * onWellebexCreate. doQuery builds a type-103 request with tradeMode, swaps it for a 118/1507
 * request on extended-code clients, and sends it with a key that depends on the activity id. The
 * title code is the activity id itself, so one class serves more than one menu entry.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.net.TradeRequests;

/**
 * 查询历史成交
 * 
 */
public class STHisBargainActivity extends TradeWithDateActivity {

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
		request.putString("start_date", begindate);
		request.putString("end_date", enddate);
		
		//产品定制：使用另一组历史成交功能号
		if (WinnerApplication.getInstance().getTaskManager()
				.isExtendedCodeClient() || WinnerApplication.getInstance().getTaskManager().isAlternateExtendedCodeClient()) {
			// Replaces the earlier request entirely, so the start_date key is dropped and
			// begin_date carries the start.
			request = new TradeRequest(
					118, 1507);
			request.putString("begin_date", begindate);
			request.putString("end_date", enddate);
			
			
		}
		
		// For activity id "1-21-4-30", query_mode "2" is added and key "1" is passed; other ids
		// send with a null key.
		if(getActivityId().equals("1-21-4-30")){
			request.putString("query_mode", "2");
			TradeRequests.sendRequestWithKey(
					request, responseCallback,"1");
		}else{
			TradeRequests.sendRequestWithKey(
					request, responseCallback,null);
		}
		
		
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		noRecordMsg = "没有成交记录！";
		// The extended-code flags take precedence over the 13000 flag; with neither set, 411
		// stays.
		tradeMode = 411;
		if (WinnerApplication.getInstance().getTaskManager()
				.isExtendedCodeClient() || WinnerApplication.getInstance().getTaskManager().isAlternateExtendedCodeClient()) {
			tradeMode = 1507;
		} else if (WinnerApplication.getInstance().getTaskManager().isCode13000Client()) {
			tradeMode = 13013;
		}
		
		super.onWellebexCreate(savedInstanceState);
		this.extraTitle = this.getActivityId();
	}
}
