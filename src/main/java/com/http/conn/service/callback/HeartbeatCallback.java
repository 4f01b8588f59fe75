/*
 * Heartbeat callback that supplies empty request text and only prints a console notice on any
 * reported error.
 */
package com.http.conn.service.callback;

/**
 * 心跳监听
 */
public class HeartbeatCallback extends ReportCallback{
	/**
	 * 文本操作
	 */
	@Override
	public final String getText() {
		return "";
	}

	/**
	 * 错误操作
	 */
	@Override
	public final void onError(int errorCode, String errorMsg) {
		System.out.println("***********心跳发生错误**********");
	}
}
