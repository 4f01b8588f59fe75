/*
 * Stand-in for com.baidu.mapapi.b of the map SDK (no package registry serves it): the listener the
 * map manager reports to, a() for a network error and a(int) for the key check's result.
 */
package com.baidu.mapapi;

public interface b {
	void a();

	void a(int error);
}
