/*
 * Handles engine messages on behalf of one CacheConfig and reaches its current map view through
 * the owner's mapView field. Message 39 either clears the tile listener and repaints the indoor
 * and compass layers that are shown, or switches the GL render mode. Message 512 flushes the
 * listener.
 */
package com.baidu.platform.cache;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;

final class RenderHandler extends Handler {

	final CacheConfig owner;

	RenderHandler(CacheConfig unit) {
		owner = unit;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// These three codes are checked but trigger no action.
		if (msg.what == 4000) {
			if (owner.mapView != null && owner.mapView.baseLayer != null) {
				// 不做处理
			}
		}
		if (msg.what == 519) {
			if (owner.mapView != null && owner.mapView.tileLayer != null) {
				// 不做处理
			}
		}
		if (msg.what == 17) {
			if (owner.mapView != null && owner.mapView.markerLayer != null
					&& owner.mapView.getRenderMode() != GLSurfaceView.RENDERMODE_WHEN_DIRTY) {
				// 不做处理
			}
		}

		if (msg.what == 39) {
			if (owner.mapView != null) {
				if (msg.arg1 == 100) {
					if (owner.mapView.listener != null) {
						TileListener listener = owner.mapView.listener;
						listener.clear();

						// 重新绘制已开启的室内图层和指南针
						if (owner.indoorShown) {
							owner.paintIndoor();
						}
						if (owner.compassShown) {
							owner.paintCompass();
						}
					}

				} else {
					// Argument 0 selects RENDERMODE_WHEN_DIRTY (value 0); any other value except
					// 100 selects RENDERMODE_CONTINUOUSLY (value 1).
					if (msg.arg1 == 0) {
						owner.mapView.setRenderMode(0);
					} else {
						owner.mapView.setRenderMode(1);
					}
				}
			}

		}
		if (msg.what == 512) {
			if (owner.mapView != null && owner.mapView.listener != null) {
				TileListener listener = owner.mapView.listener;
				listener.flush();
			}
		}

	}
}
