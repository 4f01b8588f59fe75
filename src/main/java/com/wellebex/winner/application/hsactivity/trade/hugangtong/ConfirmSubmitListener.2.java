package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

import com.wellebex.trade.request2.ShareholderVoteRequest;
import com.wellebex.winner.net.TradeRequests;

/**
 * 点击确定按钮发出请求的监听器
 */
final class ConfirmSubmitListener implements DialogInterface.OnClickListener {

    /**
     * Keeps the dialog's owner so the click can read that screen's input fields, account, handler
     * and submit button.
     */
    ConfirmSubmitListener(VoteSubmitClickListener outer) {
        this.outer = outer;
    }

    final VoteSubmitClickListener outer;

    /**
     * Builds the vote request from the form and sends it. The button index is not checked, so any
     * button this listener is attached to submits.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ShareholderVoteRequest request = new ShareholderVoteRequest();
        request.setStockCode(outer.activity.stockCodeInput.getText().toString().trim());
        request.setPlacardId(outer.activity.placardIdInput.getText().toString().trim());
        request.setMotionId(outer.activity.motionIdInput.getText().toString().trim());
        request.setApproveAmount(outer.activity.approveAmountInput.getText().toString().trim());
        request.setOpposeAmount(outer.activity.opposeAmountInput.getText().toString().trim());
        request.setWaiveAmount(outer.activity.waiveAmountInput.getText().toString().trim());
        // The account is passed as stored, while the typed fields above are trimmed first.
        request.setStockAccount(outer.activity.stockAccount);
        TradeRequests.sendRequestWithFlag(request, outer.activity.handler, false);
        // Disabled after sending so a second tap cannot send the same vote twice. This listener
        // never re-enables it.
        outer.activity.submitButton.setEnabled(false);
    }
    
}
