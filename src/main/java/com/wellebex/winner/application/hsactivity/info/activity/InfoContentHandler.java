/*
 * Receives network replies for the content popup and ignores any whose request id is not the
 * popup's latest. It parses the body by function id, stores the text in the popup's content field
 * and redraws the popup.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.market.NoticeDetail;
import com.wellebex.fund.ReportFileRequest;
import com.wellebex.winner.util.DataResponseHandler;

/**
 * 处理资讯正文请求的结果
 */
final class InfoContentHandler extends DataResponseHandler {

    /**
     * 所属的悬浮窗口
     */
    final InfoContentPopup owner;

    InfoContentHandler(InfoContentPopup popup) {
        super();
        owner = popup;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onMessage(Message msg) {
        final ResponseEvent event = (ResponseEvent) msg.obj;
        // 只处理最近一次请求的应答
        if (owner.requestId != event.getRequestId()) {
            return;
        }
        switch (event.getFunctionId()) {
            case 208:
                ReportFileRequest fileRequest = new ReportFileRequest(
                        event.getMessageBody());
                // An empty 208 reply leaves the popup untouched, with no refresh.
                if (fileRequest.getRecordCount() == 0) {
                    return;
                }
                owner.content = fileRequest.getVcContent();
                owner.refresh();
                break;
            case 20524:
                NoticeDetail detail = new NoticeDetail(event.getMessageBody());
                // For 20524 the popup is redrawn even with no records, keeping whatever content it
                // held before.
                if (detail.getRecordCount() != 0) {
                    owner.content = detail.getSubContent();
                }
                owner.refresh();
                break;
            // Other function ids change nothing.
            default:
                break;
        }
    }
}
