package com.wellebex.winner.application.widget;

/**
 * AEStyle 列表的一项：图标、标题、说明和点击后打开的地址（网址或页面编号）
 */
final class StyleItem {
	int iconRes;
	int titleRes;
	int descriptionRes;
	String url;

	StyleItem(AEStyle style) {
	}
}
