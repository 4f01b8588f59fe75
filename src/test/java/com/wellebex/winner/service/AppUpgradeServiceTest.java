package com.wellebex.winner.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.app.crypto.Base64;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * The upgrade download: started as SplashActivity starts it, the service fetches the package
 * from the URL into the app's files, showing and then removing its progress notification.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpgradeServiceTest {

	@Test
	public void packageIsDownloadedIntoTheAppsFiles() throws Exception {
		final byte[] apk = new byte[20000];
		for (int i = 0; i < apk.length; i++) {
			apk[i] = (byte) i;
		}
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		server.createContext("/client/winner.apk", exchange -> {
			exchange.sendResponseHeaders(200, apk.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(apk);
			}
		});
		server.start();
		Context app = RuntimeEnvironment.getApplication();
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		try {
			Intent intent = new Intent(app, AppUpgradeService.class);
			intent.putExtra("mDownloadUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/client/winner.apk");
			Robolectric.buildService(AppUpgradeService.class, intent).create().startCommand(0, 1);
			assertTrue("progress shown", shadowOf(notifications).getNotification(111) != null);

			File expected = new File(app.getExternalFilesDir(null), "winner_qhysb/winner.apk"
					+ new String(Base64.encode("1.1.1.9".getBytes())) + ".apk");
			for (int i = 0; i < 200 && shadowOf(notifications).getNotification(111) != null; i++) {
				Thread.sleep(50);
				ShadowLooper.idleMainLooper();
			}
			assertTrue(expected + " downloaded", expected.isFile());
			assertArrayEquals(apk, Files.readAllBytes(expected.toPath()));
			assertTrue("progress removed", shadowOf(notifications).getNotification(111) == null);
		} finally {
			server.stop(0);
		}
	}
}
