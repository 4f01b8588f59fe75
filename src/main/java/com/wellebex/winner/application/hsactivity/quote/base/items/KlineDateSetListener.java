/*
 * Sends the date chosen in the picker to the K-line settings dialog as parameter code 2, then
 * closes that dialog.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class KlineDateSetListener
    implements android.app.DatePickerDialog.OnDateSetListener
{

    KlineDateSetListener(KlineSetDialog klinesetdialog)
    {
        dialog = klinesetdialog;
    }

    @Override
    public final void onDateSet(DatePicker datepicker, int year, int month, int dayOfMonth)
    {
        // The chosen date is packed as yyyymmdd.
        KlineSetDialog.notifyParamChange(dialog, 2, year * 10000 + (month + 1) * 100 + dayOfMonth);
        dialog.dismiss();
    }

    /**
     * The settings dialog that receives the packed date and is dismissed once it has been sent.
     */
    final KlineSetDialog dialog;
}
