package com.http.conn;

/**
 * 接收请求结果的回调
 */
public interface CallbackReceiver {
	void onResult(int index, byte[] data, boolean isError);
}
