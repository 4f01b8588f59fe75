/*
 * Shows an option contract's details: name, code, contract unit, price and start and end dates. It
 * inflates its own layout in both constructors. updateQuote stores the quote and posts
 * ColligateOptionDownUpdater with the holding message. updateStock and updateDetail do nothing.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.cache.SecurityQuote;

public class ColligateOptionDetailDownView extends LinearLayout
 implements ColligateDetailUpdateCallback{
	SecurityQuote stock;
	/**
	 * Bound by bindViews during construction, so they are ready before any callback runs.
	 */
	TextView nameView, codeView, contractUnitView, priceView, startDateView, endDateView;
	Handler handler = new Handler();

	public ColligateOptionDetailDownView(Context context) {
		super(context);
		inflateViews();
	}

	public ColligateOptionDetailDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateViews();
	}

	/**
	 * The layout is attached to this view first, because bindViews can only find the child views
	 * after inflation.
	 */
	private void inflateViews() {
		inflate(getContext(), R.layout.quote_colligate_option_detail_down_view, this);
		bindViews();
	}

	private void bindViews() {
		nameView = (TextView)findViewById(R.id.TV_name_value);
		codeView = (TextView)findViewById(R.id.TV_code_value);
		contractUnitView = (TextView)findViewById(R.id.TV_contract_unit_value);
		priceView = (TextView)findViewById(R.id.TV_price_value);
		startDateView = (TextView)findViewById(R.id.TV_startdate_value);
		endDateView = (TextView)findViewById(R.id.TV_enddate_value);
	}

	@Override
	public final void updateStock(SecurityQuote stock) {
	}

	@Override
	public final void updateQuote(SecurityQuote stock, HoldingMessage holdingMessage) {
		this.stock = stock;
		handler.post(new ColligateOptionDownUpdater(this, holdingMessage, this.stock));
	}

	@Override
	public final void updateDetail(SecurityQuote stock, RealtimeQuote msg) {
	}

	@Override
	public final void reset() {
		String empty = getResources().getString(R.string.no_data);
		nameView.setText(empty);
		codeView.setText(empty);
		contractUnitView.setText(empty);
		priceView.setText(empty);
		startDateView.setText(empty);
		endDateView.setText(empty);
	}

	/**
	 * Static, so one value is shared by every instance; it starts at 1000.
	 */
	static int defaultHeight = 1000;
}
