/*
 * Handles the 207 reply to signing the agreement. A non-"0" error number toasts the server's error
 * text and changes nothing else. Success updates the button, the status text and the static submit
 * state, then records the signing in the user session. Replies with other function ids only close
 * the progress dialog, which is also closed on completion.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.request4.ClientRightsRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

final class SignResultHandler extends DataResponseHandler {
    final FundEtcContractAgreementSignActivity activity;

    SignResultHandler(FundEtcContractAgreementSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMessage(Message msg) {
        activity.dismissProgressDialog();

        ResponseEvent event = (ResponseEvent) msg.obj;
        byte[] data = event.getMessageBody();
        int functionId = event.getFunctionId();

        if (functionId == 207) {
            ClientRightsRequest signResponse = new ClientRightsRequest(data);
            if (!"0".equals(signResponse.getErrorNo())) {
                StringUtils.showToast(activity, "签署失败,错误信息：" + signResponse.getErrorInfo());
                return;
            }

            StringUtils.showToast(activity, "签署成功");
            // On success the button is disabled and the status updated before the static
            // disableSubmit hook runs.
            activity.submitButton.setEnabled(false);
            activity.statusView.setText("已签署");
            FundEtcContractAgreementSignActivity.disableSubmit();
            // The tag is added to the cached rights, so the screen opened again in this session
            // shows signed.
            String rights = WinnerApplication.getInstance().getCacheManager().getUserSession().getAttributes().get("client_rights");
            // The tag is appended by string concatenation. A null cached value therefore becomes
            // the text "null" followed by the tag, and a second success appends the tag again.
            rights = rights + WinnerApplication.getInstance().getConfigManager().getConfig("etc_agreement_right_tag");
            WinnerApplication.getInstance().getCacheManager().getUserSession().setAttribute("client_rights", rights);
        }
    }

    @Override
    public final void onComplete() {
        activity.dismissProgressDialog();
    }
}
