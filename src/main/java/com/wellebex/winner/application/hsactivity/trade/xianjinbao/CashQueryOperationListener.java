/*
 * Handles the modify and cancel choices in the cash query popup. It closes the popup if it is
 * showing, then opens the matching dialog based on the clicked view's id.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

final class CashQueryOperationListener implements View.OnClickListener {
	final CashQueryActivity activity;

	CashQueryOperationListener(CashQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
		}
		int vId = v.getId();
		switch (vId) {
		// The ids tested here are string resource ids, so the popup's views must carry those ids.
		// Any other id does nothing.
		case R.string.xjb_cash_query_opera_modify:
			CashQueryActivity.showModifyDialog(activity);
			break;
		case R.string.xjb_cash_query_opera_cancel:
			CashQueryActivity.showDeregisterDialog(activity);
			break;
		default:
			break;
		}
	}
}
