package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

final class ConfirmClearListener implements DialogInterface.OnClickListener {
	final EditMyStockActivity activity;
	
	ConfirmClearListener(EditMyStockActivity activity) {
		this.activity = activity;
	}

	/**
	 * Delegates to deleteSelected on the activity. The button index is ignored.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		EditMyStockActivity.deleteSelected(activity);
	}
}
