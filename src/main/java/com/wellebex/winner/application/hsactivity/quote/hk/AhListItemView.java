/*
 * Inflates the A/H row layout into this LinearLayout and looks up its six TextViews once, in the
 * constructor. bind then copies one AhQuoteInfo into them: the name, both prices, the ratio text
 * and the two security names. It colours the two prices and the ratio with the colors the info
 * object computed.
 */
package com.wellebex.winner.application.hsactivity.quote.hk;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;

public final class AhListItemView extends LinearLayout {
	public AhListItemView(Context context) {
		super(context);
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.quote_hk_ah_list_item, this, true);
        nameView = (TextView) findViewById(R.id.stock_name);
        aPriceView = (TextView) findViewById(R.id.stock_a_price);
        hPriceView = (TextView) findViewById(R.id.stock_h_price);
        ratioView = (TextView) findViewById(R.id.stock_yijia);
        aCodeView = (TextView) findViewById(R.id.stock_a_code);
        hCodeView = (TextView) findViewById(R.id.stock_h_code);
	}

	private TextView nameView;
	private TextView aPriceView;
	private TextView hPriceView;
	private TextView ratioView;
	private TextView aCodeView;
	private TextView hCodeView;

	/**
	 * Requires that update has already run on the given info, because both quote getters return
	 * null until then.
	 */
	public final void bind(AhQuoteInfo stock) {
		nameView.setText(stock.getAStockName());
		aPriceView.setText(stock.getAStockInfo().getFormattedPrice());
		aPriceView.setTextColor(stock.getAColor());
		hPriceView.setText(stock.getHStockInfo().getFormattedPrice());
		hPriceView.setTextColor(stock.getHColor());
		ratioView.setText(stock.getRatioText());
		ratioView.setTextColor(stock.getRatioColor());
		aCodeView.setText(stock.getAStockInfo().getSecurityName());
		hCodeView.setText(stock.getHStockInfo().getSecurityName());
	}
}
