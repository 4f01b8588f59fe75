/*
 * Stand-in for com.baidu.mapapi.map.b of the map SDK (no package registry serves it): the map
 * view's listener, told through a() when the map has moved or zoomed.
 */
package com.baidu.mapapi.map;

public interface b {
	void a();
}
