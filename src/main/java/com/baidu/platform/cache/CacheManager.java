package com.baidu.platform.cache;

import android.opengl.GLSurfaceView;

import com.baidu.platform.comjni.task.TaskManager;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 地图渲染器：把绘制交给引擎的任务管理器，并按图层编号清除缓存的图层数据
 */
public final class CacheManager implements GLSurfaceView.Renderer {
	public static int surfaceWidth = 0;
	public static int surfaceHeight = 0;
	public static int frameCount = 0;

	private static CacheManager instance;
	private final TaskManager controller;

	public CacheManager(TaskManager controller) {
		this.controller = controller;
		instance = this;
	}

	/** The renderer of the last initialized view. */
	public static synchronized CacheManager getInstance() {
		if (instance == null) {
			instance = new CacheManager(MapGLView.getMapEngine() == null ? null : MapGLView.getMapEngine().getController());
		}
		return instance;
	}

	public final void clearLayer(int layerId) {
		if (controller != null) {
			controller.clearLayer(layerId);
		}
	}

	@Override
	public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
		frameCount = 0;
	}

	@Override
	public final void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
	}

	@Override
	public final void onDrawFrame(GL10 gl) {
		frameCount++;
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
	}
}
