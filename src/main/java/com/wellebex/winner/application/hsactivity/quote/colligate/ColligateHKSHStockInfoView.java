/*
 * Shows a quote summary panel built from quote_colligate_hk_sh_stockinfo_view, which the
 * constructors inflate and cache. updateStock sets the market scale and the jingzi_tv label from
 * the security type. The data path differs from the similar panels. updateDetail only stores three
 * trade counts from the RealtimeQuote in int fields and posts nothing. updateQuote stores two
 * prices and posts HKSHStockInfoUpdate with the HoldingMessage and this view.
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
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.StringUtils;

public class ColligateHKSHStockInfoView extends LinearLayout implements ColligateDetailUpdateCallback {

    /**
     * 委比
     */
    TextView orderRateText;
    /**
     * Zero until the first updateDetail call, since int fields start at 0; each snapshot
     * overwrites all three.
     */
    int trays;
    int outerPlate;
    int currentAmount;
    /**
     * 现手
     */
    TextView currentAmountText;
    /**
     * 涨停
     */
    TextView dailyLimitText;
    TextView traysText;
    TextView differenceText;
    /**
     * 量比
     */
    TextView volumeRateText;
    /**
     * 振幅
     */
    TextView amplitudeText;
    /**
     * 跌停
     */
    TextView limitDownText;
    /**
     * 外盘
     */
    TextView outerPlateText;

    /** 最新价 */
    float latestPrice;
    /** 昨收 */
    float prevClosePrice;

    /**
     * Default 1000; updateStock swaps in the market's scale when one is found, otherwise the
     * previous scale stays.
     */
    float scaleFactor = 1000.0f;

    /**
     * Binds to the constructing thread's Looper, so posted updates run on that thread in order.
     */
    Handler handler = new Handler();

    public ColligateHKSHStockInfoView(Context context) {
        super(context);
        inflateLayout();
    }

    public ColligateHKSHStockInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    private void inflateLayout() {
        inflate(getContext(), R.layout.quote_colligate_hk_sh_stockinfo_view, this);
        // Runs after inflate, so the children are present; otherwise each lookup returns null.
        bindViews();
    }

    private void bindViews() {
        this.orderRateText = (TextView) findViewById(R.id.TV_order_rate_value);
        this.currentAmountText = (TextView) findViewById(R.id.TV_current_amount_value);

        this.dailyLimitText = (TextView) findViewById(R.id.TV_dailylimit_value);
        this.traysText = (TextView) findViewById(R.id.TV_trays_value);

        this.differenceText = (TextView) findViewById(R.id.TV_weicha_value);
        this.volumeRateText = (TextView) findViewById(R.id.TV_volume_rate_value);

        this.amplitudeText = (TextView) findViewById(R.id.TV_zhenfu_value);
        this.limitDownText = (TextView) findViewById(R.id.TV_limitdown_value);

        this.outerPlateText = (TextView) findViewById(R.id.TV_outerplate_value);
    }

    /**
     * 初始化view
     */
    @Override
    public final void updateStock(SecurityQuote sq) {
        if (null == sq) {
            return;
        }
        if (null == sq.getSecurity()) {
            return;
        }

        StockInfoMessage.getInstance();
        MarketInfo marketInfo = StockInfoMessage.infoById(sq.getSecurity().getType());
        if (marketInfo != null) {
            scaleFactor = marketInfo.scale;
        }
        // set default text
        TextView assetsView = (TextView) findViewById(R.id.jingzi_tv);
        // The label view is looked up on each call instead of being cached with the others. Fund
        // wins over bond when both checks pass; any other security gets jingzi_label.
        if (StringUtils.isFundType(sq.getSecurity())) {
            assetsView.setText(R.string.fund_nav_short_label);
        } else if (StringUtils.isBond(sq.getSecurity())) {
            assetsView.setText(R.string.bund_lixi_label);
        } else {
            assetsView.setText(R.string.jingzi_label);
        }
    }

    @Override
    public final void updateQuote(SecurityQuote sq, HoldingMessage quote) {
        // 最新
        latestPrice = quote.getRemainingQty();
        // 昨收
        prevClosePrice = quote.getCostBasis();
        // quote must be non-null, since its values are read before the post; the runnable gets the
        // HoldingMessage directly.
        handler.post(new HKSHStockInfoUpdate(this, quote, sq));
    }

    /**
     * 内盘, 外盘 and 现手 come from the snapshot; the next holding update shows them.
     */
    @Override
    public final void updateDetail(SecurityQuote sq, RealtimeQuote snapshot) {
        // A null snapshot throws NullPointerException here; the fields are written on the caller's
        // thread, with no post to the handler.
        trays = snapshot.getTradeCountD();
        outerPlate = snapshot.getTradeCountC();
        currentAmount = snapshot.getTradeCountB();
    }

    @Override
    public final void reset() {
        // Only the bound views are cleared; the three trade counts and both prices keep their
        // values.
        String noDataText = getResources().getString(R.string.no_data);

        this.orderRateText.setText(noDataText);
        this.currentAmountText.setText(noDataText);

        this.dailyLimitText.setText(noDataText);
        this.traysText.setText(noDataText);

        this.differenceText.setText(noDataText);
        this.volumeRateText.setText(noDataText);


        this.amplitudeText.setText(noDataText);
        this.limitDownText.setText(noDataText);


        this.outerPlateText.setText(noDataText);
    }
}
