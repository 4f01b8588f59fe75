/*
 * Shows the bind-failed toast on the UI thread, using the PhoneNumLoginActivity held by the
 * BindCallback whose onComplete posts this runnable.
 */
package com.wellebex.winner.application.hsactivity.register;

import android.widget.Toast;

import com.wellebex.stockwinner.hbtjs.R;

/**
 *  绑定失败Toast
 */
final class BindFailedToast implements Runnable {
	final BindCallback owner;

	BindFailedToast(BindCallback bindCallback) {
		owner = bindCallback;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		Toast.makeText(owner.activity, R.string.msg_bind_failed, Toast.LENGTH_SHORT).show();
	}
}
