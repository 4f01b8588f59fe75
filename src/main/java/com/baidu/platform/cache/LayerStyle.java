/*
 * Plain mutable holder of layer style settings, where level starts at 24 and center starts as
 * null.
 */
package com.baidu.platform.cache;

import com.baidu.platform.map.basic.TileEvent;

public final class LayerStyle {
	public int type = 0;
	public int level = 24;
	public TileEvent center = null;
	public int mode = 0;
	public String key;
	public String value;
}
