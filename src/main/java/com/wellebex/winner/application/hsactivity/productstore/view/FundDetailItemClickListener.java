/*
 * Handles a tap on a fund info item by requesting that item's content. It points the shared
 * fundRequest at the tapped position and keeps the item's title in fundSubName. It then sends a
 * 730015 request keyed by index_no, and the reply reaches FundDetailHandler through view.handler.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.application.hsactivity.info.activity.InfoContentPopup;
import com.wellebex.winner.net.ConnectionManager;

final class FundDetailItemClickListener implements AdapterView.OnItemClickListener {
    final FundDetailView view;

    FundDetailItemClickListener(FundDetailView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Taps before any 730010 response has set fundRequest are ignored.
        if(view.fundRequest != null) {
            if(view.fundInfoPage == null) {
                view.fundInfoPage = new InfoContentPopup(view.getContext());
            }

            view.fundRequest.setIndex(position);
            view.fundSubName = view.fundRequest.getString("title");
            String indexNo = view.fundRequest.getIndexNo();
            DatasetPacket request = new DatasetPacket(117, 730015);
            request.putString("index_no", indexNo);
            ConnectionManager.sendRequest(request, view.handler);
        }
    }
}
