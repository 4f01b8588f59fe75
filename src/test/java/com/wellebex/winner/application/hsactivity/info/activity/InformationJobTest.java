package com.wellebex.winner.application.hsactivity.info.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.wellebex.net.NetworkManager;
import com.wellebex.net.client.session.SessionConnectionTest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.net.ConnectionManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;

import standin.StandinServer;

/**
 * The information pages against the stand-in server: a service's title list (1-18-3) shows its
 * articles, and a tap opens that article's detail (1-18-2) with its text and attachment.
 */
@RunWith(RobolectricTestRunner.class)
public class InformationJobTest {

	@Test
	public void theTappedTitleOpensItsArticle() throws Exception {
		JSONObject article = StandinServer.load(StandinServer.DATA_FILE).getJSONArray("articles").getJSONObject(0);
		ServerSocket site = SessionConnectionTest.loopbackServer();
		new StandinServer(StandinServer.load(StandinServer.DATA_FILE)).serveSite(site);
		NetworkManager.getInstance().setSessionId("860000000000001");
		ConnectionManager.connect("127.0.0.1:" + site.getLocalPort() + ":" + site.getLocalPort(), 1);
		WinnerApplication app = WinnerApplication.getInstance();
		Intent intent = new Intent();
		intent.putExtra("info_service", article.getString("service_no"));
		intent.putExtra("info_lock_flag", "1");
		ActivityNavigator.startPageWithIntent(app, "1-18-3", intent);
		InfoSerialsActivity list = Robolectric.buildActivity(InfoSerialsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
		ListView titles = (ListView) list.findViewById(R.id.list);
		for (int i = 0; i < 100 && list.request == null; i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		ShadowLooper.idleMainLooper();
		titles.performItemClick(titles.getChildAt(0), 0, 0);

		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(article.getString("title"), opened.getStringExtra("content_title_key"));
		// The clicked row's index and attachment count, not the last row's.
		assertEquals(article.getString("index_no"), opened.getStringExtra("index_no"));
		assertEquals("1", opened.getStringExtra("atattch_num"));
		DisplayContent detail = Robolectric.buildActivity(DisplayContent.class, opened).setup().get();
		for (int i = 0; i < 100 && detail.bodyView.getText().toString().indexOf(article.getString("content")) < 0; i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		assertEquals(article.getString("content"), detail.bodyView.getText().toString());
		site.close();
	}
}
