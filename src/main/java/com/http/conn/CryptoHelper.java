package com.http.conn;

import com.app.crypto.BlowfishCipher;

/**
 * 请求与返回数据的加解密（Blowfish，以共享密钥为密钥）
 */
public final class CryptoHelper {
	public final byte[] process(byte[] data, String key, boolean encrypt) {
		BlowfishCipher cipher = new BlowfishCipher(key);
		return encrypt ? cipher.encrypt(data) : cipher.decrypt(data);
	}
}
