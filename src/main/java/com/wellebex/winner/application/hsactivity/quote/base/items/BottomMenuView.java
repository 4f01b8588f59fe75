/*
 * Shows the quote screen's bottom bar, with a favorites toggle, buy, sell and a "more" button that
 * opens a popup of further pages for the current security. The two-argument constructor inflates
 * the bar and builds the popup. setStockInfo must run before any click, because onClick and
 * PopupMenuClickListener both read stockInfo. That call also rebuilds the popup and then picks
 * which items to show from the security type and the enabled functions. Buy and sell route by
 * security id to a special trade page, the home page, a 股转 trade page or the regular order screen.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.menu.MenuManager;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.PageNavigator;
import com.wellebex.winner.util.StringUtils;

import java.util.HashMap;
import java.util.Set;

public class BottomMenuView extends LinearLayout implements View.OnClickListener {

	private Button addOrDelButton;
	private Button buyButton;
	private Button sellButton;
	private Button moreButton;
	/**
	 * Set by setStockInfo and read here and by PopupMenuClickListener, so it stays null until that
	 * call.
	 */
	SecurityQuote stockInfo;
	/**
	 * Set by setStockInfo and flipped on each add/delete click; it decides both the button label
	 * and which action the next click takes.
	 */
	private boolean inFavorites;

	// popupwindow
	PopupWindow popupWindow;
	private Button f10Button;
	private Button mingxiButton;
	private Button zijinliuButton;
	private Button guanlianBankuaiButton;
	private Button guanlianZixunButton;
	private Button heyueButton;
	private Button liangyanButton;
	private LayoutInflater inflater;
	private View menuView;

	/**
	 * With 0, the popup's mingxi item opens the plain tick page; with any other value it is passed
	 * to the detail activity as per_hand.
	 */
	int perHand = 0;


	/**
	 * Inflates nothing, so the buttons and popup stay null; only the attribute constructor, the
	 * one a layout inflater calls, builds the bar.
	 */
	public BottomMenuView(Context context) {
		super(context);
	}

	public BottomMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = LayoutInflater.from(context);
		// Attaching to this view adds the bar's children directly under this LinearLayout, and the
		// returned root is this view, which later anchors the popup.
		menuView = inflater.inflate(R.layout.quote_bottom_menu_layout, this, true);

		addOrDelButton = ((Button) menuView.findViewById(R.id.bmenu_addordel));
		buyButton = ((Button) menuView.findViewById(R.id.bmenu_mairu));
		sellButton = ((Button) menuView.findViewById(R.id.bmenu_maichu));
		moreButton = ((Button) menuView.findViewById(R.id.bmenu_more));

		addOrDelButton.setOnClickListener(this);
		buyButton.setOnClickListener(this);
		sellButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);

		initPopupMenu();
	}

	/**
	 * Inflates a fresh content view and PopupWindow on every call, so each call drops the previous
	 * popup along with any visibility changes made to its buttons.
	 */
	private void initPopupMenu() {

		final View view = inflater.inflate(R.layout.quote_bottom_popmenu_layout, null);

		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_black));
		popupWindow.getBackground().setAlpha(200);
		// Focusable and outside-touchable together let a tap outside the popup close it.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);

		PopupMenuClickListener listener = new PopupMenuClickListener(this);
		// The default item width is a quarter of the screen. With "1-23-1" present it becomes a
		// fifth and zijinliu gets it too; otherwise zijinliu keeps its layout width. On a 1080px
		// screen that is 270px versus 216px.
		int size = getResources().getDisplayMetrics().widthPixels / 4;
		zijinliuButton = (Button) view.findViewById(R.id.widget_menu_zijinliu);
		zijinliuButton.setOnClickListener(listener);

		if (WinnerApplication.getInstance().getTaskManager().containsAddedFunction("1-23-1")) {
			size = getResources().getDisplayMetrics().widthPixels / 5;
			setButtonWidth(zijinliuButton, size);
		}

		mingxiButton = (Button) view.findViewById(R.id.widget_menu_mingxi);
		mingxiButton.setOnClickListener(listener);
		setButtonWidth(mingxiButton, size);
		
		guanlianBankuaiButton = (Button) view.findViewById(R.id.widget_menu_guanlianbankuai);
		guanlianBankuaiButton.setOnClickListener(listener);
		setButtonWidth(guanlianBankuaiButton, size);
		
		guanlianZixunButton = (Button) view.findViewById(R.id.widget_menu_guanlianzixun);
		guanlianZixunButton.setOnClickListener(listener);
		setButtonWidth(guanlianZixunButton, size);
		// Hidden when the source_of_information setting is false; setStockInfo may hide more items
		// but never shows this one again.
		if (!WinnerApplication.getInstance().getConfigManager().getBoolean("source_of_information")) {
			guanlianZixunButton.setVisibility(View.GONE);
		}
		
		
		f10Button = (Button) view.findViewById(R.id.widget_menu_f10);
		f10Button.setOnClickListener(listener);
		setButtonWidth(f10Button, size);

		heyueButton = (Button) view.findViewById(R.id.widget_menu_heyue);
		heyueButton.setOnClickListener(listener);
		setButtonWidth(heyueButton, size);

		liangyanButton = (Button) view.findViewById(R.id.widget_menu_liangyan);
		liangyanButton.setOnClickListener(listener);
		setButtonWidth(liangyanButton, size);

	}


	/**
	 * Ignores a null view, and a width of zero or less keeps the existing layout width while still
	 * reapplying the params.
	 */
	private static void setButtonWidth(View view, int width) {
		if(view == null)
			return;

		ViewGroup.LayoutParams params = view.getLayoutParams();
		if(width > 0)
			params.width = width;

		view.setLayoutParams(params);

	}

	public final void setPerHand(int perHand) {
		this.perHand = perHand;
	}

	/**
	 * 填充个股数据并刷新菜单状态
	 * 
	 * @param aStockInfo
	 */
	public final void setStockInfo(SecurityQuote aStockInfo) {
		// aStockInfo must be non-null, since its security and id are read throughout.
		this.stockInfo = aStockInfo;

		inFavorites = WinnerApplication.getInstance().getPreferences().hasMyStock(aStockInfo.getSecurity());
		if (inFavorites) {
			addOrDelButton.setText("删除自选");
		} else {
			addOrDelButton.setText("添加自选");
		}

		// Rebuilding the popup returns every item to its layout default, so items hidden for a
		// previous security come back before the rules below apply.
		initPopupMenu();

		addOrDelButton.setVisibility(View.VISIBLE);
		buyButton.setVisibility(View.VISIBLE);
		sellButton.setVisibility(View.VISIBLE);
		moreButton.setVisibility(View.VISIBLE);
		// A future's contract details, and the market's volume eye from an index.
		heyueButton.setVisibility(StringUtils.isFuturesMarket(aStockInfo.getSecurityId()) ? View.VISIBLE : View.GONE);
		liangyanButton.setVisibility(StringUtils.isMarket1000Base(aStockInfo.getSecurityId()) ? View.VISIBLE : View.GONE);

		// From here on items are only ever hidden, so any one matching rule keeps an item gone
		// whatever the others decide.
		boolean is_zixun = WinnerApplication.getInstance().getConfigManager().getBoolean("source_of_information");
		// These securities lose guanlianBankuai, guanlianZixun, F10 and zijinliu, leaving mingxi
		// plus any contract or volume-eye item set above.
		if(StringUtils.isMarket1000Base(aStockInfo.getSecurityId()) || StringUtils.isMarket7000(aStockInfo.getSecurityId())){
			guanlianBankuaiButton.setVisibility(View.GONE);
			if(!is_zixun)
				guanlianZixunButton.setVisibility(View.GONE);
			guanlianZixunButton.setVisibility(View.GONE);
			f10Button.setVisibility(View.GONE);
			if (zijinliuButton != null) {
				zijinliuButton.setVisibility(View.GONE);
			}
		}

		// With mingxi, block, info and F10 gone, the contract and zijinliu remain. When "1-23-1" is
		// off zijinliu goes too.
		if (StringUtils.isFuturesMarket(aStockInfo.getSecurityId())) {
			mingxiButton.setVisibility(View.GONE);
			guanlianBankuaiButton.setVisibility(View.GONE);
			guanlianZixunButton.setVisibility(View.GONE);
			f10Button.setVisibility(View.GONE);
			if (!WinnerApplication.getInstance().getTaskManager().containsAddedFunction("1-23-1")) {
				if (zijinliuButton != null) {
					zijinliuButton.setVisibility(View.GONE);
				}
			}
		} else if (StringUtils.isForexType(aStockInfo.getSecurityId())
				|| StringUtils.isForeignIndexType(aStockInfo.getSecurityId())) {
			// Forex and foreign-index securities lose the more button, so the popup can't be
			// opened for them.
			moreButton.setVisibility(View.GONE);
		}
		
		// Applies to every security type, so without "1-23-1" zijinliu is hidden whatever path ran
		// above.
		if (!WinnerApplication.getInstance().getTaskManager().containsAddedFunction("1-23-1")) {
			if (zijinliuButton != null) {
				zijinliuButton.setVisibility(View.GONE);
			}
		}
		
		// In the lite version both guanlian items are hidden regardless of the information
		// setting.
		is_zixun = WinnerApplication.getInstance().getTaskManager().isLiteVersion();
		if(is_zixun){
			guanlianBankuaiButton.setVisibility(View.GONE);
			guanlianZixunButton.setVisibility(View.GONE);
		}

		// F10 is hidden only when "1-6-5" is among the function ids but has no entry in the
		// function config; if the id is absent, the item is left as it is.
		Set<String> menuSet = WinnerApplication.getInstance().getTaskManager().getFunctionIds();
		HashMap<String, String> menuMap = WinnerApplication.getInstance().getTaskManager().getFunctionConfig();
		if (menuSet.contains("1-6-5")) {
			if(!menuMap.containsKey("1-6-5")){
				f10Button.setVisibility(View.GONE);
			}
		}

	}

	/**
	 * stockInfo must already be set, since every branch except the more button reads it.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bmenu_addordel:
			if (inFavorites) {
				// The toast appears only when the removal reports success, but the label and flag
				// flip either way, so the button always offers the opposite action next.
				if (WinnerApplication.getInstance().getPreferences().removeMyStock(stockInfo.getSecurity())) {
					if (stockInfo.getSecurity() != null) {
						StringUtils.showToast(stockInfo.getCode() + " 删除成功");
					}
				}
				addOrDelButton.setText("添加自选");
				inFavorites = false;
			} else {
				if (WinnerApplication.getInstance().getPreferences().addMyStock(stockInfo.getSecurity())) {
					if (stockInfo.getSecurity() != null) {
						StringUtils.showToast(stockInfo.getCode() + " 添加成功");
					}
				}
				addOrDelButton.setText("删除自选");
				inFavorites = true;
			}
			break;
		case R.id.bmenu_mairu:
			// Id 9729 opens page "1-21-39" with an int index of 1. A logged-in session that isn't
			// primary level is stopped with a toast, while a logged-out user goes straight on.
			if (stockInfo.getSecurityId() == 9729) {
				if(WinnerApplication.getInstance().getCacheManager().isLoggedIn()) {
					if(!WinnerApplication.getInstance().getCacheManager().getCurrentSession().isPrimaryLevel()) {
						StringUtils.showToast("请切换到普通交易账号,再重新操作");
						return;
					}
				}
				Intent intent = new Intent();
				intent.putExtra("index", 1);
				intent.putExtra("stock_key", stockInfo);
				intent.putExtra("trade_is_buy_key", true);
				PageNavigator.openPage(getContext(), "1-21-39", intent);
			} else if (StringUtils.isForexType(stockInfo.getSecurityId())
					|| StringUtils.isForeignIndexType(stockInfo.getSecurityId())) {
				// Forex, foreign-index and isMarket1000Base securities aren't traded from here;
				// buy only returns to the home page.
				PageNavigator.openHome(getContext());
			} else if(StringUtils.isMarket1000Base(stockInfo.getSecurityId())) {
				PageNavigator.openHome(getContext());
			} else {
				boolean is_convert = false;
				// Masking with 0xff00 keeps only bits 8–15 of the id, so 7173 & 0xff00 = 7168
				// counts as 股转, while 7425 & 0xff00 = 7424 doesn't.
				int convert = stockInfo.getSecurityId() & 0xff00;
				if (7168 == convert) { // 股转品种
					is_convert = true;
				}
				
				if(is_convert) {
					// 股转 trading needs menu item "1-21-30"; without it the user gets a toast and
					// nothing opens, and then the same account-level check as above applies.
					if(MenuManager.getInstance().getItem("1-21-30") == null) {
						StringUtils.showToast("本版本暂不支持股转交易");
						return;
					}
					if(WinnerApplication.getInstance().getCacheManager().isLoggedIn()) {
						if(!WinnerApplication.getInstance().getCacheManager().getCurrentSession().isPrimaryLevel()) {
							StringUtils.showToast("请切换到普通交易账号,再重新操作");
							return;
						}
					}
					Intent intent = new Intent();
					intent.putExtra("index", "2");
					intent.putExtra("stock_key", stockInfo);
					intent.putExtra("trade_is_buy_key", true);
					PageNavigator.openPage(getContext(), "1-21-30-3", intent);
				} else {
					// Trade-type builds open page "1-21-4-1" with index "1"; the others open the
					// order screen directly, which needs the context to be an Activity.
					if (WinnerApplication.getInstance().getTaskManager().isTradeType()) {
						Intent intent = new Intent();
						intent.putExtra("index", "1");
						intent.putExtra("stock_key", stockInfo);
						intent.putExtra("trade_is_buy_key", true);
						PageNavigator.openPage(getContext(), "1-21-4-1", intent);
					} else {
						PageNavigator.openOrder((Activity) getContext(), stockInfo, true, -1);
					}
				}
			}
			break;
		case R.id.bmenu_maichu:
			// Mirrors buy with trade_is_buy_key false and swapped indexes: 2 for id 9729, "1" for
			// 股转 page "1-21-30-4" and "2" for page "1-21-4-2".
			if (stockInfo.getSecurityId() == 9729) {
				if(WinnerApplication.getInstance().getCacheManager().isLoggedIn()) {
					if(!WinnerApplication.getInstance().getCacheManager().getCurrentSession().isPrimaryLevel()) {
						StringUtils.showToast("请切换到普通交易账号,再重新操作");
						return;
					}
				}
				Intent intent = new Intent();
				intent.putExtra("index", 2);
				intent.putExtra("stock_key", stockInfo);
				intent.putExtra("trade_is_buy_key", false);
				PageNavigator.openPage(getContext(), "1-21-39", intent);
			} else if (StringUtils.isForexType(stockInfo.getSecurityId())
					|| StringUtils.isForeignIndexType(stockInfo.getSecurityId())) {
				PageNavigator.openHome(getContext());
			} else if(StringUtils.isMarket1000Base(stockInfo.getSecurityId())) {
				PageNavigator.openHome(getContext());
			} else {
				boolean is_convert = false;
				int convert = stockInfo.getSecurityId() & 0xff00;
				if (7168 == convert) { // 股转品种
					is_convert = true;
				}
				
				if (is_convert) {
					if(MenuManager.getInstance().getItem("1-21-30") == null) {
						StringUtils.showToast("本版本暂不支持股转交易");
						return;
					}
					if(WinnerApplication.getInstance().getCacheManager().isLoggedIn()) {
						if(!WinnerApplication.getInstance().getCacheManager().getCurrentSession().isPrimaryLevel()) {
							StringUtils.showToast("请切换到普通交易账号,再重新操作");
							return;
						}
					}
					Intent intent = new Intent();
					intent.putExtra("index", "1");
					intent.putExtra("stock_key", stockInfo);
					intent.putExtra("trade_is_buy_key", false);
					PageNavigator.openPage(getContext(), "1-21-30-4", intent);
				} else {
					if (WinnerApplication.getInstance().getTaskManager().isTradeType()) {
						Intent intent = new Intent();
						intent.putExtra("index", "2");
						intent.putExtra("stock_key", stockInfo);
						intent.putExtra("trade_is_buy_key", false);
						PageNavigator.openPage(getContext(), "1-21-4-2", intent);
					} else {
						PageNavigator.openOrder((Activity) getContext(), stockInfo, false, -1);
					}
				}
			}
			break;
		case R.id.bmenu_more:
			// Anchored at the bottom and lifted by the bar's own height, so the popup opens just
			// above the bar when the bar sits at the bottom of the window.
			popupWindow.showAtLocation(menuView, Gravity.BOTTOM, 0, menuView.getHeight());
			break;
		}
	}


}
