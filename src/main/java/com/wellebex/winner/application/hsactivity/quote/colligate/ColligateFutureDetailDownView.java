/*
 * Shows five futures price and volume values. It inflates no layout itself: its children come from
 * the XML that declares it, and onFinishInflate caches them. updateQuote and updateDetail post
 * runnables that receive this view with the HoldingMessage or RealtimeQuote, and reset writes the
 * no_data string into the cached views.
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

public class ColligateFutureDetailDownView extends LinearLayout implements ColligateDetailUpdateCallback {
    public ColligateFutureDetailDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColligateFutureDetailDownView(Context context) {
        super(context);
    }

    /**
     * 卖价
     */
    TextView sellPriceText;
    /**
     * 买价
     */
    TextView buyPriceText;
    /**
     * 卖量
     */
    TextView sellVolumeText;
    /**
     * 买量
     */
    TextView buyVolumeText;
    /**
     * 均价
     */
    TextView averagePriceText;
    /**
     * Binds to the constructing thread's Looper, so posted updates run on that thread in order.
     */
    Handler handler = new Handler();

    @Override
    public final void updateStock(SecurityQuote sq) {
    }

    @Override
    public final void updateQuote(SecurityQuote sq, HoldingMessage quote) {
        handler.post(new FutureDetailDownUpdate(this, quote, sq));
    }

    @Override
    public final void updateDetail(SecurityQuote sq, RealtimeQuote snapshot) {
        handler.post(new FutureDetailDownFullUpdate(this, snapshot, sq));
    }

    @Override
    public final void reset() {
        // Requires onFinishInflate to have run; before it every field is null and setText throws
        // NullPointerException.
        String noDataText = getResources().getString(R.string.no_data);

        this.sellPriceText.setText(noDataText);
        this.buyPriceText.setText(noDataText);
        this.sellVolumeText.setText(noDataText);

        this.buyVolumeText.setText(noDataText);
        this.averagePriceText.setText(noDataText);
    }

    @Override
    protected void onFinishInflate() {
        // Each id must exist in the declaring XML, or that field stays null and reset fails on it.
        super.onFinishInflate();
        this.sellPriceText = (TextView) findViewById(R.id.TV_sell_price_value);
        this.buyPriceText = (TextView) findViewById(R.id.TV_buy_price_value);

        this.sellVolumeText = (TextView) findViewById(R.id.TV_sell_volumn_value);
        this.buyVolumeText = (TextView) findViewById(R.id.TV_buy_volumn_value);

        this.averagePriceText = (TextView) findViewById(R.id.TV_average_price_value);
    }
}
