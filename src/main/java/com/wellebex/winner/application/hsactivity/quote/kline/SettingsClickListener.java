/*
 * Activity counterpart of the panel's click handler. The settings button opens the chart menu. The
 * history button opens a date picker preset to the selected bar's date, and the pick goes to the
 * listener the activity supplies.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

final class SettingsClickListener implements View.OnClickListener {
    final KlineActivity activity;
    SettingsClickListener(KlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final int id = v.getId();

        // Clicks from any other view return without effect.
        if (id != R.id.histroy_fenshi) {
            if (id == R.id.kline_set) {
                activity.chartView.showMenu();
            }
            return;
        }

        long selectedDate = activity.chartView.getSelectedDate();

        // Values with nine or more digits are reduced by dropping their last four digits and
        // adding 19900000 before being split.
        if (selectedDate / 100000000 > 0) {
            selectedDate = 19900000 + selectedDate / 10000;
        }

        int year = (int) (selectedDate / 10000);
        // Month is made zero-based for DatePickerDialog; the date-set listener adds the 1 back.
        int month = (int) ((selectedDate % 10000) / 100 - 1);
        int day = (int) (selectedDate % 100);
        Dialog ds = new DatePickerDialog(activity, activity.getDateSetListener(), year, month, day);
        ds.show();
    }
}
