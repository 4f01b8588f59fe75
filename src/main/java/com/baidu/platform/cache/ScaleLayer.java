/*
 * Singleton overlay layer of type 10. setData stores any value, null included, and clear only
 * drops the string without touching the engine.
 */
package com.baidu.platform.cache;

public final class ScaleLayer extends OverlayLayer {

	static ScaleLayer instance = null;

	String data = null;

	private ScaleLayer() {
		layerType = 10;
	}

	public static OverlayLayer getInstance() {
		if (instance == null)
			instance = new ScaleLayer();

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
