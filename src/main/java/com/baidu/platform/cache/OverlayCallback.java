/*
 * Empty marker type for MapGLView's tileLayer field, which RenderHandler only tests for null.
 */
package com.baidu.platform.cache;

public interface OverlayCallback {

}
