/*
 * Calls onSubmit on its RepurchaseZhanqiEntrustPage when a dialog button wired to this listener is
 * clicked; which button was pressed is ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.content.DialogInterface;

final class ZhanqiConfirmListener implements DialogInterface.OnClickListener {
	final RepurchaseZhanqiEntrustPage page;

	ZhanqiConfirmListener(RepurchaseZhanqiEntrustPage repurchaseZhanqiEntrustPage) {
		this.page = repurchaseZhanqiEntrustPage;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		page.onSubmit();
	}
}
