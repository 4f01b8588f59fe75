/*
 * Base screen for one security's analysis pages. It holds the current quote, lets the user step
 * through the application's menu-data stock list with the title arrows, and moves between sibling
 * pages (ids 1-6-1 to 1-6-3) by horizontal scroll. The stock arrives as the "stock_key" intent
 * extra in onWellebexCreate or onNewIntent, which records it in history and rebuilds the page-id
 * list that getLeftId and getRightId walk. The helper listener classes in this package call back
 * into its package-visible members. onStart requires a creation, new-intent or restart step to
 * have set the initialized flag first.
 */
package com.wellebex.winner.application.hsactivity.quote.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateHeadView;
import com.wellebex.winner.application.menu.MenuConfig;
import com.wellebex.winner.application.menu.MenuManager2;
import com.wellebex.winner.cache.ChartConfig;
import com.wellebex.winner.cache.MenuItem2;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.requirements.RequirementsConfig;
import com.wellebex.winner.tradetext.TradeStrings;
import com.wellebex.winner.util.PageNavigator;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>功能</b>：显示个股分析页面<br>
 */
public abstract class AbstractStockActivity extends AbstractActivity {
	/**
	 * Shared by the search, home and both arrow buttons; StockClickListener tells them apart by
	 * view id.
	 */
	protected View.OnClickListener clickListener = new StockClickListener(this);

	/**
	 * Ordered ids of the sibling pages; getLeftId and getRightId walk it cyclically, so its order
	 * is the swipe order.
	 */
	private List<String> activityIds = new ArrayList();
	/** 当前个股 */
	public SecurityQuote currentStock;
	/** 左侧切换按钮 */
	ImageButton leftButton;

	/** 右侧切换按钮 */
	ImageButton rightButton;

	/** 记录跳转时间的静态变量，实现手势跳转时的操作限制 */
	static long lastSwitchTime;

	/**
	 * Takes effect only once initGestureDetector wraps it in gestureDetector; until then
	 * dispatchTouchEvent skips gesture detection.
	 */
	protected GestureDetector.OnGestureListener gestureListener = new StockGestureListener(this);

	public GestureDetector gestureDetector;

	/** 是否初始化完成 */
	private boolean initialized;

	/** 更新列表 */
	private void refreshMenuIds() {

		// Cleared first so that a null stock leaves the list empty, which makes getLeftId and
		// getRightId return null and blocks swiping.
		activityIds.clear();
		if (currentStock == null) {// 股票为空
			return;
		}

		// 是否为基金类型
		if (StringUtils.isFundType(currentStock.getSecurity().getType())
				|| 16384 == currentStock.getSecurity().getTypeCategory()
				&& WinnerApplication.getInstance().getTaskManager().isFutureType()) {
			// Ids are added in swipe order: from 1-6-1 a right step reaches 1-6-2 and a left step
			// wraps round to 1-6-3.
			activityIds.add("1-6-1");
			activityIds.add("1-6-2");
			activityIds.add("1-6-3");
		} else {
			activityIds.add("1-6-1");
			activityIds.add("1-6-2");
			activityIds.add("1-6-3");
		}
	}

	/**
	 * 切换当前股票
	 */
	private void setCurrentStock(SecurityQuote stock) {
	    // createMenuItems runs even for a null stock, but the history entry, currentStock and the
	    // page-id list change only when a stock is given, so a null stock leaves the previous page
	    // ids in place.
	    createMenuItems();
		if (stock != null) {
			getWinnerApplication().getPreferences().addHistoryStock(stock);
			this.currentStock = stock;
			refreshMenuIds();
		}
	}

	/** 切换至上一支股票 */
	protected abstract void loadPreviousStock(SecurityQuote currentStock);

	/** 切换至下一支股票 */
	protected abstract void loadNextStock(SecurityQuote currentStock);

	/** 判断当前页面是否允许切换股票 */
	protected abstract boolean isSwitchEnabled();

