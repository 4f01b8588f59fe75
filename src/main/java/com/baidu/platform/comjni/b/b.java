/*
 * One static Handler list shared process-wide: a appends (duplicates kept), b removes the first
 * matching entry.
 */
package com.baidu.platform.comjni.b;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public final class b {
	private final static List<Handler> a = new ArrayList<Handler>();

	public static void a(final Handler h) {
		a.add(h);
	}

	public static void b(final Handler h) {
		a.remove(h);
	}
}
