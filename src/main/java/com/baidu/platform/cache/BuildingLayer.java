/*
 * Singleton overlay layer of type 15 that keeps the last non-null JSON string given to it.
 * Clearing drops that string and asks the engine's task manager to empty the layer by its id.
 */
package com.baidu.platform.cache;

import com.baidu.platform.comjni.task.TaskManager;

public final class BuildingLayer extends OverlayLayer {

	static BuildingLayer instance = null;

	String data = null;

	private BuildingLayer() {
		layerType = 15;
	}

	public static OverlayLayer getInstance() {
		if (instance == null)
			instance = new BuildingLayer();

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
		TaskManager requ = engine.getTaskManager();
		requ.clearLayer(layerId);
	}

}
