/*
 * Queries today's contract records. refreshData sends record request 112/28501 with an empty
 * query_type, using today's date from formatDate as both the begin and end date.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.net.TradeRequests;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TodayContractQueryActivity extends TradeAbstractListActivity {

	// 按东八区时间格式化为 yyyyMMdd
	private static String formatDate(long time) {
		Date date = new Date(time);
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
		cal.setTime(date);
		// Calendar.MONTH counts from 0, hence the +1. A month or day below 10 gets a leading zero,
		// so month index 2 and day 7 become "03" and "07" after the year.
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DAY_OF_MONTH);
		String monthText = month > 9 ? Integer.toString(month) : "0"
				+ String.valueOf(month);
		String dayText = day > 9 ? Integer.toString(day) : "0"
				+ String.valueOf(day);
		return cal.get(Calendar.YEAR) + monthText + dayText;
	}

	@Override
	protected final boolean refreshData() {
		showProgressDialog();
		RecordRequest recordRequest = new RecordRequest(112,
				28501);
		// query_type is sent empty here, unlike the "0" or "1" that UnFinishContractQueryActivity
		// sends with the same request code.
		recordRequest.putString("query_type", "");
		recordRequest.putString("begin_date", formatDate(System
				.currentTimeMillis()));
		recordRequest.putString("end_date", formatDate(System
				.currentTimeMillis()));

		TradeRequests.sendRequestWithFlag(recordRequest, responseCallback, true);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		tradeMode = 28501;
		setContentView(R.layout.trade_stocklist_activity);
		extraTitle = "1-21-9-5-14";
		super.onWellebexCreate(bundle);
	}
}
