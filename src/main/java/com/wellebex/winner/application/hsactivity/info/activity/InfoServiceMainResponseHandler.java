/*
 * Routes InfoServiceMainActivity replies and tab clicks. Each message dismisses the progress
 * dialog and passes its ResponseEvent to the activity's onResponse. Replies 20526 and 20527 first
 * queue a list clear on the UI thread. Tab-click messages (what 99999) select a new service node.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.application.hsactivity.info.adapter.InfoServiceNode;
import com.wellebex.winner.util.DataResponseHandler;

final class InfoServiceMainResponseHandler extends DataResponseHandler {
     InfoServiceMainResponseHandler(InfoServiceMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        activity.dismissProgressDialog();
    }

    @Override
    public final void onMessage(Message msg) {
        activity.dismissProgressDialog();
        activity.onResponse((ResponseEvent) msg.obj);
    }

    @Override
    public final void handleResponse(ResponseEvent response) {
        // The clear is queued before the response reaches the base handler.
        if (response.getFunctionId() == 20526 || response.getFunctionId() == 20527)
            activity.runOnUiThread(new InfoServiceMainClearAdapterRunnable(this));
        super.handleResponse(response);
    }

    @Override
    public final void handleMessage(Message msg) {
        // 99999 为页签点击通知
        if (msg != null && msg.what == 99999) {
            if (msg.obj != null && (msg.obj instanceof InfoServiceNode)) {
                InfoServiceNode item = (InfoServiceNode) msg.obj;
                // A click on the node that is already selected is ignored, with equals deciding
                // sameness. selectedNode is updated only after onServiceSelected returns.
                if (activity.selectedNode == null || !activity.selectedNode.equals(item)) {
                    activity.onServiceSelected(item);
                    activity.selectedNode = item;
                }
            }
            // Tab messages never reach the base handleMessage, whatever their obj holds.
            return;
        }
        super.handleMessage(msg);
    }

    final InfoServiceMainActivity activity;
}
