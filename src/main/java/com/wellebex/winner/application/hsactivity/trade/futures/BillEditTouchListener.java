/*
 * Remembers which date field was touched as clickedEdit, which is where the date callback writes
 * its result, and opens the date dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

final class BillEditTouchListener implements View.OnTouchListener {

	final BillActivity activity;

	BillEditTouchListener(BillActivity activity) {
		this.activity = activity;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		this.activity.clickedEdit = (EditText) v;
		this.activity.showDialog(AbstractActivity.DIALOG_DATE);
		// Returning false leaves the touch unconsumed for the view's own handling.
		return false;
	}

}
