/*
 * Stand-in for com.baidu.platform.map.basic.TileEvent of the map SDK (no package registry serves
 * it): a geographic point in map units, built as (y, x).
 */
package com.baidu.platform.map.basic;

public class TileEvent {
	private int x;
	private int y;

	public TileEvent(int y, int x) {
		this.y = y;
		this.x = x;
	}

	public final int getX() {
		return x;
	}

	public final int getY() {
		return y;
	}
}
