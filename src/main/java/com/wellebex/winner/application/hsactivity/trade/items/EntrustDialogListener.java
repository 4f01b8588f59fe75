package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.DialogInterface;

/**
 * The account choice dialog of TradeBusinessEntrustView: selects the chosen account, once.
 */
final class EntrustDialogListener implements DialogInterface.OnClickListener {
	private final TradeBusinessEntrustView view;

	EntrustDialogListener(TradeBusinessEntrustView view) {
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
