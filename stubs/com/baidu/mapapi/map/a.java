/*
 * Stand-in for com.baidu.mapapi.map.a, the map SDK's itemized overlay (no package registry serves
 * it): subclasses give the item count and items; b() reads them in, and a tap on an item's point
 * is handed to c(int) with the item's index.
 */
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public abstract class a<T extends g> extends Overlay {
	private final Drawable defaultMarker;
	private final List<T> items = new ArrayList<T>();

	public a(Drawable defaultMarker) {
		this.defaultMarker = defaultMarker;
	}

	protected abstract T d(int index);

	public abstract int c();

	/** Reads the items in again. */
	protected final void b() {
		items.clear();
		for (int i = 0; i < c(); i++) {
			T item = d(i);
			if (item.e() == null) {
				item.a(defaultMarker);
			}
			items.add(item);
		}
	}

	/** Called with the index of a tapped item; true when handled. */
	protected boolean c(int index) {
		return false;
	}

	/** A tap on the map: the item at that point, if any, gets c(index). */
	public boolean a(com.baidu.platform.a.a.a point, MapView mapView) {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).b().equals(point)) {
				return c(i);
			}
		}
		return false;
	}
}
