/*
 * Hosts the tick chart with two labels, one for a price and one for a date. inflateViews must run
 * first: it inflates the layout into this view, finds both labels and the QuotationView, and links
 * the chart back here so the chart can fill the labels. The chart copies the quote once, inside
 * setMainView, so setQuote has to come before inflateViews for the chart to see it.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.cache.QuoteInfo;

public class QuotationMainView extends LinearLayout {
	private TextView priceView;
	private TextView dateView;
	private QuotationView chartView;
	private QuoteInfo quote;

	public QuotationMainView(Context context) {
		super(context);
	}

	public QuotationMainView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final QuoteInfo getQuote() {
		return quote;
	}

	public final void inflateViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.quote_quotation_detail_tick_view, this,
				true);
		priceView = (TextView) findViewById(R.id.TV_price_value);
		dateView = (TextView) findViewById(R.id.TV_date_value);
		chartView = (QuotationView) findViewById(R.id.view_tick_quotation);
		chartView.setMainView(this);
		priceView.setTextColor(-59625);
		dateView.setTextColor(-859136);
	}

	public final void setQuote(QuoteInfo quote) {
		this.quote = quote;
	}

	public final void showPriceAndDate(String price, String date) {
		priceView.setText(price);
		dateView.setText(date);
	}
}
