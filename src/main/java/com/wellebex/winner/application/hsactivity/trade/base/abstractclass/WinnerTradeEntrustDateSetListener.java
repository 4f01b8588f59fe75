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

    /**
     * Scaling into decimal places keeps month and day two digits wide each, with no string
     * padding.
     */
    @Override
    public final void onDateSet(DatePicker datepicker, int i, int j, int k)
    {
        // Date as yyyyMMdd; the picker's month is zero-based
        String s = String.valueOf(i * 10000 + (j + 1) * 100 + k);
        // The value goes to whichever field editLabel currently names.
        page.setValue(page.editLabel, s);
    }
}
