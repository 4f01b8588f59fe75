/*
 * Holds the department markers for SalesDepartmentMapActivity's map in its own list and serves
 * them to the superclass by index and count. The constructor and addMarker each call b() right
 * after the list is set up or grows. A tap on a marker shows a short toast with that marker's c()
 * value.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.baidu.mapapi.map.MapView;

import java.util.ArrayList;
import java.util.List;

final class DepartmentMarkerOverlay extends com.baidu.mapapi.map.a<com.baidu.mapapi.map.g> {
	final SalesDepartmentMapActivity activity;

	private List<com.baidu.mapapi.map.g> markers = new ArrayList<com.baidu.mapapi.map.g>();

	private com.baidu.mapapi.map.j infoWindow = null;
	private Context context;

	public DepartmentMarkerOverlay(SalesDepartmentMapActivity activity, Drawable mark, Context context) {
		super(mark);
		this.activity = activity;
		this.context = context;
		infoWindow = new com.baidu.mapapi.map.j(this.activity.mapView);
		b();
	}

	/**
	 * 添加覆盖物
	 * 
	 * @param marker
	 */
	public final void addMarker(com.baidu.mapapi.map.g marker) {
		markers.add(marker);
		b();
	}

	/**
	 * Always returns false, after calling a() on the info window when one exists and then passing
	 * the tap to the superclass.
	 */
	@Override
	public final boolean a(com.baidu.platform.a.a.a tapPoint, MapView mapView) {
		if (infoWindow != null) {
			infoWindow.a();
		}
		super.a(tapPoint, mapView);
		return false;
	}

	@Override
	protected final com.baidu.mapapi.map.g d(int index) {
		this.activity.baiduMap.b(markers.get(index).b());
		return markers.get(index);
	}

	/**
	 * The count comes from the own list, so it changes only through addMarker.
	 */
	@Override
	public final int c() {
		return markers.size();
	}

	/**
	 * Returns true for every index, after toasting that marker's c() value with the stored
	 * context.
	 */
	@Override
	protected final boolean c(int i) {
		markers.get(i);
		Toast.makeText(context, markers.get(i).c(), Toast.LENGTH_SHORT).show();
		return true;
	}
}
