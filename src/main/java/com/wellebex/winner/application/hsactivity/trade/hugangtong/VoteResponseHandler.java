/*
 * Handles the vote reply. Every message is parsed as a vote result, and its request number appears
 * in an OK-only dialog that clears the form. Both a message and completion re-enable the
 * declaration button that ConfirmSubmitListener disabled. Unlike CompanyActionHandler, it does not
 * check the function id.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.os.Message;

import com.wellebex.trade.request2.ShareholderVoteRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.DataResponseHandler;

/**
 * 接收到数据的Handler
 */
final class VoteResponseHandler extends DataResponseHandler {
	final HKVoteDeclarationActivity activity;

	VoteResponseHandler(HKVoteDeclarationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onMessage(Message message) {
		
		ResponseEvent responseEvent = (ResponseEvent) message.obj;

		final ShareholderVoteRequest voteRequest = new ShareholderVoteRequest(responseEvent.getMessageBody());
		activity.showConfirmDialog("提示", "申报成功,请求号为:" + voteRequest.getRequestId(),new VoteResultDialogListener(this), false);
		activity.declarationButton.setEnabled(true);
	}

	@Override
	public final void onComplete() {
		activity.declarationButton.setEnabled(true);
	}
}
