package com.wellebex.winner.util;

import android.content.Context;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 资源与文件内容读写工具
 */
public final class ResourceUtils {

	private ResourceUtils() {
	}

	public static InputStream openRawResource(Context context, int resId) {
		return context.getResources().openRawResource(resId);
	}

	/** What is written to a file, as it is read back: the text unchanged. */
	public static byte[] encode(byte[] data) {
		return data;
	}

	public static String encode(String text) {
		return text;
	}

	/** The text encrypted with Blowfish under the key, as Base64 (account numbers handed to web pages). */
	public static String transform(String text, String key) {
		byte[] data = new com.http.conn.CryptoHelper().process(text.getBytes(StandardCharsets.UTF_8), key, true);
		return new String(com.app.crypto.Base64.encode(data), StandardCharsets.UTF_8);
	}
}
