/*
 * Runnable that copies one pushed quote into the view's comparison data set once loadSecurity
 * accepts the code; a false return leaves the set untouched.
 */
package com.wellebex.winner.application.hsactivity.quote.trend;

import com.wellebex.core.packet.FieldId;
import com.wellebex.chart.indicator.PushMessage;

final class QuoteUpdateTask implements Runnable {

    QuoteUpdateTask(FenshiView view, PushMessage quote, FieldId code) {
        this.view = view;
        this.quote = quote;
        this.code = code;
    }

    @Override
    public void run() {
        if (!quote.loadSecurity(code))
            return;

        view.compareData.fillRecord(quote);
    }

    final FenshiView view;
    final PushMessage quote;
    final FieldId code;
}
