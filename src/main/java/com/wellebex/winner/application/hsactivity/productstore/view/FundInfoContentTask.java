package com.wellebex.winner.application.hsactivity.productstore.view;

import com.wellebex.protocol.message.DatasetPacket;

/**
 * Opens the popup with the text of the notice the user tapped (the 730015 reply).
 */
final class FundInfoContentTask implements Runnable {
    final FundDetailHandler handler;
    final DatasetPacket packet;

    FundInfoContentTask(FundDetailHandler handler, DatasetPacket packet) {
        this.handler = handler;
        this.packet = packet;
    }

    @Override
    public final void run() {
        FundDetailView view = handler.view;
        view.fundInfoPage.setTitles(new String[] { view.fundSubName });
        view.fundInfoPage.setContents(new String[] { packet.getString("content") });
        view.fundInfoPage.setCount(1);
        view.fundInfoPage.setPosition(0);
        view.fundInfoPage.show();
    }
}
