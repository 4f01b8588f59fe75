/*
 * Turns the date picked in the dialog into a yyyymmdd integer and asks the chart which bar holds
 * it. A bar found opens that day's historical trend; otherwise a toast explains why there is no
 * bar.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class HistoryDateSetListener implements DatePickerDialog.OnDateSetListener {
    final KlineActivity activity;
    HistoryDateSetListener(KlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear,
            int dayOfMonth) {
        // DatePicker months count from 0, so the +1 is needed. For example, month index 2 becomes
        // 3, and the key is year*10000 + 300 + day.
        int dateKey = year * 10000 + (monthOfYear + 1) * 100 + dayOfMonth;
        int index = activity.chartView.findDateIndex(dateKey);
        if (index >= 0) {
            activity.chartView.showHistoryTrend(index);
            return;
        }
        // findDateIndex reports a miss as a negative code: -1 not in the loaded history, -2 past
        // its end, -3 a holiday. Any other negative value shows nothing.
        if (index == -1) {
            activity.showToast("您选择的时间不在当前历史K线");
        } else if (index == -2) {
            activity.showToast("您选择的时间超过当前历史K线");
        } else if (index == -3) {
            activity.showToast("您选择的时间为休假日");
        }
    }
}
