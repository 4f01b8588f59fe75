/*
 * Option detail panel that inflates its layout and binds seven text views for holding, average
 * price, limits, settlement, previous settlement and total money. Quote and detail updates are not
 * applied directly. Each one builds a task around this view and posts it to the view's Handler.
 * reset writes the no-data text into every bound view.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.stockwinner.hbtjs.R;

public class ColligateOptionDetailRightView extends LinearLayout implements ColligateDetailUpdateCallback {

	/**
	 * Created with no looper argument, so it posts to the looper of the thread that constructs the
	 * view.
	 */
	Handler handler = new Handler();

	TextView totalHoldView;
	TextView averagePriceView;
	
	TextView dailyLimitView;
	TextView limitDownView;
	
	TextView settleView;//jie_suan
	TextView prevSettleView;//zuo_jie
	
	TextView totalMoneyView;

	/**
	 * Static, so one value is shared by every instance of this view; it starts at 1000.
	 */
	static int contractUnit = 1000;

	public ColligateOptionDetailRightView(Context context) {
		super(context);
		init();
	}

	public ColligateOptionDetailRightView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	/**
	 * The views must be bound right after inflation, before reset reads them.
	 */
	private void init() {
		inflate(getContext(), R.layout.quote_colligate_option_detail_right_view, this);
		bindViews();
	}
	private void bindViews(){
		totalHoldView=(TextView)this.findViewById(R.id.TV_zong_shou_value);
		averagePriceView=(TextView)this.findViewById(R.id.TV_average_price_value);
		dailyLimitView=(TextView)this.findViewById(R.id.TV_dailylimit_value);
		limitDownView=(TextView)this.findViewById(R.id.TV_limitdown_value);
		settleView=(TextView)this.findViewById(R.id.TV_jie_suan_value);
		prevSettleView=(TextView)this.findViewById(R.id.TV_zuo_jie_value);
		totalMoneyView=(TextView)this.findViewById(R.id.TV_total_money_value);
	}
	

	@Override
	public final void updateQuote(SecurityQuote info, HoldingMessage push) {
		// The task keeps references to push and info and runs when the handler's looper reaches
		// it.
		ColligateOptionDetailUpdateTask task=new ColligateOptionDetailUpdateTask(this, push, info);
		handler.post(task);
	}
	
	@Override
	public final void updateDetail(SecurityQuote info, RealtimeQuote quote) {
		ColligateOptionQuoteUpdateTask task=new ColligateOptionQuoteUpdateTask(this, quote, info);
		handler.post(task);
	}

	@Override
	public final void updateStock(SecurityQuote info) {
		
	}

	@Override
	public final void reset() {
		String noDataLabel = this.getResources().getString(R.string.no_data);
		
		totalHoldView.setText(noDataLabel);
		averagePriceView.setText(noDataLabel);
		dailyLimitView.setText(noDataLabel);
		limitDownView.setText(noDataLabel);
		settleView.setText(noDataLabel);
		prevSettleView.setText(noDataLabel);
		totalMoneyView.setText(noDataLabel);
	}
	

}
