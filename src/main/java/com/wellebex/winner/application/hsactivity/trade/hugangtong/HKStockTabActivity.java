/*
 * Hosts six trade pages (positions, buy, sell, cancel, query, other) as embedded activities in a
 * ViewPager. Each page is started through a LocalActivityManager under an id from "A" to "F", and
 * its decor view becomes a pager page. TabMenuListener and TabPageChangeListener keep the
 * ScrollMenuBar and the pager in step, using currentPage and the letter ids to reach the embedded
 * activities. The intent extra "index" picks the opening page and decides which of the buy and
 * sell pages keeps the incoming stock_key.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.info.item.ScrollMenuBar;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.application.hsactivity.trade.newstock.StockOtherFunctionActivity;
import com.wellebex.winner.application.items.ViewPagerAdapter;
import com.wellebex.winner.application.menu.MenuManager;

import java.util.ArrayList;

public class HKStockTabActivity extends TradeAbstractActivity {

	/**
	 * Created in onWellebexCreate. createTabView returns null while it is null, and onDestroy
	 * checks it before dispatching.
	 */
	LocalActivityManager activityManager;
	ViewPager viewPager;

	ScrollMenuBar menuBar;
	/**
	 * Index of the page last settled on, starting at 0. TabPageChangeListener turns it into a
	 * letter id, 0 into "A", to close that page's keyboard.
	 */
	int currentPage;
	private int startIndex = -1;
	private boolean needRefresh = true;

	/**
	 * 创建tab
	 */
	private View createTabView(final String id, final Intent intent) {

		if (activityManager == null) {
			return null;
		}

		// startActivity returns the embedded activity's Window, and its decor view is the view the
		// pager shows.
		Window w = activityManager.startActivity(id, intent);
		return w.getDecorView();
	}

	@Override
	public CharSequence getCustomeTitle() {
		return MenuManager.getInstance().getItem(getActivityId()).getName();
	}

	@Override
	protected boolean onCreateTitleView() {
		super.onCreateTitleView();
		popButton.setVisibility(View.GONE);
		stockButton.setVisibility(View.GONE);
		moreButton.setVisibility(View.VISIBLE);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		super.onWellebexCreate(bundle);
		// The manager must exist and have received dispatchCreate before any createTabView call
		// below.
		activityManager = new LocalActivityManager(this, true);
		activityManager.dispatchCreate(bundle);
		startIndex = this.getIntent().getIntExtra("index", -1);
		setContentView(R.layout.stock_tab_activity);

		menuBar = (ScrollMenuBar) this.findViewById(R.id.top_bar);
		viewPager = (ViewPager) this.findViewById(R.id.viewpage);
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
		menuBar.setMenuItems(new String[] { "持仓", "买入", "卖出", "撤单", "查询", "其他" });
		menuBar.setOnItemSelectListener(new TabMenuListener(this));

		ArrayList<View> views = new ArrayList<View>();

		Intent intent = new Intent(this, HKChiCangActivity.class);
		intent.putExtra("isview", "true");
		intent.putExtra("needzichan", "0");
		intent.removeExtra("title");
		intent.putExtra("activity_id", "1-21-4-6");
		views.add(createTabView("A", intent));// 持仓

		Intent preIntent = this.getIntent();

		Intent buyIntent = new Intent(preIntent);
		// With index 2, the buy page starts without stock_key, so only the sell page gets the
		// passed stock.
		if (startIndex == 2) {
			buyIntent = new Intent(preIntent);
			buyIntent.removeExtra("stock_key");
		}
		buyIntent.setClass(this, HKStockBuyActivity.class);
		buyIntent.putExtra("isview", "true");
		buyIntent.putExtra("activity_id", "1-21-39-1");
		
		views.add(createTabView("B", buyIntent));// 沪港通买入
		// With index 1, stock_key is removed from this activity's own intent, not from a copy. The
		// sell page and any later getIntent call no longer see it.
		if (startIndex == 1) {
			preIntent.removeExtra("stock_key");
		}
		Intent sellIntent = new Intent(preIntent);
		sellIntent.setClass(this, HKStockSellActivity.class);
		sellIntent.putExtra("activity_id", "1-21-39-2");
		sellIntent.putExtra("isview", "true");
		views.add(createTabView("C", sellIntent));// 沪港通卖出


		Intent withdrawIntent = new Intent(this, HKWithdrawActivity.class);
		withdrawIntent.putExtra("activity_id", "1-21-39-3");
		withdrawIntent.putExtra("isview", "true");
		views.add(createTabView("D", withdrawIntent));// 港股撤单

		//查询
		Intent intentOtherFunc = new Intent(this, StockOtherFunctionActivity.class);
		intentOtherFunc.putExtra("activity_id", "stock_query");
		intentOtherFunc.putExtra("type", "query_hk");
		intentOtherFunc.putExtra("isview", "true");
		views.add(createTabView("E", intentOtherFunc));
		
		//其他
		Intent otherIntent = new Intent(this, StockOtherFunctionActivity.class);
		otherIntent.putExtra("activity_id", "stock_other");
		otherIntent.putExtra("type", "hk_trade");
		otherIntent.putExtra("isview", "true");
		views.add(createTabView("F", otherIntent));

		ViewPagerAdapter adapter = new ViewPagerAdapter();
		adapter.setViews(views);
		viewPager.setAdapter(adapter);
		// Opens on the requested page. -1, the value when the extra is missing, leaves the pager
		// on page 0.
		int currentItem = getIntent().getIntExtra("index", -1);
		if (currentItem != -1) {
			viewPager.setCurrentItem(currentItem);
			
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only the first resume reloads positions page "A". After that, page selection in
		// TabPageChangeListener does the reloading.
		if(needRefresh){
			((TradeAbstractListActivity) activityManager.getActivity("A")).reload();
			needRefresh = false;
		}
		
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
