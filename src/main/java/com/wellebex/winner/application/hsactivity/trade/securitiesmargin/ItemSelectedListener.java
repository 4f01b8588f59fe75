/*
 * Selection listener for a DanBWDActivity list. It reads the selected view's text inside a try
 * block, so any exception is printed instead of reaching the adapter.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.wellebex.winner.util.StringUtils;

final class ItemSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {

    final DanBWDActivity activity;

    ItemSelectedListener(DanBWDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            TextView textView = (TextView) view;
            // The selected view can be null, so the method returns before reading any text.
            if (textView == null) {
                return;
            }

            String text = String.valueOf(textView.getText());
            if (textView != null) {
                StringUtils.isBlank(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clearing the selection needs no handling.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

}
