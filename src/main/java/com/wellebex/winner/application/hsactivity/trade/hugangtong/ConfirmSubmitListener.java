/*
 * Runs when OK is pressed in the vote confirmation dialog. It copies the six trimmed inputs and
 * the cached shareholder code into a vote request and sends it. It then disables the declaration
 * button until the reply handler enables it again, and closes the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

import com.wellebex.trade.request2.ShareholderVoteRequest;
import com.wellebex.winner.net.TradeRequests;

/**
 * 点击确定按钮发出请求的监听器
 */
final class ConfirmSubmitListener implements android.content.DialogInterface.OnClickListener {
    final VoteSubmitClickListener owner;

    ConfirmSubmitListener(VoteSubmitClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        ShareholderVoteRequest sharevoteRequest = new ShareholderVoteRequest();
    	sharevoteRequest.setStockCode(owner.activity.stockCodeEdit.getText().toString().trim());
    	sharevoteRequest.setMotionId(owner.activity.motionIdEdit.getText().toString().trim());
    	sharevoteRequest.setApproveAmount(owner.activity.prosCountEdit.getText().toString().trim());
    	sharevoteRequest.setOpposeAmount(owner.activity.oppositionCountEdit.getText().toString().trim());
    	sharevoteRequest.setWaiveAmount(owner.activity.abstainingCountEdit.getText().toString().trim());
    	sharevoteRequest.setPlacardId(owner.activity.announcementIdEdit.getText().toString().trim());
    	sharevoteRequest.setStockAccount(owner.activity.shareholderCode);
		// The reply goes to the activity's VoteResponseHandler, which shows the request number and
		// re-enables the button.
		TradeRequests.sendRequestWithFlag(sharevoteRequest, owner.activity.responseHandler, false);
		owner.activity.declarationButton.setEnabled(false);
        dialog.dismiss();
    }
}
