/*
 * Applies a push message to whichever chart series the view uses, kline or minute data, once the
 * message loads the given security. It then copies that series' item count into pointCount and
 * invalidates the view.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.chart.indicator.PushMessage;
import com.wellebex.core.packet.FieldId;

final class FenshiViewUpdate implements Runnable {

    final ColligateFenshiView view;

    final PushMessage             push;

    final FieldId                 codeInfo;

    FenshiViewUpdate(ColligateFenshiView view, PushMessage message, FieldId id) {
        this.view = view;
        push = message;
        codeInfo = id;
    }

    @Override
	public final void run() {
        // A null message or security id, or a failed load, ends the run with no change and no
        // redraw.
        if (push == null || codeInfo == null) {
            return;
        }
        if (!push.loadSecurity(codeInfo)) {
            return;
        }
        // usesKline picks the series. If the chosen series is null, nothing is filled and
        // pointCount keeps its value, but the view is still invalidated.
        if (view.usesKline && view.klineData != null) {
            view.klineData.fillRecord(push);
            view.klineData.setSecurityInfo(codeInfo);

            view.pointCount = view.klineData.getItemCount();
        }
        else if (!view.usesKline && view.minuteData != null) {
            view.minuteData.fillRecord(push);
            view.minuteData.setSecurityInfo(codeInfo);

            view.pointCount = view.minuteData.getItemCount();
        }
        view.invalidate();
    }
}
