/*
 * Stand-in for com.baidu.platform.a.a.a of the map SDK (no package registry serves it): a map
 * point in millionths of a degree, longitude then latitude.
 */
package com.baidu.platform.a.a;

public class a {
	private final int longitudeE6;
	private final int latitudeE6;

	public a(int longitudeE6, int latitudeE6) {
		this.longitudeE6 = longitudeE6;
		this.latitudeE6 = latitudeE6;
	}

	public final int a() {
		return longitudeE6;
	}

	public final int b() {
		return latitudeE6;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof a && ((a) o).longitudeE6 == longitudeE6 && ((a) o).latitudeE6 == latitudeE6;
	}

	@Override
	public int hashCode() {
		return longitudeE6 * 31 + latitudeE6;
	}
}
