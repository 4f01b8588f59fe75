/*
 * Two-page product store: the first page is a view page with two titles, and the second hosts a
 * separately started information activity. onWellebexCreate creates a LocalActivityManager before
 * anything else so showInfoPage can embed that activity's window, then builds the view page and
 * adds it to financeLayout. Each page switch clears financeLayout and adds the chosen view.
 * onDestroy passes destruction on to the embedded activity.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractDoubleTitleActivity;
import com.wellebex.winner.application.hsactivity.info.activity.InfoServiceMainActivity;
import com.wellebex.winner.application.hsactivity.productstore.view.HTProductStoreViewPage;

import java.util.ArrayList;

public class HTProductStoreActivity extends AbstractDoubleTitleActivity {

	private LocalActivityManager activityManager;
	
	private HTProductStoreViewPage viewPage;
	
	private View activityView;

	@Override
	protected final String getFirstTitle() {
		return "理财产品";
	}

	@Override
	protected final String getSecondTitle() {
		return "云帆资讯";
	}

	@Override
	protected final void showViewPage() {
		financeLayout.removeAllViews();
		financeLayout.addView(viewPage);
	}

	@Override
	protected final void showInfoPage() {
		Intent intent = new Intent(this, InfoServiceMainActivity.class);
		intent.putExtra("isview", "true");
		// The fixed id "A" ties every switch to one embedded activity slot; activityManager is
		// null only before onWellebexCreate runs.
		activityView = activityManager == null ? null: activityManager.startActivity("A", intent).getDecorView();
		// Clearing first keeps financeLayout holding a single page.
		financeLayout.removeAllViews();
		financeLayout.addView(activityView);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		// The true flag puts the manager in single mode, where at most one embedded activity is
		// resumed; dispatchCreate restores any embedded state saved in the bundle.
		activityManager = new LocalActivityManager(this, true);
		activityManager.dispatchCreate(savedInstanceState);
		viewPage = new HTProductStoreViewPage(this);
		ArrayList<String> titles = new ArrayList<String>();
		titles.add("投资");
		titles.add("多金融");
		viewPage.setTitles(titles);
		financeLayout.addView(viewPage);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null when onCreate finished the page before onWellebexCreate (no server session).
		if (activityManager != null) {
			activityManager.dispatchDestroy(isFinishing());
		}
	}

}
