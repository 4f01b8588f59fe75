/*
 * Renders one row of the outer-market index list. The constructor inflates the stock list row
 * layout, caches its views and installs a CustomerQuoteFocusListener so that focus on the row
 * moves to the name view. bind points the shared IndexQuote packet at the row and fills code,
 * name, close price, and the change and change percent with any leading minus removed. It then
 * picks a green minus or red plus background by the sign of the change.
 */
package com.wellebex.winner.application.hsactivity.quote.outerplate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.market.IndexQuote;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.items.ListItemView;

/**
 * 外盘行情 item布局
 * 
 */
public class CustomerQuoteView extends ListItemView {
	View.OnFocusChangeListener focusListener = new CustomerQuoteFocusListener(this);
	/**
	 * Left package-private so that CustomerQuoteFocusListener can move focus to it.
	 */
	TextView nameView;
	private TextView codeView;
	private Context context;
	private TextView priceView;
	private TextView percentView;
	private TextView changeView;
	private LinearLayout changeLayout;

	public CustomerQuoteView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.quote_stocklist_item, this, true);
		nameView = (TextView) findViewById(R.id.stock_name);
		codeView = (TextView) findViewById(R.id.stock_code);
		priceView = (TextView) findViewById(R.id.current_price);
		changeView = (TextView) findViewById(R.id.up_down_amount);
		percentView = (TextView) findViewById(R.id.up_down_persent);
		changeLayout = (LinearLayout) findViewById(R.id.up_down_layout);
		setOnFocusChangeListener(focusListener);
	}

	private void setChangeBackground(Drawable drawable) {
		changeLayout.setBackgroundDrawable(drawable);
	}

	@Override
	public final void bind(DatasetPacket dataset, int position) {
		super.bind(dataset, position);
		IndexQuote indexquote = (IndexQuote) dataset;
		// A position at or past the packet's record count returns early, leaving the views with
		// whatever they showed before.
		if (position >= indexquote.getRecordCount()) {
			return;
		}
		indexquote.setIndex(position);
		codeView.setText(indexquote.getCode());
		nameView.setText(indexquote.getSimpleName());
		priceView.setText(indexquote.getClose());
		String strTemp = indexquote.getPriceUp();
		// The sign is stripped for display and carried by the background instead: "-1.25" shows as
		// "1.25" on the green minus drawable.
		if (strTemp.startsWith("-")) {
			strTemp = strTemp.substring(1);
		}
		changeView.setText(strTemp);
		strTemp = indexquote.getPriceGrowth();
		if (strTemp.startsWith("-")) {
			strTemp = strTemp.substring(1);
		}
		percentView.setText(strTemp);

		// getPriceUp is read again because strTemp now holds the growth value; a change without a
		// leading minus, including zero, gets the red plus background.
		if (indexquote.getPriceUp().startsWith("-")) {
			setChangeBackground(context.getResources().getDrawable(
					R.drawable.s_green_minus));
		} else {
			setChangeBackground(context.getResources().getDrawable(
					R.drawable.s_red_plus));
		}
	}
}
