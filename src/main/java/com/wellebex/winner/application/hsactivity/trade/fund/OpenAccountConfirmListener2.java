/*
 * Sends an account-opening request with open flag "1" for the signer's fundCompany when the
 * open-account ConfirmDialog's confirm button is pressed. It does not check which button fired,
 * and the reply goes to responseHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.sdk.comm.model.packet.trade.fund.OpenAccountRequest;
import com.wellebex.winner.net.TradeRequests;

// 确定 按钮添加监听器
final class OpenAccountConfirmListener2 implements DialogInterface.OnClickListener {
    final FundAgreementSigner owner;

    OpenAccountConfirmListener2(FundAgreementSigner fundagreementsigner) {
        owner = fundagreementsigner;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        OpenAccountRequest i_update = new OpenAccountRequest();
        i_update.setOpenFlag("1");
        i_update.setFundCompany(owner.fundCompany);
        TradeRequests.sendRequestWithFlag(i_update, owner.responseHandler, false);

    }
}
