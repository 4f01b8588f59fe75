package com.wellebex.winner.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.util.LocalStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Settings from res/raw/winner_config: the file's values over the built-in defaults, stored
 * overrides over both, line breaks dropped from the market lists, timeouts in milliseconds, and the
 * device's id.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

	private static ConfigManager reloaded() {
		ConfigManager config = new ConfigManager(RuntimeEnvironment.getApplication());
		config.loadDefaults();
		return config;
	}

	@Test
	public void fileValuesReplaceDefaultsAndUnknownKeysHaveNone() {
		ConfigManager config = WinnerApplication.getInstance().getConfigManager();

		assertEquals("127.0.0.1:8801", config.getValue("message_center_server"));
		assertEquals("1", config.getValue("message_center_mode"));
		assertNull(config.getValue("no_such_setting"));
		assertEquals(0, config.getInt("no_such_setting"));
	}

	@Test
	public void storedValuesOverrideTheFileAfterAReload() {
		ConfigManager config = WinnerApplication.getInstance().getConfigManager();
		config.setValue("message_center_server", "127.0.0.1:9001");
		config.setValue("trade_timeinterval", "30");
		config.setValue("no_such_setting", "x");

		ConfigManager again = reloaded();

		assertEquals("127.0.0.1:9001", again.getValue("message_center_server"));
		assertEquals("30", again.getValue("trade_timeinterval"));
		assertNull(again.getValue("no_such_setting"));
	}

	@Test
	public void marketListsLoseLineBreaksOthersKeepThem() {
		ConfigManager config = WinnerApplication.getInstance().getConfigManager();
		config.setValue("sort_market", "沪深A股-0x1301,\r\n创业板-0x120d");
		config.setValue("homeaffiche_ex", "a\nb");
		// As the server's configuration packet stores them.
		LocalStore.getInstance(RuntimeEnvironment.getApplication()).insertSetting("HK_market", "港指-0x2300,\n主板-0x2103", "");

		assertEquals("沪深A股-0x1301,创业板-0x120d", config.getValue("sort_market"));
		assertEquals("a\nb", config.getValue("homeaffiche_ex"));
		assertEquals("港指-0x2300,主板-0x2103", reloaded().getValue("HK_market"));
	}

	@Test
	public void timeoutsInSecondsAreScaledToMilliseconds() {
		ConfigManager config = WinnerApplication.getInstance().getConfigManager();
		config.setValue("refresh_time", " 7 ");
		config.setValue("show_type_home", "2");

		assertEquals(15000, config.getTimeout("network_timeout"));
		assertEquals(7000, config.getTimeout("refresh_time"));
		assertEquals(600000, config.getTimeout("dtk_heartbeart_time"));
		assertEquals(2, config.getTimeout("show_type_home"));
	}

	@Test
	public void theDevicesIdIsKept() {
		WinnerApplication app = WinnerApplication.getInstance();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
		app.getPreferences().initDefaults();

		assertEquals("860000000000001", reloaded().getValue("phone_imei"));
	}
}
