/*
 * Singleton overlay layer of type 7. setData stores any value, null included, and clear only drops
 * the string without touching the engine.
 */
package com.baidu.platform.cache;

public final class LocationLayer extends OverlayLayer {

	static LocationLayer instance = null;

	String data = null;

	private LocationLayer() {
		layerType = 7;
	}

	public static OverlayLayer getInstance() {
		if (instance == null)
			instance = new LocationLayer();

		return instance;
	}

	@Override
	public final void setData(String jsonStr) {
		data = jsonStr;
	}

	@Override
	public final void clear() {
		data = null;
	}
}
