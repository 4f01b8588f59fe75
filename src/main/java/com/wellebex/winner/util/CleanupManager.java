package com.wellebex.winner.util;

import com.wellebex.winner.application.base.WinnerApplication;

import java.io.File;

/**
 * 退出时清理：删除应用缓存目录中的临时文件
 */
public final class CleanupManager {

	private static final CleanupManager instance = new CleanupManager();

	private CleanupManager() {
	}

	public static CleanupManager getInstance() {
		return instance;
	}

	public void cleanUp() {
		File[] files = WinnerApplication.getInstance().getCacheDir().listFiles();
		if (files != null) {
			for (File file : files) {
				delete(file);
			}
		}
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
