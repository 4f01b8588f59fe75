package com.baidu.platform.cache;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;

import com.baidu.platform.comjni.b.b;
import com.baidu.platform.comjni.task.TaskManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 地图引擎的控制：持有引擎的任务管理器和图面状态，处理拖动、滑动和按键移动
 */
public final class CacheConfig {
	MapGLView mapView;
	boolean indoorShown = false;
	boolean compassShown = false;

	public int logoLayerId = 0;
	public int itemLayerId = 0;
	public int popupLayerId = 0;
	public Map<String, Integer> logoLayers = new HashMap<String, Integer>();
	public Map<String, Integer> itemLayers = new HashMap<String, Integer>();
	public Map<String, Integer> popupLayers = new HashMap<String, Integer>();

	private TaskManager taskManager;
	private Registry registry;
	private RenderHandler handler;
	private MapStatus status = new MapStatus();
	private float level = 12;
	private float lastX;
	private float lastY;

	public CacheConfig(Context context, MapGLView view) {
		this.mapView = view;
	}

	public final void init(Bundle bundle, Registry registry) {
		this.registry = registry;
		taskManager = new TaskManager();
		if (bundle != null) {
			level = bundle.getFloat("level", level);
		}
		// Engine notifications reach the views through this handler.
		handler = new RenderHandler(this);
		b.a(handler);
		setMapStatus(status);
	}

	public final TaskManager getTaskManager() {
		return taskManager;
	}

	public final TaskManager getController() {
		return taskManager;
	}

	public final void attachView(MapGLView view) {
		mapView = view;
	}

	public final void release() {
		if (handler != null) {
			b.b(handler);
		}
		handler = null;
		taskManager = null;
		registry = null;
		mapView = null;
	}

	/** A copy of the current status; changes take effect through setMapStatus. */
	public final MapStatus getMapStatus() {
		MapStatus copy = new MapStatus();
		copy.rotation = status.rotation;
		copy.overlook = status.overlook;
		copy.minLevel = status.minLevel;
		copy.maxLevel = status.maxLevel;
		copy.centerX = status.centerX;
		copy.centerY = status.centerY;
		copy.screenRect.tileX = status.screenRect.tileX;
		copy.screenRect.tileY = status.screenRect.tileY;
		copy.screenRect.tileZoom = status.screenRect.tileZoom;
		copy.screenRect.tileLevel = status.screenRect.tileLevel;
		copy.geoRect.left = status.geoRect.left;
		copy.geoRect.top = status.geoRect.top;
		copy.geoRect.right = status.geoRect.right;
		copy.geoRect.bottom = status.geoRect.bottom;
		return copy;
	}

	public final void setMapStatus(MapStatus ms) {
		status = ms;
		// The screen rect holds the pixel range: width in tileY and height in tileLevel.
		int width = ms.screenRect.tileY;
		int height = ms.screenRect.tileLevel;
		double unit = unit();
		ms.geoRect.left = (int) (ms.centerX - width / 2.0 * unit);
		ms.geoRect.right = (int) (ms.centerX + width / 2.0 * unit);
		ms.geoRect.top = (int) (ms.centerY + height / 2.0 * unit);
		ms.geoRect.bottom = (int) (ms.centerY - height / 2.0 * unit);
		if (taskManager != null) {
			Bundle bundle = new Bundle();
			bundle.putInt("centerx", ms.centerX);
			bundle.putInt("centery", ms.centerY);
			bundle.putFloat("level", level);
			bundle.putInt("width", width);
			bundle.putInt("height", height);
			taskManager.setMapStatus(bundle);
		}
	}

	public final void updateMapStatus(MapStatus ms) {
		setMapStatus(ms);
	}

	public final float getZoomLevel() {
		return level;
	}

	/** Map units a screen pixel covers at the current level. */
	private double unit() {
		return Math.pow(2, 18 - level);
	}

	private void moveBy(float dx, float dy) {
		MapStatus ms = getMapStatus();
		ms.centerX += (int) (dx * unit());
		ms.centerY -= (int) (dy * unit());
		setMapStatus(ms);
	}

	/** Moves the center to the given screen point. */
	public final void moveToScreenPoint(int x, int y) {
		moveBy(x - status.screenRect.tileY / 2f, y - status.screenRect.tileLevel / 2f);
	}

	/** One finger drags the map. */
	public final boolean handleTouch(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			lastY = event.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			moveBy(lastX - event.getX(), lastY - event.getY());
			lastX = event.getX();
			lastY = event.getY();
			return true;
		default:
			return false;
		}
	}

	/** A fling carries the map on for a fifth of a second at the release speed. */
	public final boolean handleFling(MotionEvent event, float velocityX, float velocityY) {
		moveBy(-velocityX / 5, -velocityY / 5);
		return true;
	}

	/**
	 * Type 1 moves the map a quarter screen: key 16 right, 17 down, 18 left, 19 up. Returns 1 when
	 * the command was carried out.
	 */
	public final int sendCommand(int type, int key, int arg) {
		if (type != 1) {
			return 0;
		}
		float stepX = status.screenRect.tileY / 4f;
		float stepY = status.screenRect.tileLevel / 4f;
		switch (key) {
		case 16:
			moveBy(stepX, 0);
			return 1;
		case 17:
			moveBy(0, stepY);
			return 1;
		case 18:
			moveBy(-stepX, 0);
			return 1;
		case 19:
			moveBy(0, -stepY);
			return 1;
		default:
			return 0;
		}
	}

	final void paintIndoor() {
		if (taskManager != null) {
			taskManager.showIndoor(true);
		}
	}

	final void paintCompass() {
		if (taskManager != null && MapGLView.compassLayerId != 0) {
			taskManager.showLayer(MapGLView.compassLayerId, true);
		}
	}
}
