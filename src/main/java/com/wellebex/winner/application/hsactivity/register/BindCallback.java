package com.wellebex.winner.application.hsactivity.register;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.application.hsactivity.message.MessageCenterHelper;
import com.wellebex.winner.util.DataResponseHandler;

/**
 * 账户绑定回调
 *
 */
final class BindCallback extends DataResponseHandler {
	final PhoneNumLoginActivity activity;

	BindCallback(PhoneNumLoginActivity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 * @see com.wellebex.winner.util.DataResponseHandler#onComplete()
	 */
	@Override
	public final void onComplete() {
		// Posted through runOnUiThread so the Toast is created on the main thread.
		activity.runOnUiThread(new BindFailedToast(this));

	}

	/*
	 * (non-Javadoc)
	 * @see com.wellebex.winner.util.DataResponseHandler#onMessage(android.os.Message)
	 */
	@Override
	public final void onMessage(Message msg) {
		// msg.obj is taken to be a ResponseEvent. Any reply other than the bind's (731001) is
		// ignored here.
		ResponseEvent re = (ResponseEvent) msg.obj;
		// 绑定成功
		if (re.getFunctionId() == 731001) {
			MessageCenterHelper.bindMobileNumber();
		}
	}
}
