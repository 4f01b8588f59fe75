/*
 * Keeps the status id returned by a() and passes it to every update; before a(), updates send 0.
 */
package com.baidu.platform.comjni.c.b;

import android.os.Bundle;

public final class b {
	// 状态id
	private int a = 0;
	// JNI方法调用入口
	private a b = null;
	
	public b(){
		b = new a();
	}
	// 创建状态
	public final int a(){
		a = b.a();
		return a;
	}
	// 更新状态
	public final void a(final Bundle bundle){
		b.a(a, bundle);
	}
}
