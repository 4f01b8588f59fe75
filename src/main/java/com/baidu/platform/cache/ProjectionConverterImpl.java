/*
 * Converts geographic points to screen pixels by asking the engine's task manager, which replies
 * with a JSON string carrying scrx and scry.
 */
package com.baidu.platform.cache;

import android.graphics.Point;

import com.baidu.platform.comjni.task.TaskManager;
import com.baidu.platform.map.basic.TileEvent;

import org.json.JSONException;
import org.json.JSONObject;

final class ProjectionConverterImpl implements ProjectionConverter {

	private CacheConfig engine = null;

	public ProjectionConverterImpl(CacheConfig engine) {
		this.engine = engine;
	}

	@Override
	public final Point toScreenPoint(TileEvent p, Point ret) {
		TaskManager requ = engine.getTaskManager();
		// With no task manager or a null reply, ret comes back unchanged; malformed JSON leaves it
		// unchanged or only partly set, for example x written and y not when scry is missing.
		if (requ == null)
			return ret;

		String result = requ.geoToScreen(p.getX(), p.getY());

		try {
			if (result != null) {
				JSONObject json = new JSONObject(result);
				ret.x = json.getInt("scrx");
				ret.y = json.getInt("scry");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ret;
	}

}
