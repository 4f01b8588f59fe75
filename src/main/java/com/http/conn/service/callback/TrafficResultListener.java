package com.http.conn.service.callback;

import com.http.data.MessageParser;

/**
 * 订阅请求的监听器：请求的应答，以及之后服务器推送的数据包
 */
public abstract class TrafficResultListener extends ReportCallback {
	/** 请求的应答 */
	public abstract void onUploadResult(MessageParser[] packets);

	/** 服务器推送的数据包 */
	public abstract void onDownloadResult(MessageParser[] packets);
}
