/*
 * Dialog button handler for the user-info screen that calls finish on the activity's entrust page.
 */
package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import android.content.DialogInterface;

final class CarbonModifyUserInfoDialogListener implements DialogInterface.OnClickListener {
	
	final CarbonModifyUserInfoActivity activity;
	
	CarbonModifyUserInfoDialogListener(CarbonModifyUserInfoActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The which argument is not read, so every button closes the page.
		activity.getEntrustPage().finish();
	}
}
