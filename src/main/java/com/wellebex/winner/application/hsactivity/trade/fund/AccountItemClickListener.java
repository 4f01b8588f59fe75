/*
 * Handles a tap on an account row. The row's Integer tag moves the activity's response cursor to
 * that record, and a confirm dialog follows. The dialog is built once and reused on later taps.
 * Confirming it runs OpenAccountConfirmListener, which reads the fund company from the selected
 * record.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;

final class AccountItemClickListener implements View.OnClickListener {

	final FundMoreAccountActivity activity;

	AccountItemClickListener(FundMoreAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The tag is stored even when no response has arrived yet, but nothing else happens in
		// that case.
		activity.accountState = (Integer) v.getTag();

		if (activity.response == null) {
			return;
		}

		activity.response.setIndex(activity.accountState);

		if (activity.warningDialog == null) {
			final String title = WinnerApplication.getInstance()
					.getQuoteManager().getFunctionValue(activity.extraTitle);

			activity.warningDialog = new AlertDialog.Builder(activity)
					.setTitle(title)
					.setMessage("确认开户?")
					.setPositiveButton(android.R.string.ok,
							new OpenAccountConfirmListener(this))
					.setNegativeButton(android.R.string.cancel, null).show();
		}

		if((activity.warningDialog != null)
				&& !activity.warningDialog.isShowing()) {
			activity.warningDialog.show();
		}
	}

}
