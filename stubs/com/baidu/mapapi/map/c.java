/*
 * Stand-in for com.baidu.mapapi.map.c, the map SDK's map controller (no package registry serves
 * it): it keeps the center and zoom level of its view and tells the view's listener of changes.
 */
package com.baidu.mapapi.map;

public class c {
	private final MapView view;
	private com.baidu.platform.a.a.a center;
	private int level = 12;

	c(MapView view) {
		this.view = view;
	}

	/** Centers the map on a point. */
	public void b(com.baidu.platform.a.a.a point) {
		center = point;
		view.moved();
	}

	/** Sets the zoom level, kept within 3 to 19. */
	public int a(int zoomLevel) {
		level = Math.max(3, Math.min(19, zoomLevel));
		com.baidu.platform.a.d.x.a(level);
		view.moved();
		return level;
	}

	public com.baidu.platform.a.a.a a() {
		return center;
	}

	public int b() {
		return level;
	}
}
