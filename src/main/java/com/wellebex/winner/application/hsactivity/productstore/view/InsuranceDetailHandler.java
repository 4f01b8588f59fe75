/*
 * Routes network replies for the insurance detail view: only function 729002 is parsed into a
 * DatasetPacket and handed to InsuranceDetailView.fillDetail, and any other function id is
 * ignored.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.util.DataResponseHandler;

final class InsuranceDetailHandler extends DataResponseHandler {
	final InsuranceDetailView detailView;

	InsuranceDetailHandler(InsuranceDetailView insuranceDetailView) {
		this.detailView = insuranceDetailView;
	}
	
	@Override
	public void onComplete() {}

	@Override
	public void onMessage(Message msg) {
		// The message object must be a ResponseEvent; anything else fails this cast.
		ResponseEvent e = (ResponseEvent) msg.obj;
		if (e.getFunctionId() == 729002) {
			DatasetPacket res = new DatasetPacket(e.getMessageBody());
			InsuranceDetailView.fillDetail(detailView, res);
		}
	}
}
