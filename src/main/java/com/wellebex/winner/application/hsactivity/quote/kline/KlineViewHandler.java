/*
 * Switches the chart's indicator by name. The message's obj is turned into a string, mapped to an
 * index by KlineView.getIndicatorIndex, applied, and the chart is redrawn.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.os.Handler;
import android.os.Message;

final class KlineViewHandler extends Handler {
    final KlineView klineView;
    KlineViewHandler(KlineView klineView) {
        this.klineView = klineView;
    }

    @Override
    public final void handleMessage(Message msg) {
        // obj must be non-null, because toString is called on it directly.
        int index = KlineView.getIndicatorIndex(msg.obj.toString());
        klineView.setIndicatorType(index);
        klineView.postRedraw();
        super.handleMessage(msg);
    }
}
