/*
 * Network response handler for the questionnaire screen. Each message carries a ResponseEvent, and
 * its body and function number are handed to an AdequacyResponseRunnable on the UI thread. Both
 * completion and each message dismiss the progress dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.DataResponseHandler;

final class QuestionnaireHandler extends DataResponseHandler {
    final STAdequacyQuestionnaire activity;

    QuestionnaireHandler(STAdequacyQuestionnaire sTAdequacyQuestionnaire) {
        this.activity = sTAdequacyQuestionnaire;
    }

    @Override
    public final void onComplete() {
        this.activity.dismissProgressDialog();
    }

    @Override
    public final void onMessage(Message msg) {
        this.activity.dismissProgressDialog();
        ResponseEvent resp = (ResponseEvent) msg.obj;
        byte[] data = resp.getMessageBody();
        int funcNo = resp.getFunctionId();
        this.activity.runOnUiThread(new AdequacyResponseRunnable(this, funcNo, data));
    }
}
