/*
 * Focus listener for transfer input. Gaining focus asks the hosting AbstractActivity to dispose
 * its own keyboard, and losing focus hides the system soft keyboard for the window of the view
 * that lost focus.
 */
package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

final class CarbonTransferFocusListener implements View.OnFocusChangeListener {
	
	final CarbonTransferView view;
	
	CarbonTransferFocusListener(CarbonTransferView view) {
		super();
		this.view = view;
	}
	
	@Override
	public final void onFocusChange(View focusedView, boolean hasFocus) {
		if (hasFocus) {
			// A context that is not an AbstractActivity skips this step without error.
			if (view.context instanceof AbstractActivity)
				((AbstractActivity) view.context).disposeKeyBoard();
		} else {
			// The window token comes from the view that is losing focus.
			InputMethodManager inputmethodmanager = (InputMethodManager) view.context.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputmethodmanager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
		}
	}
}
