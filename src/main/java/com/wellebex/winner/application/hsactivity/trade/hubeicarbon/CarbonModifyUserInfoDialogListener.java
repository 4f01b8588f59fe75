package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import android.content.DialogInterface;

final class CarbonModifyUserInfoDialogListener implements DialogInterface.OnClickListener {
	
	final CarbonModifyUserInfoActivity activity;
	
	CarbonModifyUserInfoDialogListener(CarbonModifyUserInfoActivity carbonmodifyuserinfoactivity) {
		super();
		activity = carbonmodifyuserinfoactivity;
	}
	
	/**
	 * Any dialog button closes the entrust page, because the button index is never checked.
	 */
	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		activity.getEntrustPage().finish();
	}
}
