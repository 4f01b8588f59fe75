/*
 * Hosts two tabs whose contents are embedded activities run through a LocalActivityManager: the
 * finance tab shows the fund market screen and the info tab shows a hybrid browser page. On
 * creation the manager is built and a bank fund cache refresh is started with messageHandler,
 * whose reply calls showViewPage, which posts FundTabLoader to the UI thread. The resume, pause
 * and destroy callbacks are forwarded to the manager so the embedded activity follows this one.
 * currentView and layoutParams are shared with FundTabLoader.
 */
package com.wellebex.winner.application.hsactivity.brokers.fzzq;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractDoubleTitleActivity;
import com.wellebex.winner.application.hsactivity.hybird.HybridBrowserActivity;
import com.wellebex.winner.settings.BankFundCache;

public class QuanYouHuiActivity extends AbstractDoubleTitleActivity {

	private LocalActivityManager localActivityManager;
	/**
	 * Decor view of the embedded activity now shown; both tab methods overwrite it.
	 */
	View currentView;

	/**
	 * Makes each embedded view fill the tab container in both directions.
	 */
	LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.FILL_PARENT,
			ViewGroup.LayoutParams.FILL_PARENT);
	/**
	 * Created at field initialisation so it already exists when onWellebexCreate hands it to the
	 * cache refresh.
	 */
	private Handler messageHandler = new QuanYouHuiHandler(this);

	@Override
	protected final String getFirstTitle() {
		return "泉友会理财";
	}

	@Override
	protected final String getSecondTitle() {
		return "泉友会资讯";
	}

	/**
	 * Returns null until onWellebexCreate has created the manager. Otherwise it starts or reuses
	 * the embedded activity registered under id and returns its decor view.
	 */
	final View startSubActivity(String id, Intent intent) {
		if (this.localActivityManager == null)
			return null;
		Window window = this.localActivityManager.startActivity(id, intent);
		return window.getDecorView();
	}

	@Override
	protected final void showViewPage() {
		runOnUiThread(new FundTabLoader(this));
	}

	@Override
	protected final void showInfoPage() {
		this.financeLayout.removeAllViews();
		Intent intent = new Intent(this, HybridBrowserActivity.class);
		intent.putExtra("isview", "true");
		intent.putExtra("activity_id", "1-18");
		this.currentView = startSubActivity("B", intent);
		this.financeLayout.addView(this.currentView, this.layoutParams);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		// The manager must exist before dispatchCreate and before the cache reply can lead to
		// startSubActivity.
		this.localActivityManager = new LocalActivityManager(this, true);
		this.localActivityManager.dispatchCreate(savedInstanceState);
		BankFundCache.getInstance().refresh(this.messageHandler);
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.localActivityManager.dispatchResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pauses the embedded activity; onResume resumes it again.
		this.localActivityManager.dispatchPause(isFinishing());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null when onCreate finished the page before onWellebexCreate (no server session).
		if (this.localActivityManager != null) {
			this.localActivityManager.dispatchDestroy(isFinishing());
		}
	}
}
