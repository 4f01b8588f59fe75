/*
 * Handles the asset balance query reply. A reply with function id 405 and a body is parsed into
 * the view's asset data, and one page title is built per record from its money type. The first
 * page is then shown, and the page indicator is hidden when there is one currency.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.os.Message;
import android.view.View;

import com.wellebex.trade.request4.AssetBalanceRequest;
import com.wellebex.winner.util.DataResponseHandler;

/**
 * Handles asynchronous query response for asset data.
 */
final class TradeZiChanQueryHandler extends DataResponseHandler {
    private final TradeZiChanView view;

    TradeZiChanQueryHandler(TradeZiChanView view) {
        this.view = view;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onMessage(Message message) {
        com.wellebex.sdk.protocol.event.response.ResponseEvent result = (com.wellebex.sdk.protocol.event.response.ResponseEvent) message.obj;
        int functionId = result.getFunctionId();
        byte[] body = result.getMessageBody();
        // A reply with another function id, or without a body, leaves the view's state unchanged.
        if (body != null && 405 == functionId) {
            this.view.assetData = new AssetBalanceRequest(body);
            int count = this.view.assetData.getRecordCount();
            // Titles are rebuilt on each reply in record order, so page i always maps to record i.
            this.view.pageTitles = new String[count];
            for (int i = 0; i < count; i++) {
                this.view.assetData.setIndex(i);
                this.view.pageTitles[i] = this.view.assetData.getMoneyType();
            }
            // Only a non-empty reply makes the total layout clickable and posts a page; an empty
            // one leaves both as they were.
            if (count > 0) {
                this.view.totalLayout.setClickable(true);
                this.view.currentPage = 0;
                this.view.postAssetUpdate(this.view.pageTitles[this.view.currentPage]);
            }
            // A single currency leaves nothing to cycle through, so the indicator dots are hidden.
            if (this.view.pageTitles.length == 1) {
                this.view.pointIndicator.setVisibility(View.GONE);
            }
        }
    }
}
