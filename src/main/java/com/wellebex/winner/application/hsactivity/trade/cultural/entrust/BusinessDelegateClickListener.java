package com.wellebex.winner.application.hsactivity.trade.cultural.entrust;

import android.content.DialogInterface;

final class BusinessDelegateClickListener implements DialogInterface.OnClickListener {

	final BusinessDelegateActivity activity;

	BusinessDelegateClickListener(BusinessDelegateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// onResumeRefresh runs on the clicking thread before the background thread is started.
		activity.onResumeRefresh();

		BusinessDelegateThread thread = new BusinessDelegateThread(this);
		thread.start();
	}
}
