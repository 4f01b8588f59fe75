package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.DialogInterface;

/**
 * The account choice of TradeETFAbstractView.resolveAccount: keeps the chosen account, closes the
 * dialog and ends the nested message loop that waits for it.
 */
final class AccountChoiceListener implements DialogInterface.OnClickListener {
	private final TradeETFAbstractView view;

	AccountChoiceListener(TradeETFAbstractView view) {
		this.view = view;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		view.selectedAccount = view.accountNames[which];
		TradeETFAbstractView.markAccountResolved(view);
		dialog.dismiss();
		// resolveAccount swallows this exception; it is what returns from Looper.loop().
		throw new RuntimeException("account chosen");
	}
}
