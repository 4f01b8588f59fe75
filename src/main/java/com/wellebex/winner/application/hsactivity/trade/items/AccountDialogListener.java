package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.DialogInterface;

/**
 * Selects the chosen account in an ETF view's account list and closes the choice dialog.
 */
final class AccountDialogListener implements DialogInterface.OnClickListener {
	private final TradeETFAbstractView view;

	AccountDialogListener(TradeETFAbstractView view) {
		this.view = view;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (view.accountDialog != null) {
			view.selectAccount(view.accountNames[which]);
			view.accountDialog.dismiss();
			view.accountDialog = null;
		}
	}
}
