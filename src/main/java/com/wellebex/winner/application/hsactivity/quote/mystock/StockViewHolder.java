/*
 * Holder for one row's views, filled in getView and passed to the row's listeners and to
 * bindStockItem.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

// 列表中每一行数据
final class StockViewHolder {
	TextView stockName;
	TextView stockCode;
	ImageView firstTopIcon;
	ImageView dragIcon;
	TextView deleteButton;
	CheckBox checkBox;
}
