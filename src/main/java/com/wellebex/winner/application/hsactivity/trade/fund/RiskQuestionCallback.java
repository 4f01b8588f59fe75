/*
 * Handles replies for the risk questionnaire screen by function id, after hiding the progress
 * dialog. A 28308 reply is parsed into the activity's questions, and their views are rebuilt on
 * the UI thread. A 28307 reply stores the computed risk level in the user session and shows it in
 * a result dialog. A 7425 reply stores the level it returns and shows a success toast. Other ids
 * are dropped.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.a.c.a.a.i.entrust.QuestionnaireRequest;
import com.wellebex.a.c.a.a.i.entrust.RiskLevelRequest;
import com.wellebex.a.c.a.a.i.entrust.SessionOnlyRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.cache.UserSession;
import com.wellebex.winner.util.DataResponseHandler;

final class RiskQuestionCallback extends DataResponseHandler {
    final FundRiskQuestionActivity activity;

    RiskQuestionCallback(FundRiskQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        this.activity.dismissProgressDialog();
    }

    @Override
    public final void onMessage(Message msg) {
        ResponseEvent localResponseEvent = (ResponseEvent) msg.obj;
        this.activity.dismissProgressDialog();
        if (localResponseEvent.getFunctionId() == 28308) {
            QuestionnaireRequest localQuestionnaireRequest = new QuestionnaireRequest(
                    localResponseEvent.getMessageBody());
            this.activity.parseQuestions(
                    localQuestionnaireRequest);
            // parseQuestions runs on the calling thread and only the view building is posted, so
            // the parsed data is already in place when the refresh runs.
            this.activity.runOnUiThread(new RiskQuestionRefreshRunnable(this));
        } else {
            // Ids that are neither 28307 nor 7425 return with no effect, and 28307 falls through
            // to the code after this block.
            if (localResponseEvent.getFunctionId() != 28307) {
                if (localResponseEvent.getFunctionId() == 7425) {
                    SessionOnlyRequest localSessionOnlyRequest = new SessionOnlyRequest(
                            localResponseEvent.getMessageBody());
                    UserSession localUserSession = WinnerApplication
                            .getInstance().getCacheManager().getUserSession();
                    // The session keeps the level and its display name under the same two keys
                    // that the 28307 branch writes.
                    localUserSession.setAttribute(
                            "client_risklevel",
                            localSessionOnlyRequest
                                    .getString("client_risklevel"));
                    localUserSession
                            .setAttribute(
                                    "client_risklevel_name",
                                    localSessionOnlyRequest
                                            .getString("client_risklevel_name"));
                    this.activity.runOnUiThread(new RiskLevelToastRunnable(
                            this));
                    return;
                }
                return;
            }
            RiskLevelRequest localRiskLevelRequest = new RiskLevelRequest(
                    localResponseEvent.getMessageBody());
            String riskLevelName = localRiskLevelRequest.getClientRisklevelName();
            String riskLevel = localRiskLevelRequest.getClientRisklevel();
            // The dialog text joins a fixed prefix with the level name, e.g. the name 稳健型 gives
            // 您的风险等级为稳健型.
            String message = "您的风险等级为" + riskLevelName;
            UserSession localUserSession = WinnerApplication.getInstance()
                    .getCacheManager().getUserSession();
            localUserSession.setAttribute("client_risklevel", riskLevel);
            localUserSession.setAttribute("client_risklevel_name", riskLevelName);
            this.activity
                    .runOnUiThread(new RiskResultDialogRunnable(this, message));
        }
    }

    @Override
    protected final void onSuccess(ResponseEvent event) {
        super.onSuccess(event);
    }
}
