/*
 * Handles replies to the corporate-action declaration. Any message or completion re-enables the
 * declaration button. Only a reply with function id 282 is parsed as a declaration result, whose
 * request number appears in an OK-only dialog that clears the inputs when pressed.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.os.Message;

import com.wellebex.trade.request2.HkdcDeclareRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.DataResponseHandler;

/**
 * 接收到数据的Handler
 */
final class CompanyActionHandler extends DataResponseHandler {
	final HKCompanyActionDeclarationActivity activity;

	CompanyActionHandler(HKCompanyActionDeclarationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onComplete() {
		activity.declarationButton.setEnabled(true);
	}

	@Override
	public final void onMessage(Message message) {
		activity.declarationButton.setEnabled(true);
		ResponseEvent responseEvent = (ResponseEvent) message.obj;

		switch (responseEvent.getFunctionId()) {
		case 282:
			final HkdcDeclareRequest declareRequest = new HkdcDeclareRequest(responseEvent.getMessageBody());
			activity.showConfirmDialog("提示", "申报成功,请求号为:" + declareRequest.getRequestId(),new ResultDialogListener(this), false);
			break;
		default:
			break;
		}
	}
}
