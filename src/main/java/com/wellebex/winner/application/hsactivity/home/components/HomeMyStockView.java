/*
 * Renders one quote row with price, change percent, change amount, name and code. The price text
 * is coloured for a rise, a fall or no change. The row background is gray when the price is 0 or
 * equal to the previous close, otherwise green for a percent starting with "-" and red for the
 * rest. bindStock keeps the quote for getStock and rewrites every label on each call, so one view
 * can be rebound to another quote.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.items.BaseStockView;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.StringUtils;

public class HomeMyStockView extends BaseStockView {

	public static boolean colorEnabled = true;

	private SecurityQuote stock;

	/**
	 * Opaque ARGB text colours for unchanged, falling and rising prices, in that order.
	 */
	private int neutralColor = 0xff666666;
	private int downColor = 0xff0FBF7B;
	private int upColor = 0xffE61624;

	private TextView amountView;
	private TextView priceView;
	private TextView percentView;
	private TextView nameView;
	private TextView codeView;

	private LinearLayout changeLayout;

	private Context context;

	public HomeMyStockView(Context context) {
		super(context);

		this.context = context;

		((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.quote_stocklist_item, this, true);

		codeView = (TextView) findViewById(R.id.stock_code);
		nameView = (TextView) findViewById(R.id.stock_name);
		priceView = (TextView) findViewById(R.id.current_price);
		percentView = (TextView) findViewById(R.id.up_down_persent);
		amountView = (TextView) findViewById(R.id.up_down_amount);
		changeLayout = (LinearLayout) findViewById(R.id.up_down_layout);

	}

	private void setChangeBackground(Drawable drawable) {
		changeLayout.setBackgroundDrawable(drawable);
	}

	private void setAmountText(String amount) {
		amountView.setText(amount);
	}

	private void setPriceText(String price) {
		priceView.setText(price);
	}

	private void setPercentText(String percent) {
		percentView.setText(percent);
	}

	public final SecurityQuote getStock() {
		return stock;
	}

	@Override
	public final void bindStock(SecurityQuote stock) {
		this.stock = stock;

		// A price of 0 means no trade yet. All three figures show dashes and the price colour is
		// left as it was.
		if (stock.getPrice() == 0) {
			setPriceText("--");
			setPercentText("--%");
			setAmountText("--");
		} else {
			setPriceText(StringUtils.removeLeadingMinus(stock.getFormattedPrice()));
			// A percent such as "-1.23%" is shown as "- 1.23%" in the down colour. A lone "-"
			// fails the length check, and values starting with "--" are excluded.
			if (stock.getChangePercent() != null && stock.getChangePercent().length() > 1 && stock.getChangePercent().startsWith("-") && !stock.getChangePercent().startsWith("--")) {
				setPercentText("- " + StringUtils.removeLeadingMinus(stock.getChangePercent()));
				priceView.setTextColor(downColor);
			} else if (!"0.00%".equals(StringUtils.removeLeadingMinus(stock.getChangePercent()))) {
				setPercentText("+ " + StringUtils.removeLeadingMinus(stock.getChangePercent()));
				priceView.setTextColor(upColor);
			} else {
				setPercentText(StringUtils.removeLeadingMinus(stock.getChangePercent()));
				priceView.setTextColor(neutralColor);
			}
			setAmountText(StringUtils.removeLeadingMinus(stock.getFormattedChange()));
		}
		codeView.setText(stock.getSecurityName());
		nameView.setText(stock.getCode());

		// 未成交或平盘为灰色，下跌为绿色，上涨为红色
		setChangeBackground(context.getResources().getDrawable(
				stock.getPrice() != 0 && stock.getPrice() != stock.getPrevClose()
						? stock.getChangePercent() != null && stock.getChangePercent().startsWith("-") ? R.drawable.green_bg : R.drawable.red_bg
						: R.drawable.gray_bg));

	}

}
