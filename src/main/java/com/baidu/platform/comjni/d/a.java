/*
 * One static native method taking a package name and a signature string, returning a boolean.
 */
package com.baidu.platform.comjni.d;

public final class a {
	public static native boolean a(final String package1, final String signature);
}
