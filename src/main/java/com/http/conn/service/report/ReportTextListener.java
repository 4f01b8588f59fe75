/*
 * Relays text, errors and parsed reply packets unchanged to the reporter's listener; run uses it
 * for any callback that is not a TrafficResultListener.
 */
package com.http.conn.service.report;

import com.http.conn.service.callback.PacketListener;
import com.http.data.MessageParser;

/**
 * 数据包监听器
 * 
 */
final class ReportTextListener extends PacketListener {
	final FluxReporter outer;

	ReportTextListener(FluxReporter ouster) {
		super();
		this.outer = ouster;
	}

	@Override
	public final String getText() {
		return outer.listener.getText();
	};

	@Override
	public final void onError(int errorCode, String errorMsg) {
		this.outer.listener.onError(errorCode, errorMsg);
	}

	@Override
	public final void onResult(MessageParser[] packets) {
		((PacketListener) outer.listener).onResult(packets);
	};
}
