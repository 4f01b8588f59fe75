package com.http.conn.service.callback;

import com.http.data.MessageParser;

/**
 * 服务器返回结果的处理监听器
 * 
 */
public abstract class PacketListener extends ReportCallback {
	/**
	 * 处理服务器返回的数据包
	 * @param packets 报文内容
	 */
	public abstract void onResult(MessageParser[] packets);
}
