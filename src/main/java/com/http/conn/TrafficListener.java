package com.http.conn;

/**
 * 请求来源：提供请求文本，并累计上传的流量
 */
public interface TrafficListener {
	/** 请求的参数串 */
	Object getTag();

	/** 已上传的字节数 */
	void onUpload(long upCount);
}
