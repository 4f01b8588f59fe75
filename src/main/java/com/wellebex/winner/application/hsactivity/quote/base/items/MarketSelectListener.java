/*
 * Reacts when an indicator is chosen in the K-line settings dialog. It records the index and shows
 * the parameter rows and spinners that the indicator's key count needs. Each visible spinner gets
 * its label from the units list and its value from the stored setting of its line key. The choice
 * is then reported to the dialog's change handler as a message.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.cache.IndicatorConfig;
import com.wellebex.winner.settings.SettingsStore;

import java.util.List;

final class MarketSelectListener
    implements android.widget.AdapterView.OnItemSelectedListener
{

    MarketSelectListener(KlineSetDialog klinesetdialog)
    {
        dialog = klinesetdialog;
    }

    @Override
    public final void onItemSelected(AdapterView adapterview, View view, int i, long l)
    {
        // An empty or missing list, or an indicator with no keys or no units, leaves the dialog
        // untouched and sends no message.
        if (dialog.indicatorList != null && dialog.indicatorList.size() != 0)
        {
            Object obj = dialog.indicatorList.get(i);
            List lineKeys = ((IndicatorConfig) (obj)).getLineKeys();
            List units = ((IndicatorConfig) (obj)).getUnits();
            if (lineKeys != null && units != null)
            {
                // selectedIndex changes only after the indicator is known to have both keys and
                // units.
                dialog.selectedIndex = i;
                // No keys hides both rows, four
                // or more shows both, one to three shows only the first.
                if (lineKeys.size() <= 0)
                {
                    dialog.param1Layout.setVisibility(View.GONE);
                    dialog.param2Layout.setVisibility(View.GONE);
                } else
                if (lineKeys.size() >= 4)
                {
                    dialog.param1Layout.setVisibility(View.VISIBLE);
                    dialog.param2Layout.setVisibility(View.VISIBLE);
                } else
                {
                    dialog.param1Layout.setVisibility(View.VISIBLE);
                    dialog.param2Layout.setVisibility(View.GONE);
                }
                obj = WinnerApplication.getInstance().getPreferences();
                // Spinners past the key count become INVISIBLE, not GONE, so they keep their
                // layout space. With three keys, spinners 0 to 2 show and the rest hide. The units
                // list needs at least as many entries as there are keys.
                for (i = 0; i < dialog.ixSpinners.length; i++)
                    if (i < lineKeys.size())
                    {
                        dialog.ixSpinners[i].setVisibility(View.VISIBLE);
                        dialog.ixSpinners[i].setLabelText((String)units.get(i));
                        dialog.ixSpinners[i].setValue(((SettingsStore) (obj)).getIntValue((String)lineKeys.get(i)));
                    } else
                    {
                        dialog.ixSpinners[i].setVisibility(View.INVISIBLE);
                    }

                i = dialog.selectedIndex;
                // arg1 carries the index and obj the indicator's name. What the handler does with
                // them is up to the dialog.
                Message message = new Message();
                message.arg1 = dialog.selectedIndex;
                message.obj = dialog.indicatorList.get(dialog.selectedIndex).getName();
                dialog.onChangeHandler.sendMessage(message);
                return;
            }
        }
    }

    /**
     * Clearing the selection changes nothing in the dialog.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterview)
    {
    }

    final KlineSetDialog dialog;
}
