package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

final class CarbonTransferFocusListener implements View.OnFocusChangeListener {
	
	final CarbonTransferView view;
	
	CarbonTransferFocusListener(CarbonTransferView carbontransferview) {
		super();
		view = carbontransferview;
	}
	
	@Override
	public final void onFocusChange(View view1, boolean flag) {
		// On gaining focus, an AbstractActivity disposes its own keyboard. On losing focus, the
		// system soft keyboard is hidden for this field's window.
		if (flag) {
			if (view.context instanceof AbstractActivity)
				((AbstractActivity) view.context).disposeKeyBoard();
		} else {
			InputMethodManager inputmethodmanager = (InputMethodManager) view.context.getSystemService("input_method");
			inputmethodmanager.hideSoftInputFromWindow(view1.getWindowToken(), 0);
		}
	}
}
