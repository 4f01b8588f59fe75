/*
 * Stand-in for com.baidu.platform.a.d.x of the map SDK (no package registry serves it): the map
 * engine's shared state, here only the zoom level of the map shown last.
 */
package com.baidu.platform.a.d;

public final class x {
	private static float level = 12;

	public static float h() {
		return level;
	}

	public static void a(float zoomLevel) {
		level = zoomLevel;
	}
}