	/** 更新标题 */
	public void updateTitleViews() {
		// Posted to the UI thread so that callers on any thread can refresh the title arrows and
		// labels.
		this.runOnUiThread(new UpdateTitleRunnable(this));
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The detector only watches the event; super still dispatches it, so child views keep
		// receiving touches that also form a swipe.
		if (TradeStrings.sdkAtLeastEclair && gestureDetector != null)
			gestureDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}
	/** 切换至上一支股票 */
	protected void switchToPreviousStock() {
		// Finds the current stock's position with Security.matches, defaulting to 0 when it is
		// absent or null, then wraps backwards: with 5 stocks and the current one at index 0, (0 +
		// 5 - 1) % 5 picks index 4.
		List<SecurityQuote> list = WinnerApplication.getInstance().getMenuData().items;
		if (list != null) {
			int index = 0;
			if (currentStock != null) {
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).getSecurity().matches(currentStock.getSecurity())) {
						index = i;
						break;
					}
				}
			}
			loadPreviousStock(list.get((index + list.size() - 1) % list.size()));
		}
	}

	/**
	 * 切换至下一支股票
	 * */
	protected void switchToNextStock() {
		// Same lookup as switchToPreviousStock, stepping forward with wrap-around: with 5 stocks
		// and the current one at index 4, (4 + 1) % 5 loads index 0. A null list does nothing.
		List<SecurityQuote> list = WinnerApplication.getInstance().getMenuData().items;
		int index = 0;
		if (list != null) {
			if (currentStock != null) {
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).getSecurity().matches(currentStock.getSecurity())) {
						index = i;
						break;
					}
				}
			}
		}
		if (list != null) {
			index += 1;
			loadNextStock(list.get(index % list.size()));
		}
	}

	/** 关闭当前页面并打开左侧相邻页面 */
	protected final void openLeftStock() {
		// The current page is finished before the neighbour opens with the same stock, so the
		// swipe replaces the page instead of stacking it.
		this.finish();
		if (getLeftId() != null) {
			new StringBuilder("leftId=").append(getLeftId());
		}
		PageNavigator.openFaInfo(this, getLeftId(), currentStock);
	}

	@Override
	protected List<MenuItem2> getMenuList() {
		// An empty base list is returned untouched; otherwise its contents are replaced in place
		// by the menu chosen for the security type.
		List<MenuItem2> list = super.getMenuList();
		if(list.size() == 0)
			return list;
		MenuItem2[] menuResId = null;
        // 选择菜单
        if (currentStock != null) {
        	MenuManager2.getInstance();
        	MenuConfig config = MenuManager2.buildMenuConfig(MenuManager2.defaultMode);
            // Tests run in order and the first match wins, so a fund id gets the bottom menu even
            // if a later test would also match, and ids matching none get the secondary menu. A
            // null currentStock keeps the base list.
            if (StringUtils.isFundType(currentStock.getSecurityId())) {
                menuResId = config.bottomMenu;
            } else if (StringUtils.isStock(currentStock.getSecurityId())) {
            	menuResId = config.sideMenu;
            } else if (StringUtils.isMarket1000Base(currentStock.getSecurityId()) && !StringUtils.isSpecialIndex(currentStock.getSecurityId())) {
            	menuResId = config.tabMenu;
            } else if(StringUtils.isSpecialIndex(currentStock.getSecurityId())) {
            	menuResId = config.toolbarMenu;
            } else {// 其他
                menuResId = config.secondaryMenu;
            }
        }
        if (menuResId != null){
        	list.clear();
        	for(int i = 0; i < menuResId.length; i++){
        		list.add(menuResId[i]);
        	}
        }
		return list;
	}

	/** 关闭当前页面并打开右侧相邻页面 */
	protected final void openRightStock() {
		// Mirror of openLeftStock, using the next visible page id.
		this.finish();
		if (getRightId() != null) {
			new StringBuilder("rightId=").append(getRightId());
		}
		PageNavigator.openFaInfo(this, getRightId(), currentStock);
	}

	/** 向前查找第一个未隐藏的页面 id，当前页面不在列表中时返回 null */
	protected final String getLeftId() {
		// Returns null when this page's id is not in activityIds. Otherwise it steps back, adding
		// the size first to stay non-negative, and keeps stepping past hidden ids: with [1-6-1,
		// 1-6-2, 1-6-3] on 1-6-1, (0 + 3 - 1) % 3 = 2 gives 1-6-3, or 1-6-2 if 1-6-3 is hidden.
		int index = activityIds.indexOf(getActivityId());

		if (index == -1) {
			return null;
		}
		RequirementsConfig taskManager = WinnerApplication.getInstance().getTaskManager();
		String id;
		do{
			index = (index + activityIds.size() - 1) % activityIds.size();
			id = activityIds.get(index);
		}while(taskManager.isHidden(id));

		return id;
	}

	/** 向后查找第一个未隐藏的页面 id，当前页面不在列表中时返回 null */
	protected final String getRightId() {
		// Same as getLeftId but stepping forward: on 1-6-3, (2 + 3 + 1) % 3 = 0 gives 1-6-1.
		int index = activityIds.indexOf(getActivityId());
		if (index == -1) {
			return null;
		}
		RequirementsConfig taskManager = WinnerApplication.getInstance().getTaskManager();
		String id;
		do{
			index = (index + activityIds.size() + 1) % activityIds.size();
			id = activityIds.get(index);
		}while(taskManager.isHidden(id));
		return id;
	}

	protected final void initGestureDetector() {
		// In this class gestureDetector is created only here; until this call dispatchTouchEvent
		// ignores gestures.
		gestureDetector = new GestureDetector(this, gestureListener);
	}

	protected final boolean isCurrentStockChanged() {
		ChartConfig config = ColligateHeadView.getCache();
		// True when the cached header has no host yet, or its host differs from currentStock by
		// code or by security id.
		return config.getHost() == null || !config.getHost().getCode().equals(currentStock.getCode()) || config.getHost().getSecurityId() != currentStock.getSecurityId();
	}

	@Override
	protected boolean onCreateTitleView() {
		// The custom title layout must be installed before the title views below can be found in
		// it.
		this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.abstract_stock_winner_title);

		titleWidget = (RelativeLayout) findViewById(R.id.screen);
		this.titleTv = (TextView) findViewById(R.id.title_text);
		this.titleChild = (TextView) findViewById(R.id.title_child);
		homeBtn = (ImageButton) findViewById(R.id.home_button);
		homeBtn.setOnClickListener(getHomeBtnListener());
		searchBtn = (ImageButton) this.findViewById(R.id.search_button);

		searchBtn.setOnClickListener(clickListener);

		this.leftButton = (ImageButton) findViewById(R.id.left_button);

		this.rightButton = (ImageButton) findViewById(R.id.right_button);

		this.leftButton.setOnClickListener(clickListener);
		this.rightButton.setOnClickListener(clickListener);


		// A "title" extra overrides the custom title; updateTitleViews later replaces the text
		// with the stock name whenever a current stock exists.
		String title = getIntent().getStringExtra("title");
		if (title != null)
			titleTv.setText(title);
		else {
			titleTv.setText(getCustomeTitle().toString().trim());
		}

		updateTitleViews();
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// Reads the stock before anything else; setting initialized lets the following onStart
		// pass its check.
		currentStock = (SecurityQuote) getIntent().getSerializableExtra("stock_key");
		setCurrentStock(currentStock);
		initialized = true;
	}

	@Override
	protected boolean onMyButtomMenuItemClicked(View view, MenuItem2 menuItem) {

		// Returns true for handled items so the caller stops there; unknown items fall through to
		// false. Buy and sell open the order page prefilled with the current quote's price.
		switch (menuItem.titleRes) {
		case R.string.mt_composite:
			PageNavigator.openStockDetail(this, currentStock);
			return true;
		case R.string.mt_MaiRu:
			PageNavigator.openOrder(this, currentStock, true, currentStock.getPrice());
			return true;
		case R.string.mt_MaiChu:
			PageNavigator.openOrder(this, currentStock, false, currentStock.getPrice());
			return true;
		case R.string.mt_FenShi:
			PageNavigator.openTrend(this, currentStock);
			return true;
		case R.string.mt_MingXi:
			PageNavigator.openTickDetail(this, currentStock);
			return true;
		case R.string.mt_KXian:
			PageNavigator.openKline(this, currentStock);
			return true;
		case R.string.mt_F10:
			PageNavigator.openF10(this, currentStock);
			return true;
		case R.string.mt_GeZi:
			PageNavigator.openInfoMore(this, currentStock);
			return true;
		case R.string.mt_StockBlock:
			PageNavigator.openBlock(this, currentStock);
			return true;
		case R.string.menu_dde:
			PageNavigator.openDde(this, currentStock);
			return true;
		default:
			break;
		}

		return false;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stock with the one from the new intent, refreshes the title at once, and
		// sets initialized for the next onStart check.
		currentStock = (SecurityQuote) intent.getSerializableExtra("stock_key");
		setCurrentStock(currentStock);
		updateTitleViews();
		initialized = true;
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// onStart always follows a restart, so the flag must be set here for the check there to
		// pass.
		initialized = true;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Each start needs the flag to be set again since the last check, by onWellebexCreate,
		// onNewIntent or onRestart.
		if (!initialized) {
			throw new RuntimeException("must call super.onHundunCreate() or super.onNewIntent()");
		}
		initialized = false;
	}

	@Override
	protected void setMenuItemEnable(MenuItem2 menuItem, Button btn) {
		// For fund-type securities, items 1-6-4 and 1-6-5 are disabled and deselected before the
		// base class applies its own state.
		if (currentStock != null) {
			//ETF基金时禁用部分菜单项
			boolean isETFFund = (StringUtils.isFundType(currentStock.getSecurity().getType())) ? true
					: false;
			String itemId = menuItem.getText();
			if (isETFFund
					&& ("1-6-5".equals(itemId) || 
							"1-6-4".equals(itemId))) {
				menuItem.disable();
				btn.setEnabled(false);
				btn.setSelected(false);
			}
		}
		super.setMenuItemEnable(menuItem, btn);
	}
	@Override
    public void setMoreMenuItems(List<MenuItem2> menuItems1, int pageIndex,
    		int totalPage) {
    	// Same fund rule as setMenuItemEnable for the overflow page, which also disables 1-23-1;
    	// items are only marked, not removed.
    	if (currentStock != null) {
			//ETF基金时禁用部分菜单项
			boolean isETFFund = (StringUtils.isFundType(currentStock.getSecurity().getType())) ? true
					: false;
			for (int i = 0; i < menuItems1.size(); i++) {
    			String itemId = menuItems1.get(i).getText();
    			if (isETFFund
    					&& ("1-6-5".equals(
    							itemId) || "1-23-1".equals(
    									itemId) || "1-6-4".equals(
    											itemId))) {
    				menuItems1.get(i).disable();
    			}
    		}
		}
		super.setMoreMenuItems(menuItems1, pageIndex, totalPage);
    }
}
