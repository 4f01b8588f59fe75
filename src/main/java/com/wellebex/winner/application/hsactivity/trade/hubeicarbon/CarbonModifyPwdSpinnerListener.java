/*
 * Receives item-selection callbacks for a spinner on the password-change screen, but both
 * callbacks have empty bodies, so a selection changes no state.
 */
package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import android.view.View;
import android.widget.AdapterView;

final class CarbonModifyPwdSpinnerListener implements AdapterView.OnItemSelectedListener {
	
	/**
	 * Kept from construction; neither callback reads it.
	 */
	final CarbonModifyPwdActivity activity;
	
	CarbonModifyPwdSpinnerListener(CarbonModifyPwdActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onItemSelected(AdapterView<?> adapterview, View view, int i, long l) {
	
	}
	
	@Override
	public final void onNothingSelected(AdapterView<?> adapterview) {
	
	}
}
