/*
 * Stand-in for com.baidu.mapapi.map.g, the map SDK's overlay item (no package registry serves it):
 * a point with a title, a text and a marker image.
 */
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

public class g {
	private final com.baidu.platform.a.a.a point;
	private final String title;
	private final String snippet;
	private Drawable marker;

	public g(com.baidu.platform.a.a.a point, String title, String snippet) {
		this.point = point;
		this.title = title;
		this.snippet = snippet;
	}

	public void a(Drawable marker) {
		this.marker = marker;
	}

	public com.baidu.platform.a.a.a b() {
		return point;
	}

	public String c() {
		return snippet;
	}

	public String d() {
		return title;
	}

	public Drawable e() {
		return marker;
	}
}
