/*
 * Converts a geographic point to screen pixels, filling in and returning the Point the caller
 * supplies.
 */
package com.baidu.platform.cache;

import android.graphics.Point;

import com.baidu.platform.map.basic.TileEvent;

public interface ProjectionConverter {

	/** 地理坐标转换成屏幕坐标 */
	Point toScreenPoint(TileEvent p, Point ret);

}
