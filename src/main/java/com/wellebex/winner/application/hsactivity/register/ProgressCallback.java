/*
 * Forwards a register view's progress events to the activity: start shows the progress dialog,
 * success runs onRegisterSuccess and finish dismisses the dialog.
 */
package com.wellebex.winner.application.hsactivity.register;

import com.wellebex.winner.application.hsactivity.register.views.RegisterCallback;

/**
 * 注册进度
 *
 */
final class ProgressCallback implements RegisterCallback {
	final PhoneNumLoginActivity activity;

	ProgressCallback(PhoneNumLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart() {
		activity.showProgressDialog();
	}

	@Override
	public final void onSuccess() {
		activity.onRegisterSuccess();
	}

	@Override
	public final void onFinish() {
		activity.dismissProgressDialog();
	}
}
