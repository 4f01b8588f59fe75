package com.wellebex.winner.application.hsactivity.home.components;

/**
 * Display state of one index on the home index strip: texts, colours and the previous close the
 * change is computed from. A textColor of -1 means not yet coloured.
 */
final class IndexItemData {
	String code;
	String name;
	int nameColor;
	String moneyText;
	int moneyColor;
	int textColor;
	String priceText;
	String changeText;
	String percentText;
	float prevClose;
	boolean loaded;
}
