/*
 * Stand-in for com.baidu.mapapi.map.j, the map SDK's pop-up overlay (no package registry serves
 * it): a pop-up over a map view that a() hides.
 */
package com.baidu.mapapi.map;

public class j extends Overlay {
	private final MapView view;

	public j(MapView view) {
		this.view = view;
	}

	public void a() {
		view.k().remove(this);
	}
}
