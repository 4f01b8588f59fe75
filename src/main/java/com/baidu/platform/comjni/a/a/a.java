package com.baidu.platform.comjni.a.a;

import android.os.Bundle;

/**
 * 会话JNI方法入口
 * */
public final class a {
	// 创建会话
	public final native int a();
	// 获取会话状态
	public final native int a(int sessionId);
	// 设置String参数
	public final native void a(int sessionId,String stype, String svalue);
	// 设置bundle
	public final native boolean a(int sessionId,String stype,Bundle bParam);
	// 销毁会话
	public final native void b(int sessionId);
}
