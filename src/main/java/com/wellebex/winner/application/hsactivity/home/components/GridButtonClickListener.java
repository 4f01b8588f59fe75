/*
 * Opens a market page for a clicked grid button, using the button's text as the title and its view
 * id as the market code.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;
import android.widget.Button;

import com.wellebex.winner.util.PageNavigator;

final class GridButtonClickListener implements View.OnClickListener {
    final ButtonGridAdapter2 adapter;

    GridButtonClickListener(ButtonGridAdapter2 adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        // An id of 0 means no block id, so the click is ignored.
        if (v.getId() == 0) {
            return;
        }
        Button button = (Button) v;
        String titleString = button.getText().toString();
        // The int id is narrowed to short, so 0x4201 passes through unchanged but bits above 16
        // are lost.
        short i = (short) v.getId();
        PageNavigator.openPageWithMarket(adapter.context, titleString, i);
    }
}
