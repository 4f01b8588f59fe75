/*
 * Handles InfoServiceListActivity replies. The progress dialog is dismissed on every reply and on
 * completion. A 20018 reply is parsed as a ServiceSite, whose records the activity turns into a
 * list and shows. Other function ids are ignored.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.market.ServiceSite;
import com.wellebex.winner.util.DataResponseHandler;

import java.util.ArrayList;

final class InfoServiceListResponseHandler extends DataResponseHandler {
     InfoServiceListResponseHandler(InfoServiceListActivity activity) {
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
        ResponseEvent response = (ResponseEvent) msg.obj;
        switch (response.getFunctionId()) {
            default:
                break;

            case 20018:
                ServiceSite site = new ServiceSite(response.getMessageBody());
                site.clearRecords();
                ArrayList list = new ArrayList();
                // When moveNext finds no record, the empty list is still passed to showServices.
                if (site.moveNext())
                    activity.parseServices(site, list);
                activity.showServices(list);
                break;
        }
    }

    final InfoServiceListActivity activity;
}
