/*
 * Singleton overlay layer of type 20 that holds the last non-null JSON string. Clearing only drops
 * the string and makes no engine call.
 */
package com.baidu.platform.cache;

public final class CompassLayer extends OverlayLayer {

	static CompassLayer instance = null;

	String data = null;

	private CompassLayer() {
		layerType = 20;
	}

	public static OverlayLayer getInstance() {
		if (instance == null)
			instance = new CompassLayer();

		return instance;
	}

	@Override
	public final void setData(String jsonStr) {
		if (jsonStr != null) {
			data = jsonStr;
		}
	}

	@Override
	public final void clear() {
		data = null;
	}

}
