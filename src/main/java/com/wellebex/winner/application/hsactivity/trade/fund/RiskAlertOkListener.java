/*
 * OK action of the risk alert. After dismissing, a needed contract leads to a 729004 contract-list
 * request for fundCode; otherwise the flow moves on through callback.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.sdk.common.message.packet.push.PushBaseRequest;
import com.wellebex.winner.net.ConnectionManager;

final class RiskAlertOkListener implements DialogInterface.OnClickListener {
    final FundAgreementSigner owner;

    RiskAlertOkListener(FundAgreementSigner fundagreementsigner) {
        owner = fundagreementsigner;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
        // SignMessageHandler's 729004 branch turns the returned records into contractText and then
        // shows the contract dialog.
        if (owner.needSign) {
            PushBaseRequest request = new PushBaseRequest(729004);
            request.putString("prod_code", owner.fundCode);
            ConnectionManager.sendAsync(request, owner.responseHandler);
        } else if (owner.callback != null) {
            owner.callback.proceed();
            return;
        }
    }
}
