/*
 * The same dialog handling for the sell screen: every button press calls onReset and then
 * showProgressDialog on the CulturalSellActivity, ignoring which button fired.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.content.DialogInterface;

final class CulturalSellClickListener implements DialogInterface.OnClickListener {
	final CulturalSellActivity activity;
	CulturalSellClickListener(CulturalSellActivity culturalSellActivity) {
		super();
		activity = culturalSellActivity;
	}

	@Override
	public final void onClick(
			final DialogInterface dialog, final int which) {
		activity.onReset();
		activity.showProgressDialog();
	}
}
