package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.app.AlertDialog;
import android.os.Bundle;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.cache.MenuItem2;
import com.wellebex.winner.cache.UserSession;
import com.wellebex.winner.util.StringUtils;

/**
 * Base of the trade screens: the trade title bar, whose dropdown holds the stock and more
 * buttons, and leaving trading.
 */
public abstract class TradeAbstractActivity extends AbstractActivity {

	protected PopupWindow popupWindow;

	/**
	 * The title's dropdown button, and the dropdown's stock and more buttons.
	 */
	protected ImageButton popButton;
	protected Button stockButton;
	protected Button moreButton;

	/**
	 * Logs the current account out of trading (its trade pages are finished) and closes this page.
	 */
	public void exitTrade() {
		WinnerApplication.getInstance().getCacheManager().logout();
		finish();
	}

	/**
	 * The kind of the current trade session, whose functions the trade menus list: "futures",
	 * "margin", "option" or "general". A current session must exist.
	 */
	public String getTradeAccountType() {
		UserSession session = getWinnerApplication().getCacheManager().getCurrentSession();
		if (session.isSecondaryLevel()) {
			return "futures";
		} else if (session.isTertiaryLevel()) {
			return "margin";
		} else if (session.isQuaternaryLevel()) {
			return "option";
		}
		return "general";
	}

	/**
	 * The menu's logout item ("1-21-3") asks first, then leaves trading.
	 */
	@Override
	protected boolean onMyButtomMenuItemClicked(View v, MenuItem2 menu) {
		if ("1-21-3".equals(menu.getText())) {
			new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("是否注销当前账号")
					.setPositiveButton(android.R.string.ok, new TradeActivityLogoutDialogListener(this))
					.setNegativeButton(android.R.string.cancel, null).show();
			return true;
		}
		return super.onMyButtomMenuItemClicked(v, menu);
	}

	/**
	 * Trade pages set their layout in their own onWellebexCreate, before or after calling this. The
	 * trade title bar needs the content view, so onCreate builds it afterwards, in onCreateTitleView.
	 */
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
	}

	@Override
	protected boolean onCreateTitleView() {
		// The trade login page ("1-21-1") keeps the default title.
		if ("1-21-1".equals(getActivityId())) {
			return false;
		}
		popupWindow = createTradeTitle(new TradeActivityPopupClickListener(this));
		return true;
	}

	/**
	 * Sets the trade title bar and returns its dropdown, whose buttons go to the listener, as does
	 * the title's pop button.
	 */
	final PopupWindow createTradeTitle(View.OnClickListener listener) {
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.winner_title_trade);
		View titleMenu = getLayoutInflater().inflate(R.layout.trade_title_pop, null);
		PopupWindow popup = new PopupWindow(titleMenu, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		popup.setTouchable(true);
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		// A PopupWindow closes on an outside touch only when it has a background.
		popup.setBackgroundDrawable(new BitmapDrawable());
		stockButton = (Button) titleMenu.findViewById(R.id.trade_stock_button);
		moreButton = (Button) titleMenu.findViewById(R.id.trade_more_button);
		stockButton.setOnClickListener(listener);
		moreButton.setOnClickListener(listener);
		StringUtils.setTradeButtonText(stockButton);
		titleWidget = (RelativeLayout) findViewById(R.id.screen);
		titleTv = (TextView) findViewById(R.id.title_text);
		titleChild = (TextView) findViewById(R.id.title_child);
		if (titleChild != null) {
			// The title's second line opens the account switch page.
			titleChild.setOnClickListener(new TradeActivityStatClickListener(this));
		}
		homeBtn = (ImageButton) findViewById(R.id.home_button);
		if (homeBtn != null) {
			homeBtn.setOnClickListener(getHomeBtnListener());
		}
		popButton = (ImageButton) findViewById(R.id.trade_pop_button);
		if (popButton != null) {
			popButton.setOnClickListener(listener);
		}
		if (titleTv != null) {
			// A "title" intent extra overrides the configured title.
			String title = getIntent().getStringExtra("title");
			titleTv.setText(title != null ? title : getCustomeTitle().toString().trim());
		}
		return popup;
	}
}
