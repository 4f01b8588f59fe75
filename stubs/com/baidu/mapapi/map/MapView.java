/*
 * Stand-in for com.baidu.mapapi.map.MapView of the map SDK (no package registry serves it). A
 * plain stand-in for the map renderer: a view with a controller (center and zoom), an overlay list
 * and a listener; it saves and restores its center and zoom, and draws no map tiles.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.a_2;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {
	private final c controller = new c(this);
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private b listener;
	private boolean paused;

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Sets up the SDK's shared drawing state; the stand-in has none. */
	public static void f() {
	}

	/** Display switches (zoom controls, double-tap zoom, traffic); the stand-in draws none of them. */
	public void g() {
	}

	public void c() {
	}

	public void h() {
	}

	public c i() {
		return controller;
	}

	/** Binds the view to the manager and registers its listener. */
	public void a(a_2 manager, b listener) {
		this.listener = listener;
	}

	public List<Overlay> k() {
		return overlays;
	}

	/** Redraws the map and its overlays. */
	public void j() {
		invalidate();
	}

	/** Destroys the view. */
	public void l() {
		overlays.clear();
		listener = null;
	}

	/** onPause */
	public void a() {
		paused = true;
	}

	/** onResume */
	public void b() {
		paused = false;
		invalidate();
	}

	public void a(Bundle state) {
		if (state != null && state.containsKey("map_zoom")) {
			controller.a(state.getInt("map_zoom"));
			if (state.containsKey("map_lon")) {
				controller.b(new com.baidu.platform.a.a.a(state.getInt("map_lon"), state.getInt("map_lat")));
			}
		}
	}

	public void b(Bundle state) {
		state.putInt("map_zoom", controller.b());
		if (controller.a() != null) {
			state.putInt("map_lon", controller.a().a());
			state.putInt("map_lat", controller.a().b());
		}
	}

	void moved() {
		if (listener != null && !paused) {
			listener.a();
		}
		invalidate();
	}
}
