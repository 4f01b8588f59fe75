/*
 * Wraps the native session methods of class a around one stored session id: a() creates the
 * session and saves its id, and until then every other call passes 0.
 */
package com.baidu.platform.comjni.a.a;

import android.os.Bundle;

/**
 * Jni接口，提供JNI方法调用
 * */
public final class b {
	// 会话ID
	private int a = 0;
	// JNI方法调用入口
	private a b = null;
	public b(){
		b = new a();
	}
	// 创建会话
	public final int a(){
		a = b.a();
		return a;
	}
	// 设置String参数
	public final void a(String stype,String svalue){
		b.a(a,stype, svalue);
	}
	// 设置bundle
	public final boolean a(String stype,Bundle bParam){
		return b.a(a,stype,bParam);
	}
	// 获取会话状态
	public final int b(){
		return b.a(a);
	}
	// 关闭会话
	public final void c(){
		b.b(a);
	}
}
