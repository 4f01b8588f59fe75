/*
 * Routes each message this Handler receives by what it carries. A message with no payload, or one
 * that is not a ResponseEvent, gets a no-data toast. An event with return code zero goes to the
 * subclass's onMessage. Any other event is sorted by handleResponse according to its error number.
 * Every path except onMessage ends in onComplete, so subclasses can finish their work there after
 * any failure.
 */
package com.wellebex.winner.util;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.net.common.error.ErrorMessages;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.application.menu.ActivityStack;

/**
 * 接收数据消息处理器
 */
public abstract class DataResponseHandler extends Handler {
	
	/**
	 * 处理返回的消息
	 * 
	 * @param msg 返回的消息
	 */
	public abstract void onMessage(Message msg);

	/**
	 * 接收或处理错误后调用
	 */
	public abstract void onComplete();
	
	/**
	 * 处理消息
	 * @param event 返回的消息
	 */
	public void handleResponse(ResponseEvent event) {
		String errorNo = event.getErrorNo();
		// A null or non-numeric error number counts as a failed response; this check also guards
		// the parseInt below.
		if (errorNo == null || !StringUtils.isFloatNumeric(errorNo)) {
			onError(event);
		} else {
			int code = Integer.parseInt(errorNo);
			if (code == -10500 || code == -10400) {
				StringUtils.showToast(ErrorMessages.getMessage(code));
				onComplete();
			} else if (code == -10200 || code == -10300) {
				onComplete();
			} else {
				onSuccess(event);
			}
		}
	}
	
	/**
	 * 显示返回的业务信息
	 * @param event 消息代表
	 */
	protected void onSuccess(ResponseEvent event) {
		try {
			// The popup shows only for non-blank error info; a null value throws inside the try,
			// so onComplete below still runs.
			if (event.getErrorInfo().trim().length() != 0) {
				StringUtils.showPopup(ActivityStack.getInstance().getTopActivity(), event.getErrorInfo());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		onComplete();
	}
	

	
	/**
	 * 处理错误信息消息
	 * @param event 消息代表
	 */
	protected void onError(ResponseEvent event) {
		StringUtils.showToast("数据返回错误，请稍后再试！");
		onComplete();
	}
	
	private void onNoData() {
		StringUtils.showToast("无数据返回，请稍后再试！");
		onComplete();
	}

	/**
	 * 不要重写此方法<br>
	 * 子类请通过<code>onMessage</code>来处理消息
	 */
	@Override
	public void handleMessage(Message msg) {
		if (msg == null || msg.obj == null) {
			onNoData();
		} else if (msg.obj instanceof ResponseEvent) {
			ResponseEvent event = (ResponseEvent) msg.obj;
			int resultNo = event.getReturnCode();
			// onMessage sees only events whose return code is zero, and this class does not call
			// onComplete for them.
			if (resultNo != 0) {
				handleResponse(event);
			} else {
				onMessage(msg);
			}
		} else {
			onNoData();
		}
	}
}
