/*
 * Empty marker type for MapGLView's baseLayer field, which RenderHandler only tests for null.
 */
package com.baidu.platform.cache;

public interface OverlayListener {
	
}
