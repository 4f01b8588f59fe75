/*
 * Runnable that shows a financing product's prod_desc in productDirection and its prod_extend_1 in
 * productExplain. Both strings come from the packet the task was built with.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import com.wellebex.protocol.message.DatasetPacket;

final class FinancingDetailBindTask implements Runnable {
    final FinancingDetailView view;
    final DatasetPacket data;

    FinancingDetailBindTask(FinancingDetailView view, DatasetPacket data) {
        super();
        this.view = view;
        this.data = data;
    }

    @Override
    public final void run() {
        this.view.productDirection.setText(this.data.getString("prod_desc"));
        this.view.productExplain.setText(this.data.getString("prod_extend_1"));
    }
}
