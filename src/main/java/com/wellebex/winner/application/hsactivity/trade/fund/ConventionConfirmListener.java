/*
 * Sends the electronic-signature agreement request when the sign dialog's positive button is
 * pressed. The request type depends on signType, and the reply goes to the signer's
 * responseHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.trade.request4.ClientRightsRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.net.TradeRequests;

final class ConventionConfirmListener implements DialogInterface.OnClickListener {
    final FundAgreementSigner owner;

    ConventionConfirmListener(FundAgreementSigner fundagreementsigner) {
        owner = fundagreementsigner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The positive button is the one given to addButton for signing.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // signType "1" sends a TradeRequest with function id 28498; a reply with that same id
            // makes SignMessageHandler store etcconvention_rights. Other sign types send a
            // ClientRightsRequest that carries the configured etc_agreement_right_tag.
            if (owner.signType.equals("1")) {
                TradeRequest auth = new TradeRequest(28498);
                TradeRequests.sendRequestWithFlag(auth, owner.responseHandler, false);
            } else {
                ClientRightsRequest request = new ClientRightsRequest();
                request.setClientRights(WinnerApplication.getInstance().getConfigManager().getConfig("etc_agreement_right_tag"));
                TradeRequests.sendRequestWithFlag(request, owner.responseHandler, false);
            }
        }
    }
}
