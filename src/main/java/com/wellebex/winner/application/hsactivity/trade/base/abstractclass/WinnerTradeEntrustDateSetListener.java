/*
 * Date picker callback that writes the chosen date into the page field named by the page's current
 * editLabel.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.widget.DatePicker;

final class WinnerTradeEntrustDateSetListener
    implements android.app.DatePickerDialog.OnDateSetListener
{
    final WinnerTradeEntrustPage page;

    WinnerTradeEntrustDateSetListener(WinnerTradeEntrustPage winnertradeentrustpage)
    {
        page = winnertradeentrustpage;
    }

    @Override
    public final void onDateSet(DatePicker datepicker, int year, int month, int dayOfMonth)
    {
        // Date as yyyyMMdd; the picker's month is zero-based
        String date = String.valueOf(year * 10000 + (month + 1) * 100 + dayOfMonth);
        // setValue receives the eight-digit string built above; the arithmetic itself pads months
        // and days below ten with a zero.
        page.setValue(page.editLabel, date);
    }
}
