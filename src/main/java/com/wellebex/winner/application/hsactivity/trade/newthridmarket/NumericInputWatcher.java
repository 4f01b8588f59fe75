package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.text.Editable;
import android.text.TextWatcher;

final class NumericInputWatcher implements TextWatcher {
	final NewthridmarketEntrustBaseActivity activity;
	boolean handlingInput;

	NumericInputWatcher(NewthridmarketEntrustBaseActivity activity) {
		handlingInput = false;
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// Matches input holding any letter, in any case, such as "12a3" or "a1b". The field is cut
		// back, a toast is shown, and then the field is cleared.
		if (s != null && s.toString().matches("(?is).*[a-z].*")) {
			// This stops the setText calls below from re-entering the branch; only a later change
			// without letters resets it.
			if (handlingInput) {
				return;
			}
			handlingInput = true;
			activity.priceEdit.setText(count == 1 ? "" : s.subSequence(0,
					count - 1));
			Editable etext = activity.priceEdit.getText();
			activity.priceEdit.setSelection(etext.length());
			activity.showToast("请输入数字!");
			activity.priceEdit.setText("");
			return;
		}
		// Any non-empty change without letters triggers submitEntrust.
		if (s != null && s.length() > 0) {
			activity.submitEntrust();
		}
		handlingInput = false;
	}
}
