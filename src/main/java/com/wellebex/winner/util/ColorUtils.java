package com.wellebex.winner.util;

import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;

/**
 * 行情颜色：涨红跌绿平白
 */
public final class ColorUtils {

	/** Chart colours of the quote screens (dark background). Rise first, then fall. */
	public static final int[] riseFallColors = { 0xFFFF1717, 0xFF17E100 };
	/** The three lines of an indicator, and of the moving averages. */
	public static final int[] indicatorColors = { 0xFFFFFFFF, 0xFFFFFF00, 0xFFFF00FF };
	public static final int[] maColors = { 0xFFFFFFFF, 0xFFFFFF00, 0xFFFF00FF };
	public static final int[] lineColors = { 0xFF00BFFF };
	public static final int titleColor = 0xFFCCCCCC;
	public static final int gridColor = 0xFF7F0000;
	public static final int borderColor = 0xFF7F0000;
	public static final int axisLabelColor = 0xFFCCCCCC;
	public static final int labelColor = 0xFFCCCCCC;
	public static final int timeTextColor = 0xFFCCCCCC;
	public static final int dateTextColor = 0xFFCCCCCC;
	public static final int baseTextColor = 0xFFFFFFFF;
	public static final int textColor = 0xFFFFFFFF;
	public static final int volumeColor = 0xFFFFFF00;
	public static final int cursorColor = 0xFFFFFFFF;
	public static final int crossLineColor = 0xFFFFFFFF;
	public static final int priceLineColor = 0xFFFFFFFF;
	public static final int averageLineColor = 0xFFFFFF00;
	public static final int leadLineColor = 0xFFFF00FF;
	public static final int compareLineColor = 0xFF00BFFF;
	public static final int focusColor = 0xFF3399FF;
	public static final int dateBoxColor = 0xFF3399FF;
	public static final int dateBoxTextColor = 0xFFFFFFFF;
	/** Row text of the trade lists (light background): rise or buy, fall or sell, and neither. */
	public static final int UP_COLOR = 0xFFE00000;
	public static final int DOWN_COLOR = 0xFF00A000;
	public static final int FLAT_COLOR = 0xFF000000;

	private ColorUtils() {
	}

	public static int getColor(int colorResId) {
		return WinnerApplication.getInstance().getResources().getColor(colorResId);
	}

	/** Red when value is above base, green when below, white when equal. */
	public static int compareColor(float value, float base) {
		if (value > base) {
			return getColor(R.color.red);
		}
		if (value < base) {
			return getColor(R.color.green);
		}
		return getColor(R.color.white);
	}

	/** 涨跌的原始色值，与行情列表相同：高于 base 为红，低于为绿，相等为白 */
	public static int calcColor(float price, float base) {
		return price > base ? 0xFFFF1717 : price < base ? 0xFF17E100 : 0xFFFFFFFF;
	}

	public static int getPriceColor(float price, float base) {
		return compareColor(price, base);
	}

	/** The colour of a quote's last price against its previous close. */
	public static int getQuoteColor(RealtimeQuote quote) {
		return compareColor(quote.getNewPrice(), quote.getPreClose());
	}

	/** Red when buyers outweigh sellers, green when sellers do. */
	public static int getNetBuyColor(RealtimeQuote quote) {
		return compareColor(quote.getNetBuyVolume(), 0);
	}
}
