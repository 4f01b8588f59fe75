package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

import com.wellebex.trade.request2.ShareholderVoteRequest;
import com.wellebex.winner.net.TradeRequests;

final class ConfirmSubmitListener implements android.content.DialogInterface.OnClickListener {
    final VoteSubmitClickListener owner;

    ConfirmSubmitListener(VoteSubmitClickListener votesubmitclicklistener)
    {
        owner = votesubmitclicklistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // Trimmed field values are sent as entered. Individual counts may be empty if another
        // count passed validation.
        ShareholderVoteRequest sharevoteRequest = new ShareholderVoteRequest();
    	sharevoteRequest.setStockCode(owner.activity.stockCodeEdit.getText().toString().trim());
    	sharevoteRequest.setMotionId(owner.activity.motionIdEdit.getText().toString().trim());
    	sharevoteRequest.setApproveAmount(owner.activity.prosCountEdit.getText().toString().trim());
    	sharevoteRequest.setOpposeAmount(owner.activity.oppositionCountEdit.getText().toString().trim());
    	sharevoteRequest.setWaiveAmount(owner.activity.abstainingCountEdit.getText().toString().trim());
    	sharevoteRequest.setPlacardId(owner.activity.announcementIdEdit.getText().toString().trim());
    	// "" when the user has no cached "G" account.
    	sharevoteRequest.setStockAccount(owner.activity.shareholderCode);
		TradeRequests.sendRequestWithFlag(sharevoteRequest, owner.activity.responseHandler, false);
		// Stays disabled until VoteResponseHandler re-enables it in onMessage or onComplete.
		owner.activity.declarationButton.setEnabled(false);
        dialoginterface.dismiss();
    }
}
