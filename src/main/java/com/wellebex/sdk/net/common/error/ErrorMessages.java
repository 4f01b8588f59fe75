package com.wellebex.sdk.net.common.error;

/**
 * Texts of the connection's own error numbers.
 */
public final class ErrorMessages {
	public static String getMessage(int code) {
		switch (code) {
		case 0:
			return "成功";
		case -1:
			return "网络读写错误";
		case -101:
			return "连接已断开";
		case -106:
			return "服务器认证失败";
		case -10200:
			return "请求超时，请稍后再试";
		case -10300:
			return "连接服务器失败";
		case -10400:
			return "网络不可用，请检查网络设置";
		case -10500:
			return "与服务器的连接已中断";
		default:
			return "未知错误(" + code + ")";
		}
	}
}
