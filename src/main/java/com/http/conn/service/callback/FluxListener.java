package com.http.conn.service.callback;

/**
 * 同时统计上传和下载流量的订阅监听器
 */
public abstract class FluxListener extends TrafficResultListener {
	public abstract void onUpload(long nbyte);

	public abstract void onDownload(long nbyte);
}
