/*
 * Queries allotment-number (配号) records over a date range. onWellebexCreate picks the function
 * number into tradeMode before the base setup runs. setDefaultDates fills a seven-day window that
 * ends today or yesterday. doQuery sends both dates with a request type chosen by session level,
 * and the reply goes to responseCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.net.TradeRequests;

import java.util.Calendar;
import java.util.Date;

/**
 * 柜台交易查询配号
 * 
 */
public class PeiHaoActivity extends TradeWithDateActivity {

	/**
	 * 查询
	 */
	@Override
	protected final boolean doQuery() {
		// 显示进度框
		showProgressDialog();

		String begindate = startDateEdit.getText().toString();
		String enddate = endDateEdit.getText().toString();

		// 设置发送的值
		int accountMode = 1;
		if (WinnerApplication.getInstance().getCacheManager().getCurrentSession() != null) {
			accountMode = WinnerApplication.getInstance().getCacheManager()
					.getCurrentSession().getLevelInfo().getLevel();
		}
		// Request type by level: no session or level 1 gives 103, level 2 gives 111, level 3 gives
		// 112. Any other level also keeps 103.
		int reqMode = 103;
		if (accountMode == 2) {
			reqMode = 111;
		} else if (accountMode == 3) {
			reqMode = 112;
		}
		TradeRequest request = new TradeRequest(reqMode, tradeMode);

		request.putString("start_date", begindate);
		request.putString("end_date", enddate);
		request.putString("query_direction", "1");

		TradeRequests.sendRequestWithFlag(
				request, responseCallback,true);
		return true;
	}

	/**
	 * 设置查询日期框的默认时间
	 */
	@Override
	protected final void setDefaultDates() {
		long time = System.currentTimeMillis();
		String isTrade = WinnerApplication.getInstance().getConfigManager()
				.getConfig("trade_history_query_time_type");
		// The end time moves back one day only when the config value is "0" and at least one of
		// the two task flags is false. With no config value, or any other value, the end date is
		// today.
		if (isTrade != null && isTrade.equals("0")) {
			if (!WinnerApplication.getInstance().getTaskManager().isTradingDayQueryClient() || !WinnerApplication.getInstance().getTaskManager().isSameDayQueryClient())
			{
				time = time - 24 * 60 * 60 * 1000;
			}
		}
		Date currentDate = new Date(time);
		// 获取当前日历实例
		Calendar ca = Calendar.getInstance();
		ca.setTime(currentDate);
		// Formats the date as year, two-digit month and two-digit day with no separators; for
		// example, month 3 and day 5 become "03" and "05".
		String endDate = ca.get(Calendar.YEAR) + ""
				+ ((ca.get(Calendar.MONTH) + 1) > 9 ? (ca.get(Calendar.MONTH) + 1)
						: "0" + (ca.get(Calendar.MONTH) + 1))
				+ (ca.get(Calendar.DAY_OF_MONTH) > 9 ? ca
						.get(Calendar.DAY_OF_MONTH) : "0"
						+ ca.get(Calendar.DAY_OF_MONTH));
		// The start is seven days before the end time. 7*24*60*60*1000 = 604800000 fits in an int,
		// so the product does not overflow before it is subtracted from the long.
		Date previousDate = new Date(time - 7 * 24 * 60 * 60 * 1000);
		ca.setTime(previousDate);
		String startDate = ca.get(Calendar.YEAR) + ""
				+ ((ca.get(Calendar.MONTH) + 1) > 9 ? (ca.get(Calendar.MONTH) + 1)
						: "0" + (ca.get(Calendar.MONTH) + 1))
				+ (ca.get(Calendar.DAY_OF_MONTH) > 9 ? ca
						.get(Calendar.DAY_OF_MONTH) : "0"
						+ ca.get(Calendar.DAY_OF_MONTH));

		startDateEdit.setText(startDate);
		endDateEdit.setText(endDate);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// 设置交易查询的默认提示语
		this.noRecordMsg = "没有配号记录！";
		// tradeMode is set before the superclass setup runs, and extraTitle after it. The 13000
		// flag switches the function number to 13010.
		tradeMode = 406;
		if(WinnerApplication.getInstance().getTaskManager().isCode13000Client()){
			tradeMode = 13010;
		}
		
		super.onWellebexCreate(savedInstanceState);
		this.extraTitle = "1-21-4-13";
	}
}
