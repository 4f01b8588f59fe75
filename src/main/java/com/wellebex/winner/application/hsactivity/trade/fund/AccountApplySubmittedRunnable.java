/*
 * Closes the activity's warning dialog if it is still on screen, then shows a toast saying the
 * account application was submitted.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

final class AccountApplySubmittedRunnable implements Runnable {

	final FundMoreAccountActivity activity;

	AccountApplySubmittedRunnable(FundMoreAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.warningDialog != null && activity.warningDialog.isShowing()) {
			activity.warningDialog.dismiss();
		}
		activity.showToast("开户申请已提交！");
	}

}
