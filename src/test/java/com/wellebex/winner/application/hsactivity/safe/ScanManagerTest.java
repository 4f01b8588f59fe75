package com.wellebex.winner.application.hsactivity.safe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * One scan at a time: while a quick scan runs, a full scan is refused with the name of the scan
 * that runs, and the running one goes on to its end.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanManagerTest {

	@Test
	public void otherScanIsRefusedWhileOneRuns() throws Exception {
		SafeJobTest.freshScanner();
		Context app = RuntimeEnvironment.getApplication();
		// The quick scan covers the running apps: this one runs.
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(
				Collections.singletonList(new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null)));
		ScanManager manager = ScanManager.getInstance(app);
		manager.scanByType(0);
		assertTrue(manager.isScanning(0));

		manager.scanByType(1);
		assertEquals("快速扫描正在扫描, 请先停止.", ShadowToast.getTextOfLatestToast());
		assertEquals(0, manager.getScanType());

		for (int i = 0; i < 200 && manager.isScanning(0); i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		assertEquals(false, manager.isScanning(0));
	}
}
