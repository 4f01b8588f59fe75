/*
 * Stock information panel that binds fourteen text views and fills them through tasks posted to
 * its Handler. updateStock sets the volume unit from the market scale and picks the net asset
 * caption by security kind. updateQuote copies push values into this view's fields and posts a
 * basic task that receives this view. updateDetail posts a full task with the realtime quote. The
 * fields are always written before the basic task is posted.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.api.net.packet.quote.market.model.info.MarketInfo;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.StringUtils;
import com.wellebex.stockwinner.hbtjs.R;

public class ColligateStockInfoView extends LinearLayout implements ColligateDetailUpdateCallback {
	/**
	 * Posts to the looper of the constructing thread, because no looper is passed.
	 */
	Handler handler = new Handler();
	TextView orderRateView;
	TextView currentAmountView;
	TextView earningsRatioView;
	TextView dailyLimitView;
	TextView traysView;
	TextView shareCapitalView;
	TextView profitView;
	TextView diffView;
	TextView volumeRateView;
	TextView amplitudeView;
	TextView limitDownView;
	TextView outerPlateView;
	TextView floatShareView;
	TextView netAssetView;

	float openPrice;
	float highPrice;
	float turnover;
	float volumeRatio;
	float turnoverRatio;
	long totalAmount;
	float closePrice;
	float avgPrice;
	
	/**
	 * Defaults to 1000 and is replaced by the market scale in updateStock when market info exists.
	 */
	float unit = 1000;

	public ColligateStockInfoView(Context context) {
		super(context);
		init();
	}

	public ColligateStockInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		inflate(getContext(), R.layout.quote_colligate_stockinfo_view, this);
		bindViews();
	}
	
	private void bindViews() {
		orderRateView=(TextView)this.findViewById(R.id.TV_order_rate_value);
		currentAmountView=(TextView)this.findViewById(R.id.TV_current_amount_value);
		earningsRatioView=(TextView)this.findViewById(R.id.TV_earnings_atio_value);
		dailyLimitView=(TextView)this.findViewById(R.id.TV_dailylimit_value);
		traysView=(TextView)this.findViewById(R.id.TV_trays_value);
		shareCapitalView=(TextView)this.findViewById(R.id.TV_guben_value);
		profitView=(TextView)this.findViewById(R.id.TV_shouyi_value);
		diffView=(TextView)this.findViewById(R.id.TV_weicha_value);
		volumeRateView=(TextView)this.findViewById(R.id.TV_volume_rate_value);
		amplitudeView=(TextView)this.findViewById(R.id.TV_zhenfu_value);
		limitDownView=(TextView)this.findViewById(R.id.TV_limitdown_value);
		outerPlateView=(TextView)this.findViewById(R.id.TV_outerplate_value);
		floatShareView=(TextView)this.findViewById(R.id.TV_liutong_value);
		netAssetView=(TextView)this.findViewById(R.id.TV_jingzi_value);
	}
	
	@Override
	public final void updateStock(SecurityQuote info) {
		// A null quote is ignored, and a quote without a security leaves both the unit and the
		// caption as they were.
		if (info == null) {
			return;
		}
		if (info.getSecurity() != null) {
			StockInfoMessage.getInstance();
			MarketInfo market = StockInfoMessage.infoById(info.getSecurity().getType());
			if (market != null) {
				unit = market.scale;
			}
			TextView label = (TextView) findViewById(R.id.jingzi_tv);
			// Fund types are checked before bonds, so a security that both checks would accept
			// gets the fund caption.
			if (StringUtils.isFundType(info.getSecurity())) {
				label.setText(R.string.fund_nav_short_label);
			} else if (StringUtils.isBond(info.getSecurity())) {
				label.setText(R.string.bund_lixi_label);
			} else {
				label.setText(R.string.jingzi_label);
			}
		}
	}

	@Override
	public final void updateQuote(SecurityQuote info, HoldingMessage push) {
		
		// Every push overwrites all these fields, even when an earlier posted task has not run
		// yet.
		openPrice = push.getRemainingQty();
		
		highPrice = push.getCostBasis();
		
		// The value is scaled by 10000; for example, 0.0125 becomes 125.
		turnover = push.getCostPrice() * 10000;
		
		volumeRatio = push.getTotalAsset();
		
		// With app type "cultural" the marketCap value is used and info is not read, because of
		// short-circuit evaluation. Otherwise info must have a security, and index 2 switches the
		// source to availableQty.
		if(WinnerApplication.getInstance().getTaskManager().getAppType().equals("cultural") || info.getSecurity().getIndex() != 2) {
			
			turnoverRatio = push.getMarketCap() * 10000;
		} else {
			turnoverRatio = push.getAvailableQty() * 10000;
		}
		
		
		
		totalAmount = push.getOrderNo();
		
		closePrice = push.getDayProfit();
		
		avgPrice = push.getLastPrice();
		ColligateStockInfoBasicUpdateTask task=new ColligateStockInfoBasicUpdateTask(this, info);
		handler.post(task);
		
	}

	@Override
	public final void updateDetail(SecurityQuote info, RealtimeQuote quote) {
		ColligateStockInfoFullUpdateTask task=new ColligateStockInfoFullUpdateTask(this, quote, info);
		handler.post(task);
	}

	@Override
	public final void reset() {
		// Writes the no-data text to all fourteen views but leaves the numeric fields and the unit
		// unchanged.
		String noDataLabel = this.getResources().getString(R.string.no_data);
		orderRateView.setText(noDataLabel);
		currentAmountView.setText(noDataLabel);
		earningsRatioView.setText(noDataLabel);
		dailyLimitView.setText(noDataLabel);
		traysView.setText(noDataLabel);
		shareCapitalView.setText(noDataLabel);
		profitView.setText(noDataLabel);
		diffView.setText(noDataLabel);
		volumeRateView.setText(noDataLabel);
		amplitudeView.setText(noDataLabel);
		limitDownView.setText(noDataLabel);
		outerPlateView.setText(noDataLabel);
		floatShareView.setText(noDataLabel);
		netAssetView.setText(noDataLabel);
		
	}

}
