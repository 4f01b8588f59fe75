/*
 * Queries the statement (对账单) between the two dates in the base screen's date fields. tradeMode
 * 308 is set before the base setup, and dateValue and the title code after it. The request type
 * depends on whether the session is tertiary level.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.net.TradeRequests;

/**
 * 柜台对账单
 * 
 */
public class STCheckBillActivity extends TradeWithDateActivity {

	@Override
	protected final boolean doQuery() {
		// 显示进度框
		this.showProgressDialog();

		String begindate = this.startDateEdit.getText().toString();
		String enddate = this.endDateEdit.getText().toString();

		// 设置发送的值
		boolean isCredit = WinnerApplication.getInstance().getCacheManager()
				.getCurrentSession().isTertiaryLevel();

		// Tertiary-level sessions send type 112 and all others 103, with the literal function
		// number 308. The session is read without a null check, so one must exist.
		TradeRequest request = new TradeRequest(
				isCredit ? 112 : 103, 308);
		request.putString("start_date", begindate);
		request.putString("end_date", enddate);
		request.putString("deliver_type", "1");

		TradeRequests.sendRequestWithFlag(
				request, responseCallback,true);
		return true;
	}


	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// 设置交易查询的默认提示语
		noRecordMsg = "没有对账单记录！";

		tradeMode = 308;
		super.onWellebexCreate(savedInstanceState);
		
		dateValue = "checkbill";
		this.extraTitle = "1-21-4-16";

	}
}
