package com.wellebex.winner.application.hsactivity.safe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.pelsavio.scanner.ScannerEngine;
import com.pelsavio.scanner.VirusUpdater;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.application.menu.ActivityStack;
import com.wellebex.winner.net.SessionStart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * The security assistant (page 1-31): a full scan of the installed apps from its button, and the
 * virus-library check and update (page 1-31-3), on the scanner engine stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeJobTest {

	@Before
	public void startSession() throws Exception {
		freshScanner();
		ActivityStack.getInstance().clear();
		SessionStart.connect();
	}

	@Test
	public void fullScanThenLibraryUpdate() throws Exception {
		android.app.Application app = RuntimeEnvironment.getApplication();
		// No app runs: a full scan still covers every installed one.
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
				.setProcesses(new ArrayList<ActivityManager.RunningAppProcessInfo>());
		ActivityNavigator.startPageWithIntent(Robolectric.buildActivity(android.app.Activity.class).setup().get(),
				"1-31", new Intent());
		ActivityController<SafeActivity> safe = Robolectric.buildActivity(SafeActivity.class,
				shadowOf(app).getNextStartedActivity()).setup();

		safe.get().findViewById(R.id.safe_scanner_all).performClick();
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(1, started.getIntExtra("type", 0));
		final SafeScannerActivity scanner = Robolectric.buildActivity(SafeScannerActivity.class, started).setup().get();
		final String end = app.getString(R.string.safe_scanner_end);
		waitFor(() -> end.equals(scanner.statusView.getText().toString()));
		// Every app scanned and none found: the count gives way to the plain icon.
		assertEquals("", scanner.valueView.getText().toString());
		// The progress panel, with its bar and stop button, goes when the scan ends.
		assertFalse(scanner.progressBar.isShown());
		safe.pause().resume();
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
				((TextView) safe.get().findViewById(R.id.safe_time)).getText().toString());

		safe.get().findViewById(R.id.safe_update).performClick();
		final SafeUpdaterActivity updater = Robolectric.buildActivity(SafeUpdaterActivity.class,
				shadowOf(app).getNextStartedActivity()).setup().get();
		waitFor(() -> SafeUpdaterActivity.currentVersion != null && updater.updateButton.getVisibility() == View.GONE);
		assertEquals("当前特征库版本号:0.000.00", updater.codesView.getText().toString());
		// On wifi the update starts without asking (the host's network infos name no type).
		ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		for (NetworkInfo info : network.getAllNetworkInfo()) {
			ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
		}
		updater.updateButton.performClick();
		// No newer library: the check that follows the update hides the button again.
		waitFor(() -> "升级中...".equals(updater.updateButton.getText().toString())
				&& SafeUpdaterActivity.latestVersion == null && updater.updateButton.getVisibility() == View.GONE
				&& ReflectionHelpers.getStaticField(VirusUpdater.class, "checkTask") == null);
		assertFalse(updater.updateButton.isEnabled());
		assertEquals("您的特征码无需升级", ((TextView) updater.findViewById(R.id.safe_update_tips)).getText().toString());
	}

	/** As in a new process: ScanManager creates the engine singleton with its own callback. */
	static void freshScanner() {
		ReflectionHelpers.setStaticField(ScannerEngine.class, "instance", null);
		ReflectionHelpers.setStaticField(ScanManager.class, "instance", null);
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200 && !condition.call(); i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		assertEquals(true, condition.call());
	}
}
