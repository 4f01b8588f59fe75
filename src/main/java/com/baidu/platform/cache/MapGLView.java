/*
 * OpenGL map view whose instances all share one static engine, layer registry and point converter.
 * The first initialize call creates them, and the destroy call that brings the reference count
 * back to zero releases them. initialize builds the native layers in a fixed sequence, registering
 * most with the registry and recording the logo, item and popup ids on the engine, then attaches
 * this view and installs a fresh renderer. Touch input must arrive through dispatchTouch, because
 * onTouchEvent itself consumes nothing. Key, fling, pause, resume and surface-size events are
 * forwarded to the engine or its task manager, and the static accessors need initialize to have
 * run first.
 */
package com.baidu.platform.cache;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.baidu.mapapi.map.Overlay;
import com.baidu.platform.comjni.task.TaskManager;
import com.baidu.platform.map.basic.TileEvent;

import java.util.ArrayList;
import java.util.List;

public final class MapGLView extends GLSurfaceView implements GestureDetector.OnGestureListener {

	/**
	 * 样式
	 */
	private boolean indoorEnabled = false;
	private boolean trafficEnabled = false;

	/**
	 * 管理器
	 */
	public CacheManager renderer = null;

	/**
	 * 核心库
	 */
	private static int refCount = 0;
	/**
	 * Shared by all views and null before the first initialize and after the last destroy; the
	 * static accessors dereference it directly, so they need an initialized view to exist.
	 */
	private static CacheConfig mapEngine = null;
	static Registry layerManager = null;
	/**
	 * Id of the compass layer from the shared setup; it stays 0 if that layer could not be added.
	 */
	public static int compassLayerId = 0;

	/**
	 * 接口
	 */
	TileListener listener = null;
	OverlayListener baseLayer = null;
	OverlayCallback tileLayer = null;
	Marker markerLayer = null;
	/**
	 * Calls back into this view's onFling and other gesture methods, but only sees events passed
	 * in through dispatchTouch.
	 */
	GestureDetector gestureDetector = new GestureDetector(this);
	/**
	 * getOverlays returns this list itself, so callers edit it directly.
	 */
	List<Overlay> overlays = new ArrayList<Overlay>();
	static ProjectionConverterImpl pointConverter = null;

	public MapGLView(Context context) {
		super(context);
	}

	/**
	 * Reads the current status, replaces only the centre, and writes it back with updateMapStatus,
	 * leaving every other field as read.
	 */
	static void setCenter(TileEvent geo) {
		MapStatus p = mapEngine.getMapStatus();
		p.centerX = geo.getX();
		p.centerY = geo.getY();
		mapEngine.updateMapStatus(p);
	}

	public static void setMapStatus(MapStatus ws) {
		mapEngine.setMapStatus(ws);
	}

	public static CacheConfig getMapEngine() {
		return mapEngine;
	}

	public static ProjectionConverter getPointConverter() {
		return pointConverter;
	}

	/**
	 * Builds the result with centerY passed before centerX.
	 */
	public static TileEvent getCenter() {
		MapStatus p = mapEngine.getMapStatus();
		return new TileEvent(p.centerY, p.centerX);
	}

	public static float getZoomLevel() {
		float level = mapEngine.getZoomLevel();
		return level;
	}

	public static MapStatus getMapStatus() {
		MapStatus ms = mapEngine.getMapStatus();
		return ms;
	}

	/**
	 * 最后一个视图销毁时释放共享的引擎
	 */
	public final void destroy() {
		// The engine and its companions are released only when the count reaches exactly zero;
		// each initialize adds one.
		refCount--;

		if (refCount == 0) {
			mapEngine.release();
			mapEngine = null;
			layerManager = null;
			pointConverter = null;
		}

		// The renderer reference is dropped for every destroyed view, whether or not the shared
		// engine was released.
		renderer = null;
	}

    private int viewWidth = 0;
    private int viewHeight = 0;

    boolean gestureEnabled = false;

	/**
	 * Passes the engine a screen point offset from the view centre; for example, a 1080 by 1920
	 * view with offsets 100 and -50 gives 640, 910. It uses the sizes recorded by surfaceChanged,
	 * so before that the centre counts as 0, 0 and the offsets are used as they are.
	 */
	final void offsetCenter(int offX, int offY) {

		int centerX = (viewWidth / 2) + offX;
		int centerY = (viewHeight / 2) + offY;
		mapEngine.moveToScreenPoint(centerX, centerY);

	}

