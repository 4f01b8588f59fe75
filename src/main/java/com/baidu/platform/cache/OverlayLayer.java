/*
 * Base for the singleton overlay layers. attach binds a native layer id and an engine, after which
 * setVisible and refresh forward to the engine's task manager; subclasses keep the data and decide
 * how to clear it.
 */
package com.baidu.platform.cache;

import com.baidu.platform.comjni.task.TaskManager;

public abstract class OverlayLayer {

	int layerId = 0;

	int layerType = 0;

	CacheConfig engine = null;

	public final void attach(int id, CacheConfig eng) {
		this.layerId = id;
		this.engine = eng;
	}

	public abstract void setData(String jsonStr);

	public final void setVisible(boolean visible) {

		// Id 0 means the layer is not attached yet, and in that case, or when no task manager
		// exists, both methods do nothing.
		if (layerId != 0 && engine != null) {
			TaskManager task = engine.getTaskManager();
			if (task == null)
				return;
			task.showLayer(layerId, visible);
		}

	}

	public abstract void clear();

	public final void refresh() {
		if (layerId != 0 && engine != null) {
			TaskManager task = engine.getTaskManager();
			if (task == null)
				return;
			task.refreshLayer(layerId);
		}
	}
}
