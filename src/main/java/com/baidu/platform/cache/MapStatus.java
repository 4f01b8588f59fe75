/*
 * Mutable snapshot of the map view that the engine hands out and takes back, covering rotation,
 * zoom limits, centre, overlook, and the pixel and geographic rectangles. New instances use -1 as
 * an unset marker for rotation, both levels and the centre.
 */
package com.baidu.platform.cache;

/**
 * 地图状态
 */
public final class MapStatus {

	/** 图面旋转角度 */
	public float rotation;

	/** 最小缩放级别 */
	public int minLevel;

	/** 最大缩放级别 */
	public int maxLevel;

	/** 图面中心点X坐标 */
	public int centerX;

	/** 图面中心点Y坐标 */
	public int centerY;

	/** 图面的像素范围 */
	public TileKey screenRect;

	/** 图面所覆盖的地理范围 */
	public GeoRect geoRect;

	/** 俯视角度 */
	public float overlook;

	public MapStatus() {
		rotation = -1;
		overlook = 0;
		// Both rectangles are created with a reference back to this status.
		screenRect = new TileKey(this);
		geoRect = new GeoRect(this);
		minLevel = -1;
		maxLevel = -1;
		centerX = -1;
		centerY = -1;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;

		// Compares field by field. Rotation goes through floatToIntBits, so NaN matches NaN while
		// 0.0 and -0.0 differ; overlook uses plain float comparison.
		MapStatus other = (MapStatus) obj;
		if (centerX != other.centerX)
			return false;

		if (centerY != other.centerY)
			return false;

		if (geoRect == null) {
			if (other.geoRect != null)
				return false;
		} else if (!geoRect.equals(other.geoRect))
			return false;

		if (Float.floatToIntBits(rotation) != Float
				.floatToIntBits(other.rotation))
			return false;

		if (maxLevel != other.maxLevel)
			return false;

		if (minLevel != other.minLevel)
			return false;

		if (overlook != other.overlook)
			return false;

		if (screenRect == null) {
			if (other.screenRect != null)
				return false;
		} else if (!screenRect.equals(other.screenRect))
			return false;

		return true;
	}

	@Override
	public final int hashCode() {
		// Standard prime-31 mix over the centre, geoRect, the rotation bits, both levels and
		// screenRect.
		final int prime = 31;
		int result = 1;

		result = prime * result + centerX;
		result = prime * result + centerY;
		result = prime * result + ((geoRect == null) ? 0 : geoRect.hashCode());
		result = prime * result + Float.floatToIntBits(rotation);
		result = prime * result + maxLevel;
		result = prime * result + minLevel;
		result = prime * result + ((screenRect == null) ? 0 : screenRect.hashCode());
		return result;
	}
}
