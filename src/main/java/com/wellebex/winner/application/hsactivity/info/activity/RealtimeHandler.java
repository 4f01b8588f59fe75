/*
 * Handles replies for the realtime info screen, closing the progress dialog on every message and
 * on completion. Replies 20526 and 730011 are parsed and appended to the activity's data, and
 * other function ids are ignored.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.market.NoticeList;
import com.wellebex.market.ServiceNotice;
import com.wellebex.winner.util.DataResponseHandler;

final class RealtimeHandler extends DataResponseHandler {

    final InfoRealtimeActivity activity;

    RealtimeHandler(InfoRealtimeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        activity.dismissProgressDialog();
    }

    @Override
    public final void onMessage(Message msg) {
        activity.dismissProgressDialog();
        final ResponseEvent event = (ResponseEvent) msg.obj;
        NoticeList cmd = null;
        switch (event.getFunctionId()) {
            case 20526:
                ServiceNotice titleNotice = new ServiceNotice(event.getMessageBody());
                // An empty title reply is dropped silently, unlike an empty list reply, which
                // shows a toast.
                if (titleNotice.getRecordCount() == 0) {
                    return;
                }
                titleNotice.clearRecords();
                activity.appendServiceNotice(titleNotice);
                break;
            case 730011:
                cmd = new NoticeList(event.getMessageBody());
                if (cmd.getRecordCount() == 0) {
                    // An empty list reply shows 无资讯内容！ and appends nothing.
                    activity.showToast("无资讯内容！");
                    return;
                }
                cmd.clearRecords();
                activity.appendNoticeList(cmd);
                break;
        }

    }
}
