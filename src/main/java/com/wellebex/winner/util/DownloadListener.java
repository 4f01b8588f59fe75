package com.wellebex.winner.util;

/**
 * 下载进度回调，在下载线程中调用
 */
public interface DownloadListener {
	/** percent: 0 to 100 */
	void onProgress(int percent);

	void onComplete();
}
