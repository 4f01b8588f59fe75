/*
 * Static native environment methods: initialization, configuration from a Bundle, and two further
 * native calls.
 */
package com.baidu.platform.comjni.b;

import android.os.Bundle;

/**
 * 底层环境JNI方法入口
 * */
public final class a {
	// native环境初始化方法
	public static native boolean a();
	// native配置
	public static native boolean a(Bundle bCfg);
	public static native int a(Object o, int n);
	public static native boolean b();
}