	public final void initialize(Bundle bundle, Context context) {

		// 首次创建时初始化引擎和图层
		if (mapEngine == null && layerManager == null) {

			mapEngine = new CacheConfig(context, this);

			layerManager = new Registry(mapEngine);

			if (mapEngine != null)
				mapEngine.init(bundle, layerManager);

			TaskManager requ = mapEngine.getTaskManager();
			int layerId = 0;
			if (requ != null) {

				// Each block asks the task manager for a layer id. A non-positive id skips that
				// layer; otherwise the layer is enabled, given its starting visibility and bound
				// to a singleton or an engine field.
				layerId = requ.addLayer(0, 0, "default");
				if (layerId > 0) {
					requ.enableLayer(layerId, true);
					requ.showLayer(layerId, false);
					layerManager.register(layerId, TrafficLayer.getInstance());
				}

				layerId = requ.addLayer(0, 0, "default");
				if (layerId > 0) {
					requ.enableLayer(layerId, true);
					requ.showLayer(layerId, false);
					layerManager.register(layerId, UrlCache.getInstance());
				}

				layerId = requ.addLayer(0, 0, "default");
				if (layerId > 0) {
					requ.enableLayer(layerId, true);
					requ.showLayer(layerId, false);
                    layerManager.register(layerId, TextCache.getInstance());
				}
				
				layerId = requ.addLayer(0, 0, "default");
				if (layerId > 0) {
					requ.enableLayer(layerId, true);
					requ.showLayer(layerId, false);
					layerManager.register(layerId, IndoorLayer.getInstance());
				}
				
				layerId = requ.addLayer(0, 0, "default");
				if (layerId > 0) {
					requ.enableLayer(layerId, true);
					requ.showLayer(layerId, false);
					layerManager.register(layerId, BuildingLayer.getInstance());
				}

				layerId = requ.addLayer(0, 0, "default");
				if (layerId > 0) {
					requ.enableLayer(layerId, true);
					requ.showLayer(layerId, false);
					layerManager.register(layerId, NameCache.getInstance());
				}

				layerId = requ.addLayer(8, 180000, "itsroute");
				if (layerId > 0) {
					requ.enableLayer(layerId, true);
					requ.showLayer(layerId, false);
					layerManager.register(layerId, RouteLayer.getInstance());
				}

				layerId = requ.addLayer(0, 0, "default");
				if (layerId > 0) {
					requ.enableLayer(layerId, true);
					requ.showLayer(layerId, false);
                    layerManager.register(layerId, TokenCache.getInstance());
				}

				// The location layer starts visible, as does the compass layer below; every other
				// layer starts hidden.
				layerId = requ.addLayer(8, 1000, "location");
				String.format(
						"locationlayer id = %d \r\n",
						layerId);
				if (layerId > 0) {
					requ.enableLayer(layerId, true);
					requ.showLayer(layerId, true);
					layerManager
							.register(layerId, LocationLayer.getInstance());
				}

				// The scale layer is the only one added disabled as well as hidden.
				layerId = requ.addLayer(2, 0, "location");
				if (layerId > 0) {
					requ.enableLayer(layerId, false);
					requ.showLayer(layerId, false);
					layerManager.register(layerId, ScaleLayer.getInstance());
				}

				layerId = requ.addLayer(0, 0, "default");
				if (layerId > 0) {
					requ.enableLayer(layerId, true);
					requ.showLayer(layerId, false);
					layerManager.register(layerId, CounterCache.getInstance());
				}

				layerId = requ.addLayer(0, 0, "compass");
				if (layerId > 0) {
					compassLayerId = layerId;
					requ.enableLayer(layerId, true);
					requ.showLayer(layerId, true);
					layerManager.register(layerId, CompassLayer.getInstance());
				}

				// The logo, item and popup layers are not registered; instead their ids go into
				// fields and maps on the engine under a fixed key.
				layerId = requ.addLayer(0, 0, "logo");
				if (layerId > 0) {
					requ.enableLayer(layerId, true);
					requ.showLayer(layerId, false);
					mapEngine.logoLayerId = layerId;
					mapEngine.logoLayers.put("logo", layerId);
				}

				layerId = requ.addLayer(0, 0, "item");
				if (layerId > 0) {
					requ.enableLayer(layerId, true);
					requ.showLayer(layerId, false);
					mapEngine.itemLayerId = layerId;
					mapEngine.itemLayers.put("item", layerId);
				}

				layerId = requ.addLayer(0, 0, "popup");
				if (layerId > 0) {
					requ.enableLayer(layerId, true);
					requ.showLayer(layerId, false);
					mapEngine.popupLayerId = layerId;
					mapEngine.popupLayers.put("popup", layerId);
				}

			}

			// The converter keeps a reference to the shared engine and is cleared together with it
			// in destroy.
			pointConverter = new ProjectionConverterImpl(mapEngine);

		}

		// Runs for every view, including the first, so the count matches the number of initialized
		// views.
		refCount++;

		// Makes this view the one the engine is attached to; onResume repeats this so that a
		// resumed view takes over again.
		mapEngine.attachView(this);

		renderer = new CacheManager(mapEngine.getController());

		// GLSurfaceView accepts setRenderer only once per view, so initialize must not be called
		// twice on the same view.
		this.setRenderer(renderer);

		TaskManager requ = mapEngine.getTaskManager();
		if (requ != null) {
            // The task manager receives the bundle for every view, not only during the shared
            // setup.
            requ.init(bundle);
		}

		setLongClickable(false);

		setFocusable(false);

	}

