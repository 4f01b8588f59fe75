package com.http.conn;

/**
 * 请求结果的监听：错误文本、下载流量和返回数据
 */
public interface DataListener {
	void onError(String errorText);

	void onDownload(long downCount);

	void onResult(int requestId, byte[] data, boolean isError);
}
