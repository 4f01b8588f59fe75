/*
 * Loads and shows today's bank-securities transfer records. onWellebexCreate reads the session
 * level into queryType before calling the parent. refreshData uses that level to choose the
 * request ids and today's date range, then sends the request with responseCallback. onMessage
 * receives the ResponseEvent, shows an error popup for a non-zero return code, and otherwise
 * parses the body and fills the list.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;
import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewBsName;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Description: 银证当日流水Activity
 *
 */
public class BankCurDayFlowActivity extends TradeListActivity<SixInfoViewBsName> {
	
	/**
	 * 格式化日期，按“yyyyMMdd”格式
	 */
	public static String formatDate(long time) {
		// Uses a fixed GMT+08:00 calendar, so the result does not depend on the device's own time
		// zone.
		final Date localDate = new Date(time);
		final Calendar localCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
		localCalendar.setTime(localDate);
		// Calendar months count from 0, hence the +1. A time on 7 March in that zone gives the
		// year followed by 0307, because one-digit months and days get a leading zero.
		final int localMonth = 1 + localCalendar.get(Calendar.MONTH);
		final int localDay = localCalendar.get(Calendar.DAY_OF_MONTH);
		return String.valueOf(localCalendar.get(Calendar.YEAR))
				+ (localMonth > 9  ? Integer.toString(localMonth) : "0" + String.valueOf(localMonth))
		+ (localDay > 9 ? Integer.toString(localDay) : "0" + String.valueOf(localDay));
	}

	@Override
	protected final void onMessage(Message msg) {
		if((msg.obj != null) && (msg.obj instanceof ResponseEvent)) {
			dismissProgressDialog();
			
			ResponseEvent event = (ResponseEvent)msg.obj;
			// Any non-zero return code stops here with the server's error text, and the body is
			// not read.
			if(event.getReturnCode() != 0) {
				dismissProgressDialog();
				
				StringUtils.showPopup(this, event.getErrorInfo());
				return;
			}
			int functionId = event.getFunctionId();
			byte[] data = event.getMessageBody();
			dismissProgressDialog();
			
			if (data != null) {
				RecordRequest resp = new RecordRequest(data);
				// Only function ids 1012 and 501 are shown, the two ids that refreshData sends. A
				// body that asObject cannot read is ignored.
				if((functionId == 1012 || functionId == 501) && resp.asObject() != null) {
					showResultView(resp);
					// The result view is still updated with an empty list, so old rows do not stay
					// on screen, and the toast is added on top.
					if(resp.getRecordCount() <= 0)
						showToast("没有流水记录!");
				}
			}
		}
	}

	/**
	 * Holds the session level and decides which request refreshData builds. It falls back to 1
	 * when there is no session.
	 */
	private int queryType = 1;
	
	/**
	 * 加载刷新数据
	 */
	@Override
	protected final boolean refreshData() {
		showProgressDialog();
		
		RecordRequest req;
		if (queryType == 2) {
			req = new RecordRequest(111, 1012);
			// Start and end are both today, so the query covers a single day.
			req.putString("start_date", formatDate(System.currentTimeMillis()));
			req.putString("end_date", formatDate(System.currentTimeMillis()));
		} else if (queryType == 1) {
			// In experience mode the request is sent without a date range.
			if (WinnerApplication.getInstance().getCacheManager().isExperienceMode()) {
				req = new RecordRequest(103, 501);
			} else {
				req = new RecordRequest(103, 501);
				req.putString("start_date", formatDate(System.currentTimeMillis()));
				req.putString("end_date", formatDate(System.currentTimeMillis()));
			}
		} else if (queryType == 3) {
			req = new RecordRequest(112, 501);
			req.putString("start_date", formatDate(System.currentTimeMillis()));
			req.putString("end_date", formatDate(System.currentTimeMillis()));
		} else {
			// For any level other than 1, 2 or 3 nothing is sent, yet true is still returned.
			return true;
		}
		TradeRequests.sendRequestWithFlag(req, responseCallback, true);
		return true;
	}

	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// Reset before the session lookup so a null session leaves level 1.
		queryType = 1;
		if (WinnerApplication.getInstance().getCacheManager().getCurrentSession() != null) {
			queryType = WinnerApplication.getInstance().getCacheManager().getCurrentSession().getLevelInfo().getLevel();
		}
		// The layout and queryType are set before the parent's onWellebexCreate call, and
		// extraTitle is set after it.
		setContentView(R.layout.trade_stocklist_activity);
		super.onWellebexCreate(savedInstanceState);
		
		extraTitle = "1-21-6-3";
	}

}
