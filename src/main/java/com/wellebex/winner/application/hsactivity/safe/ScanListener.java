package com.wellebex.winner.application.hsactivity.safe;

import com.wellebex.winner.cache.ConsumableEntry;

import java.util.List;

/**
 * Screen side of ScanManager: told of the scan's start, progress, each threat found and its end,
 * and given the saved state when a screen attaches to a running or finished scan.
 */
public interface ScanListener {
	void onStart(int maxProgress);

	void onProgress(int progressValue, int invalidPercent);

	void onRestore(int progressValue, int maxProgress, int invalidPercent, List<ConsumableEntry> items);

	void onItemFound(ConsumableEntry result);

	void onStopped();

	void onFinished();
}
