package com.pelsavio.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The security scan, the pattern check and the pattern update as the Safe pages start them:
 * events reach the listeners on the main thread in order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScannerJobTest {
	private final List<String> events = new ArrayList<String>();
	private ResultListener checkListener;

	private void runMainLooperUntil(String last) throws InterruptedException {
		for (int i = 0; i < 500 && !events.contains(last); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	@Test
	public void scanOfAllAppsReportsStartProgressFinishAndDone() throws Exception {
		ScannerBase scanner = ScannerEngine.getInstance(RuntimeEnvironment.getApplication(), new ScanListener() {
			@Override
			public void onStart() {
				events.add("start");
			}

			@Override
			public void onProgress(ScanEntry info, int doneCount, int totalCount) {
				events.add("progress " + doneCount + "/" + totalCount + " " + info.result);
			}

			@Override
			public void onDone() {
				events.add("done");
			}

			@Override
			public void onFinish() {
				events.add("finish");
			}

			@Override
			public void onCancel() {
				events.add("cancel");
			}
		});
		scanner.startUpdate();
		runMainLooperUntil("done");
		assertEquals("start", events.get(0));
		assertTrue(events.toString(), events.get(1).matches("progress 1/\\d+ 0"));
		assertEquals("finish", events.get(events.size() - 2));
		assertEquals("done", events.get(events.size() - 1));
	}

	@Test
	public void versionCheckReportsTheLocalVersionAndNoNewerOne() throws Exception {
		// The check holds its listener weakly, as the pages do with theirs; the field keeps it.
		checkListener = new ResultListener() {
			@Override
			public void onResult(UpdateResult result) {
				events.add("error " + result);
			}

			@Override
			public void onVersionCheck(VersionInfo info) {
				events.add("local " + info.getVersionName());
			}

			@Override
			public void onVersionUpdate(VersionInfo info) {
				events.add("remote " + info);
			}
		};
		VirusUpdater.startCheck(RuntimeEnvironment.getApplication(), checkListener);
		runMainLooperUntil("remote null");
		assertEquals("[local 0.000.00, remote null]", events.toString());
	}

	@Test
	public void patternUpdateStartsAndCompletesWithoutANewerPattern() throws Exception {
		VirusUpdater.startUpdate(RuntimeEnvironment.getApplication(), new UpdateListener() {
			@Override
			public void onStart() {
				events.add("start");
			}

			@Override
			public void onUpdateSuccess() {
				events.add("success");
			}

			@Override
			public void onComplete() {
				events.add("complete");
			}

			@Override
			public void onError() {
				events.add("error");
			}
		});
		runMainLooperUntil("complete");
		assertEquals("[start, complete]", events.toString());
	}
}
