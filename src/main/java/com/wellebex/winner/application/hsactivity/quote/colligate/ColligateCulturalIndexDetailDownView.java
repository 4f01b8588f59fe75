/*
 * Shows the lower half of the cultural index composite screen: previous close, open, high and low,
 * plus two trade counts. updateDetail records the stock for getKeys and posts an update task to
 * the view's handler, while each push message is posted as a refresh task with View.post.
 * showQuote writes a quote into the text views. The push subscription follows window visibility.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TableLayout;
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

/**
 * 指数综合屏下半部分 
 *
 */
public class ColligateCulturalIndexDetailDownView extends TableLayout implements PushListener, ColligateDetailUpdateCallback {
	/**
	 * Created with the view, so tasks posted to it run on the thread that built the view.
	 */
	Handler handler = new Handler();

    TextView lastClosePriceView;
    TextView openPriceView;
    TextView highestPriceView;
    TextView lowestPriceView;
    TextView traysView;
    TextView  outerPlateView;

    
    /**
     * The last stock passed to updateDetail. getKeys returns nothing until it is set.
     */
    SecurityQuote stockData;
    
	public ColligateCulturalIndexDetailDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ColligateCulturalIndexDetailDownView(Context context) {
		super(context);
	}

	/**
	 * Writes only when the quote loads data for this stock's security. Open, high and low are
	 * coloured against the previous close, which itself is always white. Both counts are divided
	 * by the quote's volume unit; for example, 12345 over a unit of 100 gives 123.45, then
	 * formatted to 2 decimals.
	 */
	static void showQuote(ColligateCulturalIndexDetailDownView view, SecurityQuote stockData,
			RealtimeQuote stockQuoteData) {
		if (stockData != null && stockQuoteData != null && stockQuoteData.loadSecurity(stockData.getSecurity())) {
			view.lastClosePriceView.setText(stockData.getFormattedPrevClose());
			view.lastClosePriceView.setTextColor(Color.WHITE);
			view.openPriceView.setText(stockQuoteData.getOpenPriceText());
			int openColor = ColorUtils.getPriceColor(stockQuoteData.getOpenPrice(), stockData.getPrevClose());
			view.openPriceView.setTextColor(openColor);
			view.highestPriceView.setText(stockQuoteData.getHighPriceText());
			int highColor = ColorUtils.getPriceColor(stockQuoteData.getHighPrice(), stockData.getPrevClose());
			view.highestPriceView.setTextColor(highColor);
			view.lowestPriceView.setText(stockQuoteData.getLowPriceText());
			int lowColor = ColorUtils.getPriceColor(stockQuoteData.getLowPrice(), stockData.getPrevClose());
			view.lowestPriceView.setTextColor(lowColor);
			int volumeUnit = stockQuoteData.getVolumeUnit();
			TextView traysView = view.traysView;
			float innerVolume = stockQuoteData.getTradeCountD();
			float unit = volumeUnit;
			traysView.setText(StringUtils.formatNumberDecimals("" + innerVolume / unit, 2));
			// The two counts use fixed colours rather than a price comparison.
			view.traysView.setTextColor(-15212288);
			view.outerPlateView.setText(StringUtils.formatNumberDecimals("" + stockQuoteData.getTradeCountC() / unit, 2));
			view.outerPlateView.setTextColor(-59625);
		}
	}

	/**
	 * Field lookups need the inflated children, so reset and showQuote rely on inflation having
	 * finished.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

        lastClosePriceView = (TextView) findViewById(R.id.TV_colligate_detail_last_close_price);
        openPriceView = (TextView) findViewById(R.id.TV_colligate_detail_open_price);
        highestPriceView = (TextView) findViewById(R.id.TV_colligate_detail_highest_price);
        lowestPriceView = (TextView) findViewById(R.id.TV_colligate_detail_lowest_price);
        traysView = (TextView) findViewById(R.id.TV_colligate_detail_trays);
        outerPlateView = (TextView) findViewById(R.id.TV_colligate_detail_outerplate);
    }

	/**
	 * Subscribing only while the window is visible stops pushes for a hidden screen.
	 */
	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		if (visibility == View.VISIBLE) {
			PushCache.subscribe(this);
		} else {
			PushCache.unsubscribe(this);
		}
	}

    /**
     * Both are no-ops here. Only updateDetail and pushes change the display.
     */
    @Override
    public final void updateStock(SecurityQuote stockData) {
    }

    @Override
    public final void updateQuote(final SecurityQuote stockData, HoldingMessage holding) {
    }

	/**
	 * Stores the stock before refreshing the push subscription, because getKeys reads it, then
	 * defers the drawing to the handler.
	 */
	@Override
	public final void updateDetail(final SecurityQuote stockData, final RealtimeQuote stockQuoteData) {
        this.stockData = stockData;

		PushCache.refresh(this);
        handler.post(new ColligateCulturalIndexUpdateTask(this, stockData, stockQuoteData));
	}

	/**
	 * View.post moves push handling onto the UI thread before any text view is touched.
	 */
	@Override
	public final void onPush(PushMessage message) {
        post(new ColligateCulturalIndexRefreshTask(this, message));
	}

	/**
	 * Resets text only. Colours from the last quote stay.
	 */
	@Override
	public final void reset() {
		String no_data = getResources().getString(R.string.no_data);
        
        lastClosePriceView.setText(no_data);
        openPriceView.setText(no_data);
        highestPriceView.setText(no_data);
        lowestPriceView.setText(no_data);
        traysView.setText(no_data);
        outerPlateView.setText(no_data);
    }

    @Override
    public final List<FieldId> getKeys() {
        List<FieldId> ids = new ArrayList<FieldId>();
        if (stockData != null) {
            ids.add(stockData.getSecurity());
        }

        return ids;
    }
}
