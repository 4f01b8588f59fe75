/*
 * Click handler for the panel's history and settings buttons, told apart by view id. History opens
 * a date picker preset to the selected bar's date and reports the pick to KlineDateSetListener.
 * Settings opens the chart's menu.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

final class MainSettingsClickListener implements View.OnClickListener {
    final KlineViewMain mainView;
	MainSettingsClickListener(KlineViewMain mainView) {
		this.mainView = mainView;
	}

	@Override
	public final void onClick(View v) {
		int id = v.getId();

		if (id == R.id.histroy_fenshi) {
			long selectedDate = mainView.klineView.getSelectedDate();

			// Values with nine or more digits are first reduced by dropping their last four digits
			// and adding 19900000.
			if (selectedDate / 100000000 > 0) {
				selectedDate = 19900000 + selectedDate / 10000;
			}

			// Splits a yyyymmdd value into year, zero-based month and day, the form
			// DatePickerDialog expects.
			int year = (int) (selectedDate / 10000);
			int monthOfYear = (int) ((selectedDate % 10000) / 100 - 1);
			int dayOfMonth = (int) (selectedDate % 100);
			Dialog ds = new DatePickerDialog(mainView.getContext(), new KlineDateSetListener(mainView), year, monthOfYear, dayOfMonth);
			ds.show();
		} else if (id == R.id.kline_set) {
			mainView.klineView.showMenu();
		}
	}
}
