/*
 * Shows the right-hand figures of the cultural index composite screen: new price, change, change
 * percent, volume, turnover, amplitude and a flow value, with placeholders for the rest.
 * updateDetail stores the stock and posts a refresh task to the view's handler, and each push is
 * posted as another refresh task with View.post. showQuote writes a quote into the text views.
 * updateQuote only records the order number from which the flow value is computed.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.core.packet.FieldId;
import com.wellebex.chart.indicator.PushMessage;
import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.push.PushCache;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.util.ColorUtils;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ColligateCulturalIndexDetailRightView extends LinearLayout implements PushListener, ColligateDetailUpdateCallback {
	/**
	 * Created with the view, so updateDetail's task runs on the thread that built the view.
	 */
	Handler handler = new Handler();

    TextView newPriceView;
    TextView changeView;
    TextView changePercentView;
    TextView totalAmountView;
    TextView turnoverView;
    TextView orderRateView;
    TextView weichaView;
    TextView zhenfuView;
    TextView volumeRateView;
    TextView riseSpeedView;
    /**
     * Order number from the last updateQuote, passed to calcFlowText. It is 0 until updateQuote
     * runs.
     */
    long updateTime;

    SecurityQuote stockData;
    
	public ColligateCulturalIndexDetailRightView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ColligateCulturalIndexDetailRightView(Context context) {
		super(context);
	}

	/**
	 * Skips unless the quote loads data for this stock. New price, change and change percent share
	 * one colour, taken from the new price against the previous close; change and percent come
	 * from the stock rather than the quote. For example, volume 250000 with unit 100 gives 2500.0,
	 * formatted to 2 decimals.
	 */
	static void showQuote(ColligateCulturalIndexDetailRightView view, SecurityQuote stockData,
			RealtimeQuote stockQuoteData) {
		if (stockData != null && stockQuoteData != null && stockQuoteData.loadSecurity(stockData.getSecurity())) {
			view.newPriceView.setText(stockQuoteData.getNewPriceText());
			int priceColor = ColorUtils.getPriceColor(stockQuoteData.getNewPrice(), stockData.getPrevClose());
			view.newPriceView.setTextColor(priceColor);
			view.changeView.setText(stockData.getFormattedChange());
			view.changeView.setTextColor(priceColor);
			view.changePercentView.setText(stockData.getChangePercent());
			view.changePercentView.setTextColor(priceColor);
			int amountUnit = stockQuoteData.getVolumeUnit();
			// guard against a zero or negative unit before dividing
			int unit = amountUnit <= 0 ? 1 : amountUnit;
			view.totalAmountView.setText(StringUtils.formatNumberDecimals("" + (float) stockQuoteData.getVolume() / unit, 2));
			view.totalAmountView.setTextColor(-859136);
			view.turnoverView.setText(StringUtils.formatAmount(stockQuoteData.getTotalAmount(), 2));
			view.turnoverView.setTextColor(-859136);
			// Order rate, weicha and rise speed are always shown as -- in white.
			view.orderRateView.setText("--");
			view.orderRateView.setTextColor(Color.WHITE);
			view.weichaView.setText("--");
			view.weichaView.setTextColor(Color.WHITE);
			// The quote computes the amplitude against the previous close. Only the % sign is
			// added here.
			view.zhenfuView.setText(stockQuoteData.getAmplitudeText(stockData.getPrevClose()) + "%");
			view.zhenfuView.setTextColor(-859136);
			view.volumeRateView.setText(stockQuoteData.calcFlowText(view.updateTime));
			view.volumeRateView.setTextColor(Color.WHITE);
			view.riseSpeedView.setText("--");
			view.riseSpeedView.setTextColor(Color.WHITE);
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

        newPriceView = (TextView) findViewById(R.id.TV_colligate_detail_new_price);
        changeView = (TextView) findViewById(R.id.TV_colligate_detail_zhangdie);
        changePercentView = (TextView) findViewById(R.id.TV_colligate_detail_zhangdiefu);
        totalAmountView = (TextView) findViewById(R.id.TV_colligate_detail_total_amount);
        turnoverView = (TextView) findViewById(R.id.TV_colligate_detail_turnover);
        orderRateView = (TextView) findViewById(R.id.TV_colligate_detail_order_rate);
        weichaView = (TextView) findViewById(R.id.TV_colligate_detail_weicha);
        zhenfuView = (TextView) findViewById(R.id.TV_colligate_detail_zhenfu);
        volumeRateView = (TextView) findViewById(R.id.TV_colligate_detail_volume_rate);
        riseSpeedView = (TextView) findViewById(R.id.TV_colligate_detail_rise_speed);
    }

	/**
	 * No-op. The stock arrives through updateDetail.
	 */
	@Override
	public final void updateStock(SecurityQuote stockData) {
	}

    /**
     * Only the order number of holding is kept. It feeds the flow value on the next showQuote.
     */
    @Override
    public final void updateQuote(final SecurityQuote stockData, HoldingMessage holding) {
        updateTime = holding.getOrderNo();
    }

	/**
	 * Stores the stock before refreshing the push subscription, because getKeys reads it, then
	 * defers the drawing to the handler.
	 */
	@Override
	public final void updateDetail(final SecurityQuote stockData, final RealtimeQuote stockQuoteData) {
        this.stockData = stockData;

		PushCache.refresh(this);
        handler.post(new CulturalIndexDetailRightRefresh(this, stockData, stockQuoteData));
	}

	/**
	 * View.post puts push handling on the UI thread.
	 */
	@Override
	public final void onPush(PushMessage message) {
        post(new CulturalIndexDetailRightRefreshAlt(this, message));
	}

	/**
	 * Only texts are reset. Colours remain from the last quote.
	 */
	@Override
	public final void reset() {
		String no_data = getResources().getString(R.string.no_data);
        
        newPriceView.setText(no_data);

        changeView.setText(no_data);
        changePercentView.setText(no_data);
        totalAmountView.setText(no_data);
        turnoverView.setText(no_data);
        orderRateView.setText(no_data);
        weichaView.setText(no_data);
        zhenfuView.setText(no_data);
        volumeRateView.setText(no_data);
        riseSpeedView.setText(no_data);
    }

    /**
     * The key list is empty until updateDetail stores a stock.
     */
    @Override
    public final List<FieldId> getKeys() {
        List<FieldId> ids = new ArrayList<FieldId>();

        if (stockData != null) {
            ids.add(stockData.getSecurity());
        }

        return ids;
    }
}
