package com.wellebex.winner.application.hsactivity.base.items;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Tells the spinner's listener about every change of the value text.
 */
final class SpinnerTextWatcher implements TextWatcher {
	final NumberSpinner spinner;

	SpinnerTextWatcher(NumberSpinner spinner) {
		this.spinner = spinner;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		if (spinner.listener != null) {
			spinner.listener.onSpinnerValueChanged(spinner);
		}
	}
}
