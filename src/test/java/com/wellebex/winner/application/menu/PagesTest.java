package com.wellebex.winner.application.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.wellebex.net.NetworkManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The pages job: each page id of the page table (pages.tsv, one line a page) opens, through
 * ActivityNavigator, one of the activities listed for it, and that activity starts.
 */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	private static final String PACKAGE = "com.wellebex.winner.application.hsactivity.";

	@Test
	public void eachPageOpensItsActivity() throws Exception {
		// No server session here (another test's start may have left one): a page that needs it
		// sends the user back to the splash screen.
		NetworkManager.getInstance().setSessionId(null);
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		List<String> failures = new ArrayList<String>();
		String previous = null;
		for (Map.Entry<String, Set<String>> page : readPages().entrySet()) {
			String id = page.getKey();
			try {
				if (page.getValue().contains(previous)) {
					// ActivityNavigator drops a second start of the same class within 500 ms.
					Thread.sleep(510);
				}
				while (shadowOf(host).getNextStartedActivity() != null) {
					// drops what the pages before started
				}
				// Some sub-pages write extras to the caller's intent, so one is always passed.
				ActivityNavigator.startPageWithIntent(host, id, new Intent());
				Intent started = shadowOf(host).getNextStartedActivity();
				String name = started == null ? null : started.getComponent().getClassName();
				if (!page.getValue().contains(name)) {
					failures.add(id + " opened " + name);
					continue;
				}
				previous = name;
				// Without a server session a page sends the user back to the splash screen and
				// finishes in onCreate; the other lifecycle steps run only for a page that stays.
				ActivityController<? extends Activity> controller = Robolectric.buildActivity(
						Class.forName(name).asSubclass(Activity.class), started).create();
				if (!controller.get().isFinishing()) {
					controller.start().postCreate(null).resume().visible();
				}
			} catch (Throwable e) {
				failures.add(id + " " + e);
			}
		}
		assertEquals(new ArrayList<String>(), failures);
	}

	private static Map<String, Set<String>> readPages() throws Exception {
		Map<String, Set<String>> pages = new LinkedHashMap<String, Set<String>>();
		BufferedReader in = new BufferedReader(new InputStreamReader(
				PagesTest.class.getResourceAsStream("pages.tsv"), StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			if (line.startsWith("#")) {
				continue;
			}
			String[] cells = line.split("\t");
			if (!pages.containsKey(cells[0])) {
				pages.put(cells[0], new HashSet<String>());
			}
			pages.get(cells[0]).add(PACKAGE + cells[1]);
		}
		in.close();
		return pages;
	}
}
