/*
 * Declares the native task methods. a() returns a new task id, and class c passes its stored id as
 * the first argument to every other method here.
 */
package com.baidu.platform.comjni.c.a;

import android.os.Bundle;

public final class b{
	// 创建任务
	public final native int a();
	/**
	 * Called by c.b(); the int it returns is discarded there.
	 */
	public final native int a(final int nTask);
    public final native int a(final int nTask0, final int nTask1, final int nTask2,String name);
    // 往链表中增加节点
    public final native int  a(final int mId, final a link);
    /**
     * Reached through c.a(mId, n); the returned String goes straight back to c's caller.
     */
    public final native String a(final int mId, final int id, final int n);
    public final native String a(final int nTask0,final int n2,final int n3,final int n4,final int n5);
	public final native void a(final int nTask,final int nValue);
	public final native void a(final int nTask,final int nValue,final boolean r);
	public final native void a(final int nTask,Bundle bValue);
	public final native void a(final int nTask,final boolean nValue);
	/**
	 * Called by c.d(), which passes only the stored task id.
	 */
	public final native void b(final int mId);
	public final native boolean a(final int nTask, final String s, final String s2, final String s3,
			final String s4, final String s5, final String s6, final int n, final int n2, final int n3, final int n4,
			final int n5, final int n6);
	public final native void b(final int n, final int n2);
	/**
	 * Returns the Bundle that c.g() hands to its caller without change.
	 */
	public final native Bundle e(final int id);
	public final native void b(final int mId, final int n, final int n2);
	public final native void b(final int mId, final int n, final boolean b);
	public final native void b(final int mId, final Bundle bundle);
	public final native void c(final int mId);
	public final native void b(final int mId, final boolean b);
	public final native void d(final int mId);
	public final native void c(final int mId, final Bundle bundle);
}
