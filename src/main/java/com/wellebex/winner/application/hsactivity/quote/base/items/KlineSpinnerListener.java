/*
 * Stores a number spinner's new value in the application preferences whenever a spinner of the
 * K-line settings dialog changes. The six indicator spinners write under the line keys of the
 * indicator chosen in the dialog's indicator spinner, matched by spinner position. The three
 * moving-average spinners use fixed keys. The value is cut to an int and stored as a decimal
 * string.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.items.NumberSpinner;
import com.wellebex.winner.application.hsactivity.base.spec.SpinnerListener;
import com.wellebex.winner.cache.IndicatorConfig;

import java.util.List;

final class KlineSpinnerListener
    implements SpinnerListener
{

    KlineSpinnerListener(KlineSetDialog klinesetdialog)
    {
        dialog = klinesetdialog;
    }

    @Override
    public final void onSpinnerValueChanged(NumberSpinner numberspinner)
    {
        List lineKeys = null;
        // Without an indicator list the six indicator spinners save nothing, but the
        // moving-average keys still apply. The selected spinner position must be a valid index
        // into the list.
        if (dialog.indicatorList != null)
            lineKeys = dialog.indicatorList.get(dialog.indicatorSpinner.getSelectedItemPosition()).getLineKeys();
        String s = null;
        switch (numberspinner.getId())
        {
        default:
            break;

        // Spinner n reads key n-1, so the indicator must have more keys than that index.
        // MarketSelectListener hides every spinner past the key count, so only spinners with a key
        // are shown.
        case R.id.kline_set_ix_1:
            if (lineKeys != null)
                s = (String)lineKeys.get(0);
            break;

        case R.id.kline_set_ix_2:
            if (lineKeys != null)
                s = (String)lineKeys.get(1);
            break;

        case R.id.kline_set_ix_3:
            if (lineKeys != null)
                s = (String)lineKeys.get(2);
            break;

        case R.id.kline_set_ix_4:
            if (lineKeys != null)
                s = (String)lineKeys.get(3);
            break;

        case R.id.kline_set_ix_5:
            if (lineKeys != null)
                s = (String)lineKeys.get(4);
            break;

        case R.id.kline_set_ix_6:
            if (lineKeys != null)
                s = (String)lineKeys.get(5);
            break;

        case R.id.kline_set_ma_first:
            s = "kline_set_ma1";
            break;

        case R.id.kline_set_ma_second:
            s = "kline_set_ma2";
            break;

        case R.id.kline_set_ma_third:
            s = "kline_set_ma3";
            break;
        }
        // A null key, from an unknown id or a missing list, skips the write. The (int) cast drops
        // the fraction, so 12.7 is stored as "12".
        if (s != null)
            WinnerApplication.getInstance().getPreferences().putValue(s, String.valueOf((int)numberspinner.getValue()));
    }

    /**
     * The dialog whose indicator list and indicator spinner choose the key.
     */
    final KlineSetDialog dialog;
}
