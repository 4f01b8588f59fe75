/*
 * Shows a cancel-result dialog on the owner's activity, with the parsed reply's error text and a
 * single confirm button that only closes it. No close listener or reload is attached.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;

import com.wellebex.a.c.a.a.i.entrust.EntrustCancelRequest;

final class ShowWithdrawResultRunnable implements Runnable {

	final CancelResultHandler owner;

	final EntrustCancelRequest result;

	ShowWithdrawResultRunnable(CancelResultHandler owner,
			EntrustCancelRequest result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(owner.activity)
				.setIcon(android.R.drawable.ic_menu_agenda)
				.setMessage(result.getErrorInfo()).setTitle("撤单结果")
				.setPositiveButton("确认", null).show();

	}

}
