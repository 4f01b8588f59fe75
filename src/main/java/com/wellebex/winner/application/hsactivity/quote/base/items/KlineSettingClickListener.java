/*
 * Routes clicks inside the K-line settings dialog. The close button only dismisses the dialog. The
 * three kline_set_xr buttons send parameter codes 1, 3 and 0, each with value 0, and then dismiss
 * it. The mark button opens a date picker whose listener later sends the date and closes the
 * dialog.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.app.DatePickerDialog;
import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

import java.util.Calendar;

final class KlineSettingClickListener
    implements android.view.View.OnClickListener
{

    KlineSettingClickListener(KlineSetDialog klinesetdialog)
    {
        dialog = klinesetdialog;
    }

    @Override
    public final void onClick(View view)
    {
        int id = view.getId();
        // The close id skips the switch and goes straight to dismiss. An id not listed below
        // returns without closing anything.
        if (id != R.id.kline_set_close)
        {
            switch (id)
            {
            // Each of these buttons sends its own code and breaks out of the switch, so the
            // dismiss below runs after it.
            case R.id.kline_set_xr_back:
                KlineSetDialog.notifyParamChange(dialog, 1, 0);
                break;

            case R.id.kline_set_xr_cancel:
                KlineSetDialog.notifyParamChange(dialog, 3, 0);
                break;

            case R.id.kline_set_xr_forward:
                KlineSetDialog.notifyParamChange(dialog, 0, 0);
                break;

            case R.id.kline_set_xr_mark:
                Calendar calendar = Calendar.getInstance();
                // The picker opens
                // on today. The date listener dismisses the dialog.
                DatePickerDialog datepickerdialog = new DatePickerDialog(dialog.getContext(), dialog.dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datepickerdialog.show();
                // Returns instead of breaking, so the settings dialog stays open behind the picker
                // until a date is set.
                return;

            default:
                return;
            }
        }
        // Reached by the close button and by the three code buttons.
        dialog.dismiss();
    }

    final KlineSetDialog dialog;
}