	public final void setListener(TileListener listener) {

		this.listener = listener;
	}

	public final void setTrafficEnabled(boolean enabled) {
		// The flag is stored even when no task manager exists, so the getter reports the request
		// rather than what the engine applied; setIndoorEnabled works the same way.
		trafficEnabled = enabled;

		TaskManager requ = mapEngine.getTaskManager();

		if (requ != null) {
            requ.showTraffic(trafficEnabled);
		}
	}

	/**
	 * Entry point for touch input. The event goes first to the GLSurfaceView base, then to the
	 * gesture detector (which may fire onFling), then to the engine, whose answer is returned;
	 * without an engine the result is false.
	 */
	public final boolean dispatchTouch(MotionEvent motionEvent) {
		super.onTouchEvent(motionEvent);
		
		this.gestureDetector.onTouchEvent(motionEvent);
		
		if (mapEngine != null)
			return mapEngine.handleTouch(motionEvent);
		return false;
	}

	public final void setIndoorEnabled(boolean enable) {
		indoorEnabled = enable;

		TaskManager requ = mapEngine.getTaskManager();

		if (requ != null) {
            requ.showIndoor(indoorEnabled);
		}
	}

	public final List<Overlay> getOverlays() {
		return overlays;
	}

	public final boolean getTrafficEnabled() {
		return trafficEnabled;
	}

	public final boolean getIndoorEnabled() {
		return indoorEnabled;
	}

	@Override
	public final boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Hands the second event and both velocities to the engine; the result is false without an
		// engine.
		if (mapEngine != null)
			return mapEngine.handleFling(e2, velocityX, velocityY);
		return false; 
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {

		// Arrow keys and W, A, S and D map to four engine commands, and a key counts as handled
		// only when the engine answers 1.
		if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_D) {
			return mapEngine.sendCommand(1, 16, 0) == 1;
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_A) {
			return mapEngine.sendCommand(1, 18, 0) == 1;
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_W) {
			return mapEngine.sendCommand(1, 19, 0) == 1;
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_S) {
			return mapEngine.sendCommand(1, 17, 0) == 1;
		}

		return false;

	}

	@Override
	public final boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
		
	}

	@Override
	public final void onLongPress(MotionEvent e) {
		
	}

	@Override
	public final void onPause() {
		// Pauses the engine's task manager before the GL thread is paused.
		if (mapEngine != null)
			mapEngine.getTaskManager().pause();
		super.onPause();
	}

	@Override
	public final void onResume() {
		if (mapEngine != null) {
			// Reattaches this view first, because the shared engine may last have been attached to
			// another view, then forces a redraw and resumes tasks before the GL thread restarts.
			mapEngine.attachView(this);
			mapEngine.getTaskManager().invalidate();
            mapEngine.getTaskManager().resume();
		}
		super.onResume();
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		return false;
	}

	@Override
	public final void onShowPress(MotionEvent e) {
		
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// Always declines touch events delivered by the framework, so input reaches the map only
		// through dispatchTouch.
		return false;
	}

	@Override
	public final void surfaceChanged(SurfaceHolder holder, int format, int w,
			int h) {

		// Invalidates before recording the new size. The size is stored both in static
		// CacheManager fields for the renderer and locally for offsetCenter, and the frame counter
		// is reset.
		TaskManager requ = mapEngine.getTaskManager();
		if (requ != null) {
            requ.invalidate();
		}

		CacheManager.surfaceWidth = w;
		CacheManager.surfaceHeight = h;
		viewWidth = w;
		viewHeight = h;

		CacheManager.frameCount = 0;

		super.surfaceChanged(holder, format, w, h);

		// Writes the new size into screenRect with tileX and tileZoom set to 0, tileY to the width
		// and tileLevel to the height; for example, 1080 by 1920 gives tileY 1080 and tileLevel
		// 1920.
		MapStatus ms = mapEngine.getMapStatus();
		ms.screenRect.tileX = 0;
		ms.screenRect.tileZoom = 0;
		ms.screenRect.tileLevel = h;
		ms.screenRect.tileY = w;
		mapEngine.setMapStatus(ms);

	}

}
