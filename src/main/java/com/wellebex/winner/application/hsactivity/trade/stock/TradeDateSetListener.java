/*
 * Writes the picked date as yyyyMMdd into whichever edit field TradeWithDateClickListener stored
 * as clickedEdit.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class TradeDateSetListener implements DatePickerDialog.OnDateSetListener {

    final TradeWithDateActivity activity;

    TradeDateSetListener(TradeWithDateActivity th) {
        activity = th;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear,
            int dayOfMonth) {
        String y = String.valueOf(year);
        // The picker's month is zero-based, so it is incremented before zero-padding; month 2 and
        // day 5 give "0305" after the year.
        String m = ++monthOfYear < 10 ? ("0" + monthOfYear)
                : String.valueOf(monthOfYear);
        String d = dayOfMonth < 10 ? ("0" + dayOfMonth) : String
                .valueOf(dayOfMonth);
        activity.clickedEdit.setText(y + m + d);
    }
}
