/*
 * Hosts a HybridView page inside the app frame. The page comes from the web_url extra, or else
 * from a fixed asset page chosen by the activity_id extra; the title comes from the "title" extra,
 * then from the menu item name for activity_id, then from the base class. The home button's
 * listener gets both the HybridView and the base class's home listener. When needCheckTrade is
 * set, onResume closes the page as soon as no session exists.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.wellebex.hybrid.HybridView;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.menu.MenuManager;
import com.wellebex.winner.util.PageNavigator;

public class InfoHybridActivity extends AbstractActivity {

	String customTitle = null;
	boolean needCheckTrade = false;
	
	@Override
	public CharSequence getCustomeTitle() {
		if (customTitle != null)
			return customTitle;
		else
			return super.getCustomeTitle();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The 60 second load timeout is put into the intent before super.onCreate, so the extra is
		// already there during creation.
		getIntent().putExtra("loadUrlTimeoutValue", 60000);
		super.onCreate(savedInstanceState);
		// Without a session AbstractActivity sets no content and finishes: nothing to wire up.
		if (isFinishing())
			return;
		final HybridView gapview = (HybridView) findViewById(R.id.gapview);
		final View.OnClickListener listener = super.getHomeBtnListener();
		((ImageButton) findViewById(R.id.home_button))
				.setOnClickListener(new HomeButtonClickListener(this, gapview,
						listener));

	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.info_hybrid_main_activity);
		HybridView gapview = (HybridView) findViewById(R.id.gapview);
		Intent intent = getIntent();

		// A white background colour is added to the intent before any page is loaded.
		intent.putExtra("backgroundColor", Color.WHITE);

		needCheckTrade = intent.getBooleanExtra("need_check_trade", false);
		customTitle = intent.getStringExtra("title");

		if (customTitle == null) {
			String activityId = intent.getStringExtra("activity_id");
			if (activityId != null) {
				// Only reached when no "title" extra is given and an activity id is present.
				customTitle = MenuManager.getInstance().getItem(activityId).getName();
			}
		}

		String activityId = intent.getStringExtra("activity_id");
		String url = intent.getStringExtra("web_url");
		// A non-empty web_url takes priority over any activity id and is used after trimming.
		if (url != null && url.length() != 0) {
			url = url.trim();
		} else if (activityId == null) {
			return;
		} else if (activityId.equals("1-24")) {
			url = "file:///android_asset/www/pazq/ANDROID/caopan/index.html";
		} else if (activityId.equals("1-25")) {
			url = "file:///android_asset/www/pazq/ANDROID/research/index.html";
		}
		else if (activityId.equals("1-93"))
		{
			url = "file:///android_asset/www/pazq/ANDROID/data/index.html";
		}
		else if (activityId.equals("1-34")) {
			url = "file:///android_asset/www/cpzx/mall/index.html";
		}
		else if (activityId.equals("1-33")) {
			// Without a session, this branch opens the login page and finishes. needCheckTrade
			// also makes onResume finish whenever the session is gone.
			if(WinnerApplication.getInstance().getCacheManager().getCurrentSession() == null)
			{
				PageNavigator.openPage(this, "my_info_login", null);
				finish();

			}
			needCheckTrade = true;
			url = "file:///android_asset/www/cpzx/information/account.html";
		
		}else
		{
			// Any other activity id loads nothing.
			return;
		}
		gapview.loadUrl(url);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(needCheckTrade && WinnerApplication.getInstance().getCacheManager().getCurrentSession() == null)
			finish();
	}
}
