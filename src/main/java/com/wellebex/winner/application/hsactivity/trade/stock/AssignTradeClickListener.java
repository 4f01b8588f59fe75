/*
 * Click handler that connects views in AssignTradeActivity to its confirmation dialog by way of
 * the stored activity.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;

/**
 * Forwards each click to AssignTradeActivity.showConfirmDialog for the held activity.
 */
final class AssignTradeClickListener implements View.OnClickListener {
	final AssignTradeActivity activity;
	
	AssignTradeClickListener(AssignTradeActivity assignTradeActivity) {
		activity = assignTradeActivity;
	}

	@Override
	public final void onClick(View view) {
		// The clicked view is ignored, so every view sharing this listener behaves the same way.
		AssignTradeActivity.showConfirmDialog(activity);
	}
}
