/*
 * Wraps the native task methods of b around one stored task id. a() must run first: it gets a new
 * id from b, stores it, and passes it with the head object c to b; before that, forwarded calls
 * send id 0. Other methods, except a(link) and c(), forward their arguments to b with the id
 * first.
 */
package com.baidu.platform.comjni.c.a;

import android.os.Bundle;

/**
 * Jni提供任务方法类
 * */
public final class c {
	// 任务id
	private int a = 0;
	// JNI方法调用入口
	private b b = null;
	// 链表头节点
	private a c = null;
	public c(){
		b = new b();
		// This same instance is the one passed to b in a().
		c = new a();
	}
	public final int a(int id,int nTask1,String s) {
		return this.b.a(this.a, id, nTask1,s);
	}
	// 获取String类型参数方法
	public final String a(final int mId, final int n) {
		return this.b.a(this.a, mId, n);
	}
	public final String a(int classId, int categroyId, int startTime, int endTime) {
		return this.b.a(this.a, classId, categroyId, startTime, endTime);
	}
	public final void a(final int n) {
		this.b.a(this.a, n);
	}
	public final void a(final int n, final boolean z) {
		this.b.a(this.a, n, z);
	}
	public final void a(final Bundle bundle) {
		this.b.a(this.a, bundle);
	}
	public final void a(final boolean z) {
		this.b.a(this.a, z);
	}
	// 创建任务
	public final boolean a() {
		// A second call replaces the stored id, so later calls address only the newest task.
		this.a = this.b.a();
		this.b.a(this.a, c);
		return true;
	}
	// 增加节点
	public final boolean a(final a link) {
		if (link == null) {
			return false;
		}
		// Sets the head's single link; it does not append, so a later call replaces the earlier
		// link.
		return this.c.a(link);
	}
	public final boolean a(final String s, final String s2, final String s3, final String s4,
			final String s5, final String s6, final int n, final int n2, final int n3, final int n4, final int n5,
			final int n6) {
		return this.b.a(this.a, s, s2, s3, s4, s5, s6, n, n2, n3, n4, n5, n6);
	}
	public final void b(final int n) {
		this.b.b(this.a, n);
	}

	public final void b(final int n, final int n2) {
		this.b.b(this.a, n, n2);
	}
	// 
	public final void b(final int n, final boolean z) {
		this.b.b(this.a, n, z);
	}

	public final void b(final Bundle bundle) {
		this.b.b(this.a, bundle);
	}
	public final void b(final boolean z) {
		this.b.b(this.a, z);
	}
	public final boolean b() {
		this.b.a(this.a);
		return true;
	}

	public final int c() {
		return this.a;
	}

	public final void c(final Bundle bundle) {
		this.b.c(this.a, bundle);
	}
	public final void d() {
		this.b.b(this.a);
	}
	public final void e() {
		this.b.c(this.a);
	}
	public final void f() {
		this.b.d(this.a);
	}
	// 获取Bundle参数
	public final Bundle g() {
		return this.b.e(this.a);
	}
}
