/*
 * Supplies each list row's text to the adapter that AdapterSetupRunnable builds, reading the
 * l_send_date field of the row's DatasetPacket.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.application.hsactivity.base.adapter.ItemTextProvider;

final class MyStockItemTextProvider implements ItemTextProvider {
    final AdapterSetupRunnable runnable;

    MyStockItemTextProvider(AdapterSetupRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final String getText(DatasetPacket packet) {
        return packet.getString("l_send_date");
    }

}
