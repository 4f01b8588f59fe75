/*
 * Shows an index's breadth figures: up, flat and down counts, deal count, total amount, amplitude,
 * order rate and difference. Only updateDetail acts: it posts ColligateIndexRightUpdater with the
 * message and stock. updateStock and updateQuote do nothing, and reset puts the no_data string in
 * all eight views.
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

public class ColligateIndexDetailRightView extends LinearLayout implements ColligateDetailUpdateCallback {

	TextView upCountView, flatCountView, downCountView, totalAmountView, amplitudeView, orderRateView, diffView, dealCountView;
	/**
	 * Bound to the thread that builds the view; updateDetail posts through it.
	 */
	Handler handler = new Handler();

	public ColligateIndexDetailRightView(Context context) {
		super(context);
	}

	public ColligateIndexDetailRightView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void updateStock(SecurityQuote stock) {

	}

	@Override
	public final void updateQuote(SecurityQuote stock, HoldingMessage holdingMessage) {
	}

	@Override
	public final void updateDetail(SecurityQuote stock, RealtimeQuote msg) {
		handler.post(new ColligateIndexRightUpdater(this, msg, stock));
	}

	@Override
	public final void reset() {
		String empty = getResources().getString(R.string.no_data);
		upCountView.setText(empty);
		flatCountView.setText(empty);
		downCountView.setText(empty);
		dealCountView.setText(empty);
		totalAmountView.setText(empty);
		amplitudeView.setText(empty);
		orderRateView.setText(empty);
		diffView.setText(empty);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		upCountView = (TextView)findViewById(R.id.TV_shangzhangjiashu_value);
		flatCountView = (TextView)findViewById(R.id.TV_pingpanjiashu_value);
		downCountView = (TextView)findViewById(R.id.TV_xiadiejiashu_value);
		dealCountView = (TextView)findViewById(R.id.TV_chengjiao_value);
		totalAmountView = (TextView)findViewById(R.id.TV_total_amount_value);
		amplitudeView = (TextView)findViewById(R.id.TV_zhenfu_value);
		orderRateView = (TextView)findViewById(R.id.TV_order_rate_value);
		diffView = (TextView)findViewById(R.id.TV_weicha_value);
	}
}
