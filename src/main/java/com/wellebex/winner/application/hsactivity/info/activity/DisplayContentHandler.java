/*
 * Main-thread handler for DisplayContent server replies. An error header shows a toast. An
 * attachment reply is stored on the activity and hides the attach button when it is empty. A
 * notice reply posts a task that fills the body text. Every path past the ResponseEvent check ends
 * by dismissing the activity's progress dialog.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.market.AttachmentInfo;
import com.wellebex.market.NoticeDetail;
import com.wellebex.winner.util.StringUtils;

final class DisplayContentHandler extends Handler {

    /**
     * 处理资讯正文与附件查询的应答
     */
    DisplayContentHandler(DisplayContent displayContent) {
        super();
        this.activity = displayContent;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages without a ResponseEvent return here and leave the progress dialog showing.
        if (msg.obj == null || !(msg.obj instanceof ResponseEvent))
            return;
        ResponseEvent res = (ResponseEvent) msg.obj;

        // Header type 1 marks an error reply, and its body is not parsed.
        if (res.getHeader().getType() == 1) {
            // 提示错误消息
            StringUtils.showToast(res.getErrorInfo());
        } else {
            byte[] data = res.getMessageBody();
            switch (res.getFunctionId()) {
                case 730012:
                    activity.attachmentRequest = new AttachmentInfo(data);
                    if (activity.attachmentRequest.getRecordCount() == 0) {
                        // This path dismisses the dialog before it returns.
                        activity.attachButton.setVisibility(View.GONE);
                        activity.dismissProgressDialog();
                        return;
                    }
                    break;

                case 20524:
                    NoticeDetail detail = new NoticeDetail(data);
                    if (detail.getRecordCount() == 0) {
                        activity.dismissProgressDialog();
                        return;
                    }
                    // The body text is set later by a Runnable posted to this handler, not inline.
                    post(new DisplayContentShowTitleTask(this, detail));
                    break;
            }
        }
        activity.dismissProgressDialog();
    }

    final DisplayContent activity;
}
