/*
 * A dialog button listener for the buy screen: any button, whatever "which" is, resets the
 * CulturalBuyActivity and then shows its progress dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.content.DialogInterface;

final class CulturalBuyClickListener implements DialogInterface.OnClickListener {
	final CulturalBuyActivity activity;
	CulturalBuyClickListener(CulturalBuyActivity culturalBuyActivity) {
		super();
		activity = culturalBuyActivity;
	}

	@Override
	public final void onClick(
			final DialogInterface dialog, final int which) {
		this.activity.onReset();
		this.activity.showProgressDialog();
	}
}
