/*
 * Shows eleven futures quote values, among them limits, settlement prices and holdings. The
 * children come from the XML that declares this view and are cached in onFinishInflate.
 * updateQuote and updateDetail hand the HoldingMessage or RealtimeQuote, together with this view,
 * to runnables posted on the handler, and reset puts the no_data string into every cached view.
 * updateStock does nothing, so a security change alone leaves the shown values unchanged.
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

public class ColligateFutureDetailRightView extends LinearLayout implements ColligateDetailUpdateCallback {

    public ColligateFutureDetailRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColligateFutureDetailRightView(Context context) {
        super(context);
    }

    /**
     * 总手
     */
    TextView totalSellText;
    /**
     * 现手
     */
    TextView currentSellText;
    /**
     * 委比
     */
    TextView orderRateText;
    /**
     * 外盘
     */
    TextView outerPlateText;
    TextView traysText;
    /**
     * 涨停
     */
    TextView dailyLimitText;
    /**
     * 跌停
     */
    TextView limitDownText;
    /**
     * 结算
     */
    TextView settlementText;
    /**
     * 前结
     */
    TextView preSettlementText;
    /**
     * 总持
     */
    TextView totalHoldingText;
    /**
     * 日增
     */
    TextView dailyIncreaseText;
    /**
     * No method here assigns it, so it stays 1000 unless another class in the package writes it
     * through its package access.
     */
    float scaleFactor = 1000.0f;

    /**
     * Created without a Looper, so it uses the constructing thread's Looper; posts run there one
     * after another, in order.
     */
    Handler handler = new Handler();

    @Override
    public final void updateStock(SecurityQuote sq) {
    }

    @Override
    public final void updateQuote(SecurityQuote sq, HoldingMessage quote) {
        // Nothing is stored in fields; each update's data reaches the screen only through its own
        // runnable.
        handler.post(new FutureDetailRightUpdate(this, quote, sq));
    }

    @Override
    public final void updateDetail(SecurityQuote sq, RealtimeQuote snapshot) {
        handler.post(new FutureDetailRightFullUpdate(this, snapshot, sq));
    }

    @Override
    public final void reset() {
        // Valid only after onFinishInflate; before that all eleven fields are null.
        String noDataText = getResources().getString(R.string.no_data);

        this.totalSellText.setText(noDataText);
        this.currentSellText.setText(noDataText);

        this.orderRateText.setText(noDataText);
        this.outerPlateText.setText(noDataText);

        this.traysText.setText(noDataText);
        this.dailyLimitText.setText(noDataText);

        this.limitDownText.setText(noDataText);
        this.settlementText.setText(noDataText);

        this.preSettlementText.setText(noDataText);
        this.totalHoldingText.setText(noDataText);

        this.dailyIncreaseText.setText(noDataText);
    }

    @Override
    protected void onFinishInflate() {
        // Each id must exist in the declaring XML, or that field stays null and reset throws on
        // it.
        super.onFinishInflate();
        this.totalSellText = (TextView) findViewById(R.id.TV_zong_shou_value);
        this.currentSellText = (TextView) findViewById(R.id.TV_xian_shou_value);

        this.orderRateText = (TextView) findViewById(R.id.TV_order_rate_value);
        this.outerPlateText = (TextView) findViewById(R.id.TV_outerplate_value);

        this.traysText = (TextView) findViewById(R.id.TV_trays_value);
        this.dailyLimitText = (TextView) findViewById(R.id.TV_dailylimit_value);

        this.limitDownText = (TextView) findViewById(R.id.TV_limitdown_value);
        this.settlementText = (TextView) findViewById(R.id.TV_jie_suan_value);

        this.preSettlementText = (TextView) findViewById(R.id.TV_qian_jie_value);
        this.totalHoldingText = (TextView) findViewById(R.id.TV_zong_chi_value);

        this.dailyIncreaseText = (TextView) findViewById(R.id.TV_ri_zeng_value);
    }
}
