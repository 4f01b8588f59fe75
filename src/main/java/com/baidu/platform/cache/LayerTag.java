/*
 * Mutable record bundling a LayerStyle, a tag string and start and end times.
 */
package com.baidu.platform.cache;

public final class LayerTag {
	public LayerStyle params = new LayerStyle();
	public long startTime = 0;
	public long endTime = 0;
	public String tag = new String();
}
