/*
 * Routes server responses for a fund detail view by function id. A 720003 body goes to
 * FundDetailView.fillDetail as a DatasetPacket. A 730010 body becomes a StockIndexRequest fed into
 * a new FundInfoSource, and a FundInfoListTask is posted. A 730015 body, the reply to
 * FundDetailItemClickListener's request, is posted as a FundInfoContentTask. Other ids and
 * onComplete do nothing.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.sdk.common.message.packet.index.StockIndexRequest;
import com.wellebex.winner.application.hsactivity.info.adapter.FundInfoSource;
import com.wellebex.winner.application.hsactivity.info.item.ExpandInfoTitleView;
import com.wellebex.winner.util.DataResponseHandler;

final class FundDetailHandler extends DataResponseHandler {
    final FundDetailView view;

    FundDetailHandler(FundDetailView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onMessage(Message info) {
        ResponseEvent supervicedata = (ResponseEvent)info.obj;
        int functionId = supervicedata.getFunctionId();
        if(functionId == 720003) {
            DatasetPacket packet = new DatasetPacket(supervicedata.getMessageBody());
            FundDetailView.fillDetail(view, packet);
        }
        else if(functionId == 730010) {
            // A new FundInfoSource replaces the old one on each 730010 response. fundRequest is
            // kept on the view because FundDetailItemClickListener later moves its index and reads
            // title and index_no from it.
            view.fundInfoSource = new FundInfoSource(view.getContext(), ExpandInfoTitleView.class);
            view.fundRequest = new StockIndexRequest(supervicedata.getMessageBody());
            view.fundInfoSource.setData(view.fundRequest);
            this.post(new FundInfoListTask(this));
        }
        else if(functionId == 730015) {
            DatasetPacket packet = new DatasetPacket(supervicedata.getMessageBody());
            this.post(new FundInfoContentTask(this, packet));
        }
    }
}
