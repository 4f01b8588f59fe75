/*
 * Shows message as a short toast over the bottom activity of ActivityStack, and skips it when
 * there is no such activity or it is finishing.
 */
package com.wellebex.winner.util;

import android.app.Activity;
import android.widget.Toast;

import com.wellebex.winner.application.menu.ActivityStack;

final class ToastStringRunnable implements Runnable {
	ToastStringRunnable(String message) {
		this.message = message;
	}

	public void run() {
		Activity activity = ActivityStack.getInstance().getBottomActivity();

		if (activity != null && !activity.isFinishing()) {
			Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
		}
	}

	final String message;
}
