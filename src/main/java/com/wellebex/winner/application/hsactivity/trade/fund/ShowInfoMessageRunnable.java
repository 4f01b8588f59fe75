/*
 * Shows an information dialog on the owner's activity, with the response's error text as the
 * message and a single button that only closes it. The response is held until run.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;

final class ShowInfoMessageRunnable implements Runnable {

	final CancelResultHandler owner;

	final ResponseEvent message;

	ShowInfoMessageRunnable(CancelResultHandler owner, ResponseEvent message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(owner.activity)
				.setIcon(android.R.drawable.ic_menu_agenda)
				.setMessage(message.getErrorInfo()).setTitle("信息提示")
				.setPositiveButton("确认", null).show();
	}

}
