/*
 * Replaces the base ThemeStyle defaults with one skin's colors and drawables. The superclass
 * constructor runs first, then this one overwrites a subset of fields. Fields not assigned here,
 * such as the page tab images, textColor, row height and the announcement settings, keep the base
 * values. Colors come from color resources through resolveColor, which needs the factory's
 * activity.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import com.wellebex.stockwinner.hbtjs.R;

public final class Skin2ThemeStyle extends ThemeStyle {
	final ThemeFactory factory;

	public Skin2ThemeStyle(ThemeFactory f) {
		super(f);
		this.factory = f;
		nameColor = this.resolveColor(R.color.skin2_home_zs_name_color);
		moneyColor = this.resolveColor(R.color.skin2_home_zs_money_color);
		zsFlagRes = R.drawable.skin2zsflag;
		backgroundRes = R.drawable.s_skin2background;
		tabSelLeftRes = R.drawable.s_select_tab;
		// All three selected tab positions, and all three unselected ones below, share one image
		// in this skin.
		tabSelCenterRes = R.drawable.s_select_tab;
		tabSelRightRes = R.drawable.s_select_tab;
		tabLeftRes = R.drawable.noselect_tab;
		tabCenterRes = R.drawable.noselect_tab;
		tabRightRes = R.drawable.noselect_tab;
		listBackgroundRes = R.drawable.skin2listviewbg;
		dividerDrawable = f.activity.getResources().getDrawable(R.drawable.xuxian);
		dividerHeight = 1;
		listTextColor = this.resolveColor(R.color.skin2_home_new_listtext_color);
		bgColor = this.resolveColor(R.color.skin2_home_new_bg_color);
		functionButtonBgRes = R.drawable.skin2functionbtnbg;
		functionTextColor = this.resolveColor(R.color.skin2_home_function_text_color);
		textSize = 12;
		secondaryBgColor = bgColor;
		stockNameColor = this.resolveColor(R.color.skin2_home_mystock_name_color);
		stockCodeColor = this.resolveColor(R.color.skin2_home_mystock_code_color);
		stockPriceColor = this.resolveColor(R.color.skin2_home_mystock_price_color);
		stockUpDownColor = this.resolveColor(R.color.skin2_home_mystock_updownpercent_color);
		noticeTextColor = this.resolveColor(R.color.skin2_home_notice_text_color);
	}
}
