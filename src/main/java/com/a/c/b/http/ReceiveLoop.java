/*
 * Runs on the thread that connect starts, calling receive while the socket is open and the
 * connected flag holds. A failure reports code 2 to the callback keyed by lastSeq, removes it and
 * zeroes the activity time; on exit the connection is closed.
 */
package com.a.c.b.http;

import com.http.conn.service.callback.ReportCallback;

final class ReceiveLoop implements Runnable {
	final HttpConnection connection;

	ReceiveLoop(HttpConnection connection) {
		this.connection = connection;
	}

	@Override
	public final void run() {
		do {
			new StringBuilder("正在监听").append(this.connection.isConnected());
			try {

				this.connection.receive();
			} catch (Exception e3) {
				e3.printStackTrace();

				ReportCallback rc = (ReportCallback) this.connection.pendingRequests
						.get(Integer.valueOf(this.connection.lastSeq));
				if (rc != null) {
					rc.onError(2,
							"接收数据失败(" + this.connection.payload + ")");
					this.connection.pendingRequests.remove(Integer
							.valueOf(this.connection.lastSeq));
				}
				this.connection.totalBytes = 0;
			}
		} while ((this.connection.isConnected()) && (this.connection.connected));

		this.connection.close();
		this.connection.totalBytes = 0;
	}
}
