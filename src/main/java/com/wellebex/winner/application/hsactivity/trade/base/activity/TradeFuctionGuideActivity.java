/*
 * Shows a grid of extra trade functions for the current trade account type. The functions come
 * from MainMenuConfig, minus three excluded codes. Every grid item shares one click listener, and
 * a logout button is shown. The grid is rebuilt both on creation and on each new intent, so it
 * follows the account type in effect at that moment. The title bar keeps only the title text.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeHomePage;
import com.wellebex.winner.application.widget.HsNinecaseView;
import com.wellebex.winner.application.widget.NineCaseAdapter;
import com.wellebex.winner.cache.HomeIcon;
import com.wellebex.winner.cache.MenuItem2;
import com.wellebex.winner.util.MainMenuConfig;

import java.util.ArrayList;
import java.util.List;

public class TradeFuctionGuideActivity extends TradeAbstractActivity implements
		TradeHomePage {

	private View.OnClickListener itemClickListener = new GuideItemClickListener(this);

	@Override
	public CharSequence getCustomeTitle() {
		return "更多交易";
	}

	@Override
	protected boolean onCreateTitleView() {
		// The base title setup runs first and its result is returned unchanged. The visibility
		// changes below are applied on top of it.
		boolean superCreate = super.onCreateTitleView();
		homeBtn.setVisibility(View.GONE);
		titleTv.setVisibility(View.VISIBLE);
		popButton.setVisibility(View.GONE);

		return superCreate;
	}

	private void loadGuideItems() {
		HsNinecaseView hsninecseView = (HsNinecaseView) findViewById(R.id.hsninecseview);
		NineCaseAdapter menuAdapter = new NineCaseAdapter(this);

		List<HomeIcon> items = new ArrayList<HomeIcon>();
		MainMenuConfig.getInstance();
		List<MenuItem2> list = MainMenuConfig.loadMainFunctions(this.getTradeAccountType());

		for (MenuItem2 item : list) {
			String code = item.getText();
			// Codes 1-21-4, 1-21-9 and 1-21-24 are kept out of the grid. Every other item becomes
			// a HomeIcon that carries the menu item's icon resource.
			if (!code.equals("1-21-4")
					&& !code.equals("1-21-9")
					&& !code.equals("1-21-24")) {
				HomeIcon hi = HomeIcon.forCode(code, item.title);
				hi.iconRes = item.iconRes;
				items.add(hi);
			}
		}

		menuAdapter.setItems(items, itemClickListener);

		hsninecseView.setThemedAdapter(menuAdapter);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.trade_guide_activity);
		loadGuideItems();

		findViewById(R.id.loginout_btn).setVisibility(View.VISIBLE);
		findViewById(R.id.loginout_btn).setOnClickListener(
				new LogoutClickListener(this));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// When the activity is reused with a new intent, the grid is reloaded so it matches the
		// current account type.
		loadGuideItems();
	}
}
