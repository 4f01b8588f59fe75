/*
 * Queries fund-flow records between two dates. tradeMode is 412, or 404 when the flow-code-404
 * flag is set, and is chosen before the base setup. doQuery sends a type-103 request with that
 * function number and both dates through responseCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;
import android.view.View;

import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.net.TradeRequests;

/**
 * 柜台资金流水
 * 
 */
public class STFundFlowActivity extends TradeWithDateActivity {

	@Override
	protected final boolean doQuery() {
		// 显示进度框
		this.showProgressDialog();

		// 获取日期
		String begindate = this.startDateEdit.getText().toString();
		String enddate = this.endDateEdit.getText().toString();

		// 调用交易服务接口进行查询
		TradeRequest request = new TradeRequest(
				103, this.tradeMode);
		request.putString("start_date", begindate);
		request.putString("end_date", enddate);
		
		// On the 404 client, the date input is hidden at each query; the dates read above are
		// still sent.
		if(WinnerApplication.getInstance().getTaskManager().isFlowCode404Client()){
			dateInput.setVisibility(View.GONE);
		}

		TradeRequests.sendRequestWithFlag(
				request, responseCallback,true);
		
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// 设置交易查询的默认提示语
		noRecordMsg = "没有流水记录！";
		tradeMode=412;
		if (WinnerApplication.getInstance().getTaskManager()
				.isFlowCode404Client()) {
			tradeMode = 404;
		}
		super.onWellebexCreate(savedInstanceState);		
		this.extraTitle = "1-21-4-8";

	}
}
