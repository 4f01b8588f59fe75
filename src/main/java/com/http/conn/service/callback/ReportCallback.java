package com.http.conn.service.callback;

/**
 * 服务器报告的监听器
 * 
 */
public abstract class ReportCallback {
	/**
	 * 读取文本
	 * 
	 * @return String 读出的文本
	 */
	abstract public String getText();
	/**
	 * 处理错误
	 * 
	 * @param errorCode 错误类型
	 * @param errorMsg 错误信息
	 */
	abstract public void onError(int errorCode, String errorMsg);
}
