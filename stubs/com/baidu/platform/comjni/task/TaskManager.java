/*
 * Stand-in for com.baidu.platform.comjni.task.TaskManager, the map SDK's native map engine (no
 * package registry serves it). A plain stand-in for the renderer: it keeps the layers, their
 * enabled and shown states, the traffic and indoor switches and the map status it is given, and
 * projects map points to the screen with that status. It draws nothing.
 */
package com.baidu.platform.comjni.task;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class TaskManager {
	private final Map<Integer, boolean[]> layers = new HashMap<Integer, boolean[]>();
	private int nextLayerId = 1;
	private boolean traffic;
	private boolean indoor;
	private boolean paused;
	private int frame;
	private Bundle status = new Bundle();

	public final void init(Bundle bundle) {
		if (bundle != null)
			status.putAll(bundle);
	}

	public final int addLayer(int type, int interval, String name) {
		int id = nextLayerId++;
		layers.put(id, new boolean[] { false, false });
		return id;
	}

	public final void enableLayer(int id, boolean enabled) {
		boolean[] state = layers.get(id);
		if (state != null)
			state[0] = enabled;
	}

	public final void showLayer(int id, boolean shown) {
		boolean[] state = layers.get(id);
		if (state != null)
			state[1] = shown;
	}

	public final void clearLayer(int id) {
		invalidate();
	}

	public final void refreshLayer(int id) {
		invalidate();
	}

	public final void showTraffic(boolean shown) {
		traffic = shown;
		invalidate();
	}

	public final void showIndoor(boolean shown) {
		indoor = shown;
		invalidate();
	}

	public final void pause() {
		paused = true;
	}

	public final void resume() {
		paused = false;
	}

	public final void invalidate() {
		frame++;
	}

	public final void setMapStatus(Bundle bundle) {
		status.putAll(bundle);
		invalidate();
	}

	public final Bundle getMapStatus() {
		return new Bundle(status);
	}

	/** Map point to screen point as {"scrx":..,"scry":..}, at 2^(18-level) map units a pixel. */
	public final String geoToScreen(int x, int y) {
		double unit = Math.pow(2, 18 - status.getFloat("level", 12));
		double sx = status.getInt("width") / 2.0 + (x - status.getInt("centerx")) / unit;
		double sy = status.getInt("height") / 2.0 - (y - status.getInt("centery")) / unit;
		try {
			return new JSONObject().put("scrx", (int) Math.round(sx)).put("scry", (int) Math.round(sy)).toString();
		} catch (JSONException e) {
			return null;
		}
	}
}
