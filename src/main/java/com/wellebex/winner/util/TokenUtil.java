package com.wellebex.winner.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 推送用的设备标识：第一次使用时生成，保存在偏好设置中，以后不变
 */
public final class TokenUtil {
	private static String token;

	private TokenUtil() {
	}

	public static synchronized void init(Context context) {
		if (token != null) {
			return;
		}
		SharedPreferences sp = context.getSharedPreferences("device_token", Context.MODE_PRIVATE);
		token = sp.getString("token", null);
		if (token == null) {
			token = UUID.randomUUID().toString().replace("-", "");
			sp.edit().putString("token", token).commit();
		}
	}

	public static String getToken() {
		return token;
	}
}
