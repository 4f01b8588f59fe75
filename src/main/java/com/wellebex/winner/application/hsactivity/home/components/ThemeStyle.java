/*
 * Holds the home screen's default colors, drawable resource ids and sizes as public fields that
 * views read directly. The constructor sets the defaults, so a subclass that calls super first
 * only overwrites what differs. Fields ending in Res hold drawable resource ids, and color fields
 * hold packed ints. The factory's activity supplies the resources for the divider drawable and the
 * resolved colors.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.wellebex.stockwinner.hbtjs.R;

public class ThemeStyle {
	final ThemeFactory factory;

	public int nameColor;
	public int moneyColor;

	public int zsFlagRes;

	public int tabSelLeftRes;
	public int tabSelCenterRes;
	public int tabSelRightRes;
	public int tabLeftRes;
	public int tabCenterRes;
	public int tabRightRes;

	public int pageTabLeftRes;
	public int pageTabSelLeftRes;
	public int pageTabCenterRes;
	public int pageTabSelCenterRes;
	public int pageTabRightRes;
	public int pageTabSelRightRes;

	/**
	 * This constructor does not set it, so it stays 0 unless a subclass assigns it.
	 */
	public int backgroundRes;

	public int listBackgroundRes;
	public Drawable dividerDrawable;
	public int dividerHeight;
	public int textColor;
	public int listTextColor;
	public int bgColor;
	public int functionButtonBgRes;
	public int buttonBgRes;
	public int functionTextColor;
	public int textSize;
	public int secondaryBgColor;
	public int stockNameColor;
	public int stockCodeColor;
	public int stockPriceColor;
	public int stockUpDownColor;
	public int dividerRes;
	public int rowHeight;
	public int noticeTextColor;
	public int announceBgRes;
	public int announceHeight;
	public int announcePadding;

	public ThemeStyle(ThemeFactory f) {
		this.factory = f;

		nameColor = 0x60606;
		moneyColor = 0x4a4848;
		zsFlagRes = R.drawable.skin2zsflag;
		tabSelLeftRes = R.drawable.s_tabs_sel_l;
		tabSelCenterRes = R.drawable.s_tabs_sel_c;
		tabSelRightRes = R.drawable.s_tabs_sel_r;
		tabLeftRes = R.drawable.s_tabs_l;
		tabCenterRes = R.drawable.s_tabs_c;
		tabRightRes = R.drawable.s_tabs_r;
		// Page tabs reuse the same six images as the tabs above, paired left, center and right in
		// selected and unselected forms.
		pageTabLeftRes = R.drawable.s_tabs_l;
		pageTabSelLeftRes = R.drawable.s_tabs_sel_l;
		pageTabCenterRes = R.drawable.s_tabs_c;
		pageTabSelCenterRes = R.drawable.s_tabs_sel_c;
		pageTabRightRes = R.drawable.s_tabs_r;
		pageTabSelRightRes = R.drawable.s_tabs_sel_r;
		listBackgroundRes = R.drawable.home_info_bg;
		dividerDrawable = f.activity.getResources().getDrawable(R.drawable.xuxian);
		dividerHeight = 1;
		textColor = this.resolveColor(R.color.home_text_color);
		listTextColor = 0xFF0042FF;
		bgColor = this.resolveColor(R.color.background_gray);
		functionButtonBgRes = R.drawable.widget_btn_backgound_states;
		buttonBgRes = R.drawable.shape_home_btn_background;
		functionTextColor = 0x373737;
		textSize = 12;
		secondaryBgColor = Color.WHITE;
		stockNameColor = Color.BLACK;
		stockCodeColor = Color.BLACK;
		stockPriceColor = Color.BLACK;
		stockUpDownColor = Color.WHITE;
		// Names the same drawable that dividerDrawable was loaded from.
		dividerRes = R.drawable.xuxian;
		rowHeight = 40;
		noticeTextColor = Color.BLACK;
		announceBgRes = R.drawable.announce_bgd;
		announceHeight = 30;
		announcePadding = 16;
	}

	/**
	 * Looks up a color resource through the factory's activity and returns the packed color int.
	 * The factory's activity must therefore be set before any theme is built.
	 */
	protected final int resolveColor(int colorResId) {
		return this.factory.activity.getResources().getColor(colorResId);
	}
}
