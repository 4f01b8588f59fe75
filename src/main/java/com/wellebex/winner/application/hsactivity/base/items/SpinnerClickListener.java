package com.wellebex.winner.application.hsactivity.base.items;

import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

/**
 * The minus button takes one step off the value, the plus button adds one.
 */
final class SpinnerClickListener implements View.OnClickListener {
	final NumberSpinner spinner;

	SpinnerClickListener(NumberSpinner spinner) {
		this.spinner = spinner;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.number_spinner_delete) {
			spinner.adjustValue(-spinner.step);
		} else if (v.getId() == R.id.number_spinner_add) {
			spinner.adjustValue(spinner.step);
		}
	}
}
