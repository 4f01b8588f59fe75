package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Handler;
import android.view.View;

import com.wellebex.a.c.a.a.i.futures.CheckResultRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.util.Calendar;

final class BillClickListener implements View.OnClickListener {

	final BillActivity activity;

	BillClickListener(BillActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (v.getId() == R.id.confirmzhangdan_btn) {
			Calendar start = Calendar.getInstance();
			// Confirms today's date, or its month (yyyyMM) when the month period is checked.
			CheckResultRequest request = new CheckResultRequest();
			request.setCheckDate(activity.dayRadio.isChecked() ? StringUtils.formatDateYyyymmdd(start)
					: StringUtils.formatDateYyyymmdd(start).substring(0, 6));
			Handler handler = this.activity.handler;
			TradeRequests.sendRequestWithFlag(request, handler, false);
		} else {
			// Every view other than the confirm button (the search button) queries the bill.
			BillActivity.querySettlementBill(this.activity);
		}
	}
}
