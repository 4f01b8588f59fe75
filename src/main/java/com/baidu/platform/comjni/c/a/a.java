/*
 * Holds one reference to another a; a(link) sets it, rejecting null.
 */
package com.baidu.platform.comjni.c.a;

public class a {
	// 指向下一节点
	private a a = null;

	// 设置节点
	public final boolean a(a link) {
		if (link == null)
			return false;
		a = link;
		return true;
	}
}
