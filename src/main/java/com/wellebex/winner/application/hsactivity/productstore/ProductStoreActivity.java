/*
 * Two-page product store: the first page is a view page with three titles, and the second hosts an
 * information activity started through a LocalActivityManager in single mode. onWellebexCreate
 * creates the manager before the view page so showInfoPage can embed the info activity's window.
 * Each switch clears financeLayout and adds the chosen view, so only one page is shown at a time.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractDoubleTitleActivity;
import com.wellebex.winner.application.hsactivity.info.activity.InfoServiceMainActivity;
import com.wellebex.winner.application.hsactivity.productstore.view.ProductStoreViewPage;

import java.util.ArrayList;

public class ProductStoreActivity extends AbstractDoubleTitleActivity {

	private LocalActivityManager activityManager;
	
	private ProductStoreViewPage viewPage;
	
	private View activityView;

	@Override
	protected final String getFirstTitle() {
		return "理财产品";
	}

	@Override
	protected final String getSecondTitle() {
		return "青石资讯";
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
		// Reuses the fixed id "A", so repeated switches address the same embedded activity slot; a
		// null manager yields a null view.
		activityView = activityManager == null ? null: activityManager.startActivity("A", intent).getDecorView();
		financeLayout.removeAllViews();
		financeLayout.addView(activityView);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		activityManager = new LocalActivityManager(this, true);
		activityManager.dispatchCreate(savedInstanceState);
		viewPage = new ProductStoreViewPage(this);
		ArrayList<String> titles = new ArrayList<String>();
		titles.add("产品日历");
		titles.add("投资");
		titles.add("融资");
		viewPage.setTitles(titles);
		financeLayout.addView(viewPage);
	}

}
