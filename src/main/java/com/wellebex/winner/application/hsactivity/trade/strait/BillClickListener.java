/*
 * Handles taps on the settlement-bill screen. The search button sends a settlement-table query
 * built from the date field. The confirm button sends a confirmation stamped with the device's
 * current date and time. Any other view wired to this listener opens the date dialog for itself.
 * Both requests report to the activity's callback.
 */
package com.wellebex.winner.application.hsactivity.trade.strait;

import android.view.View;
import android.widget.EditText;

import com.wellebex.a.c.a.a.i.futures.CheckResultRequest;
import com.wellebex.a.c.a.a.i.futures.CheckTabDataRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.net.TradeRequests;

import java.text.SimpleDateFormat;
import java.util.Date;

/**   
* @Description: 查询结算单
*/ 
final class BillClickListener implements View.OnClickListener {
	final StraitBillActivity activity;
	BillClickListener(StraitBillActivity activity) {
		this.activity=activity;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.search_btn) {
			// Search stays disabled until BillResponseTask displays a returned table and
			// re-enables it.
			activity.searchButton.setEnabled(false);
			CheckTabDataRequest qutr = new CheckTabDataRequest();
			qutr.setBeginDate(activity.endDateEdit.getText().toString());
			qutr.setEndDate(activity.endDateEdit.getText().toString());
			qutr.setMoneyType("0");
			qutr.putString("total_type", "0");
			TradeRequests.sendRequestWithFlag(qutr, activity.callback, false);
		} else if(v.getId() == R.id.ok_btn){
			CheckResultRequest crr = new CheckResultRequest();
			// Date is formatted as eight digits (year, month, day) and time as six digits (hour,
			// minute, second), both in the device's default time zone.
			crr.setCheckDate(new SimpleDateFormat("yyyyMMdd").format(new Date()));
			crr.setCheckTime(new SimpleDateFormat("HHmmss").format(new Date()));
			TradeRequests.sendRequestWithFlag(crr, activity.callback, false);
		} else {
			// Every other view using this listener must be an EditText, or this cast throws
			// ClassCastException; clickedEdit records which field the date dialog fills.
			activity.clickedEdit = (EditText) v;
			activity.showDialog(AbstractActivity.DIALOG_DATE);
		}
	}

}
