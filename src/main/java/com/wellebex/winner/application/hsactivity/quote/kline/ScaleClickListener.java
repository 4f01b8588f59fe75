/*
 * Maps two buttons with view ids 0 and 1 onto the chart's key handling, so they act like the D-pad
 * down and up keys. Clicks from views with other ids do nothing.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.view.KeyEvent;
import android.view.View;

final class ScaleClickListener implements View.OnClickListener {
    final KlineView klineView;
    ScaleClickListener(KlineView klineView) {
        this.klineView = klineView;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
        case 0:
            klineView.handleKeyAction(KeyEvent.KEYCODE_DPAD_DOWN);
            break;
        case 1:
            klineView.handleKeyAction(KeyEvent.KEYCODE_DPAD_UP);
            break;
        }

    }
}
