package com.wellebex.winner.application.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.wellebex.core.packet.FieldId;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.config.ConfigManager;
import com.wellebex.winner.settings.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.security.Permission;

/**
 * Exit: WinnerApplication.exitApplication saves the settings, the preferences and the stocks
 * looked at, empties the cache folder, and ends the process (stopped here at System.exit).
 */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {

	/** Turns System.exit into an exception that carries the status. */
	@SuppressWarnings("removal")
	private static int exitStatus() {
		SecurityManager before = System.getSecurityManager();
		final int[] status = { -1 };
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit " + code);
			}
		});
		try {
			WinnerApplication.exitApplication();
			fail("the process goes on after exit");
		} catch (SecurityException exited) {
			// System.exit was called
		} finally {
			System.setSecurityManager(before);
		}
		return status[0];
	}

	@Test
	public void exitSavesSettingsAndLookedAtStocksAndEndsTheProcess() throws Exception {
		WinnerApplication app = WinnerApplication.getInstance();
		app.getConfigManager().setValue("message_center_server", "127.0.0.1:9002");
		SecurityQuote stock = new SecurityQuote();
		stock.setSecurity(new FieldId("600000", (short) 4353));
		app.getPreferences().addHistoryStock(stock);
		File temporary = new File(app.getCacheDir(), "quote.tmp");
		temporary.createNewFile();

		assertEquals(0, exitStatus());

		ConfigManager config = new ConfigManager(app);
		config.loadDefaults();
		assertEquals("127.0.0.1:9002", config.getValue("message_center_server"));
		SettingsStore preferences = new SettingsStore(app);
		preferences.initDefaults();
		assertEquals("[4353-600000]", preferences.getHistoryStocks().toString());
		assertEquals("false", preferences.getValue("first_time"));
		assertFalse(temporary.exists());
	}
}
