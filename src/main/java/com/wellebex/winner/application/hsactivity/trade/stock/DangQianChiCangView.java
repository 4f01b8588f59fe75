/*
 * List row for a holding. The constructor inflates trade_stock_danqqianchicang_list_item into the
 * view itself and keeps references to its six text views for name, code, amount, cost price,
 * current price and ratio.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.items.ListItemView;

public class DangQianChiCangView extends ListItemView {
	// 当前持仓项定义
	private static int stockNameIndex = -1;
	private static int stockCodeIndex = -1;
	private static int currentAmountIndex = -1;
	private static int costPriceIndex = -1;
	private static int currentPriceIndex = -1;
	private static int positionRatioIndex = -1;
	private static int unusedIndex = -1;

	private static boolean showDetails = true;

	private TextView stockNameView;
	private TextView stockCodeView;
	private TextView currentAmountView;
	private TextView costPriceView;
	private TextView currentPriceView;
	private TextView positionRatioView;

	public DangQianChiCangView(Context context) {
		super(context);
		// Inflating with attachToRoot true adds the layout as children of this ListItemView, so
		// the findViewById calls below search that layout; they must come after the inflate.
		final LayoutInflater inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflator.inflate(R.layout.trade_stock_danqqianchicang_list_item, this,
				true);

		stockNameView = (TextView) findViewById(R.id.stock_name);
		stockCodeView = (TextView) findViewById(R.id.stock_code);
		currentAmountView = (TextView) findViewById(R.id.current_amount);
		costPriceView = (TextView) findViewById(R.id.cost_price);
		currentPriceView = (TextView) findViewById(R.id.current_price);
		positionRatioView = (TextView) findViewById(R.id.position_ratio);

	}

}
