/*
 * Trade home screen that lists the functions for the current account type. It needs a current
 * session and finishes at once without one. Tabs come from the quote manager. Each tab change
 * loads that tab's function list, caches it per tab in menuCache, and shows it through the menu
 * adapter. In defaultMode 2, a gesture detector sees every touch, and the swipe listener can move
 * to the next or previous menu function. The bottom menu comes from MenuManager2 in that mode and
 * from MainMenuConfig otherwise. In trade-type mode, back and home close open soft keyboards or
 * show the exit dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeTabListActivity;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeHomePage;
import com.wellebex.winner.application.hsactivity.trade.base.items.MainMenuAdapter;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.application.menu.MenuManager2;
import com.wellebex.winner.application.widget.TradeDialog;
import com.wellebex.winner.cache.MenuItem2;
import com.wellebex.winner.tradetext.TradeStrings;
import com.wellebex.winner.trade.function.FunctionItem;
import com.wellebex.winner.util.MainMenuConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TradeMainActivity extends AbstractTradeTabListActivity implements
		TradeHomePage {

	static long lastTouchTime = 0;

	private AdapterView.OnItemClickListener itemClickListener = new TradeMenuItemClickListener(
			this);

	private MainMenuAdapter menuAdapter;

	protected boolean closeOnExit = false;

	GestureDetector.OnGestureListener gestureListener = new TradeSwipeListener(
			this);

	private GestureDetector gestureDetector;

	/**
	 * Opens the menu function after the current one, or 1-21-32 past the end.
	 */
	static boolean switchToNextFunction(TradeMainActivity activity) {
		MainMenuConfig.getInstance();
		ArrayList<MenuItem2> list = MainMenuConfig.loadMainFunctions(activity
				.getAccountType());
		int next = -1;
		// The search runs from the end, so the last match is used. With [A,B,C] and current B,
		// next is 2 and C opens. With current C, next is 3, which is not below the size, so
		// 1-21-32 opens. If there is no match, next stays -1.
		for (int i = list.size() - 1; i >= 0; i--) {
			if (list.get(i).getText().equals(activity.getActivityId())) {
				next = i + 1;
				break;
			}
		}
		ActivityNavigator.startPage(activity,
				next < 0 || next >= list.size() ? "1-21-32" : list.get(next).getText());
		return true;
	}

	/**
	 * Opens the menu function before the current one, or 1-21-32 before the
	 * start.
	 */
	static boolean switchToPreviousFunction(TradeMainActivity activity) {
		MainMenuConfig.getInstance();
		ArrayList<MenuItem2> list = MainMenuConfig.loadMainFunctions(activity
				.getAccountType());
		int previous = -1;
		// With [A,B,C] and current B, previous is 0 and A opens. With current A, or no match,
		// previous is -1 and 1-21-32 opens.
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getText().equals(activity.getActivityId())) {
				previous = i - 1;
				break;
			}
		}
		ActivityNavigator.startPage(activity,
				previous < 0 ? "1-21-32" : list.get(previous).getText());
		return true;
	}

	/**
	 * Levels are checked in order, and the first true one wins. A current session must exist;
	 * onWellebexCreate finishes without one.
	 */
	final String getAccountType() {
		boolean isFuture = getWinnerApplication().getCacheManager()
				.getCurrentSession().isSecondaryLevel();
		boolean isMargin = getWinnerApplication().getCacheManager()
				.getCurrentSession().isTertiaryLevel();
		boolean isOption = getWinnerApplication().getCacheManager()
				.getCurrentSession().isQuaternaryLevel();
		// A session flagged both secondary and tertiary yields "futures".
		if (isFuture) {
			return "futures";
		} else if (isMargin) {
			return "margin";
		} else if (isOption) {
			return "option";
		} else {
			return "general";
		}
	}

	@Override
	protected final void onTabChanged(Object item) {
		if (item == null) {
			return;
		}
		String tab = item.toString();

		// The cache is created on first use. Each tab's list is fetched once per activity instance
		// and reused on later visits to that tab.
		if (menuCache == null) {
			menuCache = new HashMap<String, ArrayList<FunctionItem>>(2);
		}
		ArrayList<FunctionItem> functions;
		if (menuCache.containsKey(tab)) {
			functions = menuCache.get(tab);
		} else {
			functions = getWinnerApplication().getQuoteManager()
					.getItems(getAccountType(), getActivityId(), tab);
			this.menuCache.put(tab, functions);
		}

		showMenuItems(functions);
	}

	protected void startTradeActivity(String tag, String title) {
		Intent intent = new Intent();
		intent.putExtra("title", title);
		ActivityNavigator.startPageWithIntent(this, tag, intent);
	}

	protected void onMenuItemsLoaded(ArrayList<FunctionItem> functions) {

	}

	private void showMenuItems(ArrayList<FunctionItem> functions) {
		// The hook runs before the adapter gets the list. The base version does nothing.
		onMenuItemsLoaded(functions);
		menuAdapter.setItems(functions);
		menuAdapter.notifyDataSetChanged();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Gestures are fed only when the detector exists, which happens only in defaultMode 2. The
		// event still goes to super, so swipe detection does not consume touches.
		if (TradeStrings.sdkAtLeastEclair && gestureDetector != null) {
			gestureDetector.onTouchEvent(ev);
		}

		return super.dispatchTouchEvent(ev);
	}

	/**
	 * The cache is keyed by the tab object's toString.
	 */
	private HashMap<String, ArrayList<FunctionItem>> menuCache;

	@Override
	public CharSequence getCustomeTitle() {
		return WinnerApplication.getInstance().getQuoteManager()
				.getFunctionValue(getActivityId());
	}

	@Override
	protected List<MenuItem2> getMenuList() {
		if (MenuManager2.defaultMode == 2) {
			ArrayList<MenuItem2> mainActivityMenus = new ArrayList<MenuItem2>();
			int type = MenuManager2.defaultMode;
			// Simple and lite versions build the bottom menu with config type 3 instead of 2.
			if (WinnerApplication.getInstance().getTaskManager().isSimpleVersion()
					|| WinnerApplication.getInstance().getTaskManager().isLiteVersion())
				type = 3;
			MenuManager2.getInstance();
			MenuItem2[] family = MenuManager2.buildMenuConfig(type).bottomMenu;
			if (family != null) {
				for (int i = 0; i < family.length; i++) {
					MenuItem2 menu = family[i];
					mainActivityMenus.add(menu);
				}
			}
			return mainActivityMenus;
		} else {
			String type = getAccountType();
			return MainMenuConfig.getMenu(type);
		}

	}

	@Override
	public void handleLeftHomeButton() {
		if (WinnerApplication.getInstance().getTaskManager().isTradeType()) {
			// Open soft keyboards are closed first, and then the exit dialog is still shown.
			if ((mSoftKeyBoard != null && mSoftKeyBoard.isShowing())
					|| (mSoftKeyBoardForEditText != null && mSoftKeyBoardForEditText
							.isShowing())) {
				closeMySoftKeyBoard();
			}

			WinnerApplication.getInstance().showExitDialog(this);
			return;
		}

		super.handleLeftHomeButton();
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {

		// The method returns before super because getAccountType and the tab loading below need a
		// current session.
		if (getWinnerApplication().getCacheManager().getCurrentSession() == null) {
			finish();
			return;
		}

		super.onWellebexCreate(savedInstanceState);

		menuAdapter = new MainMenuAdapter(this);
		setAdapter(menuAdapter);

		setOnItemClickListener(itemClickListener);

		String type = this.getAccountType();

		ArrayList<FunctionItem> items = getWinnerApplication()
				.getQuoteManager().getTabs(type, getActivityId());

		// Without configured tabs, the default tabs are set up and the items for a null tab are
		// shown directly. Otherwise one tab is added per item, and the first tab is clicked to
		// select it.
		if (items == null || items.size() == 0) {
			initTabs();
			showMenuItems(getWinnerApplication().getQuoteManager()
					.getItems(type, getActivityId(), null));
		} else {
			for (int i = 0; i < items.size(); i++) {

				FunctionItem item = items.get(i);
				View view = addTab(item.getCaption(), item.getKey());
				if (i == 0) {
					view.performClick();
				}
			}
		}

		if (MenuManager2.defaultMode == 2) {
			gestureDetector = new GestureDetector(this, gestureListener);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (WinnerApplication.getInstance().getTaskManager().isTradeType()
				&& keyCode == KeyEvent.KEYCODE_BACK) {
			// When a keyboard is showing, back only closes it. The next back press shows the exit
			// dialog. Both cases consume the key.
			if ((mSoftKeyBoard != null && mSoftKeyBoard.isShowing())
					|| (mSoftKeyBoardForEditText != null && mSoftKeyBoardForEditText
							.isShowing())) {
				closeMySoftKeyBoard();
				return true;
			}

			WinnerApplication.getInstance().showExitDialog(this);
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected boolean onMyButtomMenuItemClicked(View v, MenuItem2 menu) {
		String text = menu.getText();
		// Item 1-21-3 asks to confirm logout, and TradeLogoutCallback is attached to the dialog's
		// left button. Returning true marks the item as handled. Other items return false.
		if (text != null && text.equals("1-21-3"))// 注销
		{
			TradeDialog dialog = new TradeDialog(this);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setTitle("温馨提示").setContent("是否注销当前账号")
					.setLeftListener(new TradeLogoutCallback(this)).show();

			return true;

		}
		return false;
	}

	@Override
	public void setContentView(int layoutResID) {

		// The given layout id is ignored, and the main trade layout is set in its place.
		super.setContentView(R.layout.winner_trade_main_activity);

	}
}
