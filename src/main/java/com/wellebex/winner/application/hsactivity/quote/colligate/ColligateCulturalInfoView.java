/*
 * Shows a quote summary panel: the constructors inflate quote_colligate_culturalinfo_view into
 * this layout and cache its value views, and the ColligateDetailUpdateCallback methods then feed
 * it data. updateStock sets the market scale and the jingzi_tv label from the security type.
 * updateQuote copies numbers from a HoldingMessage into fields and posts
 * CulturalInfoAverageUpdate, while updateDetail posts CulturalInfoFullUpdate with the
 * RealtimeQuote. The posted runnables get this view, so its fields are state shared between the
 * update calls and them.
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
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.StringUtils;

public class ColligateCulturalInfoView extends LinearLayout implements ColligateDetailUpdateCallback {

    /**
     * 委比
     */
    TextView orderRateText;
    /**
     * 现手
     */
    TextView currentAmountText;
    TextView totalAssetsText;
    TextView turnoverLabel;
    /**
     * 涨停
     */
    TextView dailyLimitText;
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


    /** 最新价 */
    float latestPrice;
    /** 昨收 */
    float prevClosePrice;
    float turnoverAmount;
    float volumeValue;
    float dayRange;
    long tradeCount;

    /**
     * 外盘
     */
    TextView outerPlateText;

    TextView earningsRatioText;
    /**
     * 流通市值
     */
    TextView floatShareText;
    /**
     * Defaults to 1000 and is replaced by the market's scale once updateStock finds a MarketInfo
     * for the security type.
     */
    float scaleFactor = 1000.0f;

    /**
     * 涨停价
     */
    private float highLimit;

    private TextView dataText;
    /**
     * Built without a Looper argument, so it binds to the Looper of the thread that constructs the
     * view; every posted update runs there, in posting order.
     */
    Handler handler = new Handler();

    public ColligateCulturalInfoView(Context context) {
        super(context);
        inflateLayout();
    }

    public ColligateCulturalInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    private void inflateLayout() {
        inflate(getContext(), R.layout.quote_colligate_culturalinfo_view, this);
        // Must run after inflate: the children only exist in this view once the layout is
        // attached, otherwise each findViewById returns null.
        bindViews();
    }

    private void bindViews() {
        this.orderRateText = (TextView) findViewById(R.id.TV_order_rate_value);
        this.currentAmountText = (TextView) findViewById(R.id.TV_current_amount_value);

        this.totalAssetsText = (TextView) findViewById(R.id.TV_TotalAssets);
        this.turnoverLabel = (TextView) findViewById(R.id.TV_turnover_label);

        this.dailyLimitText = (TextView) findViewById(R.id.TV_dailylimit_value);
        this.earningsRatioText = (TextView) findViewById(R.id.TV_earnings_atio_value);

        this.differenceText = (TextView) findViewById(R.id.TV_weicha_value);
        this.volumeRateText = (TextView) findViewById(R.id.TV_volume_rate_value);

        this.amplitudeText = (TextView) findViewById(R.id.TV_zhenfu_value);
        this.limitDownText = (TextView) findViewById(R.id.TV_limitdown_value);

        this.outerPlateText = (TextView) findViewById(R.id.TV_outerplate_value);
        this.floatShareText = (TextView) findViewById(R.id.TV_liutong_value);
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
            // With no MarketInfo for the type, the scale from an earlier security, or the 1000
            // default, stays in effect.
            scaleFactor = marketInfo.scale;
        }
        // set default text
        TextView assetsView = (TextView) findViewById(R.id.jingzi_tv);
        // Fund is tested before bond, so a security that both checks accept gets the fund label.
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
        turnoverAmount = quote.getCostPrice() * 10000;
        // The app type check runs first, so for the cultural app the security is not consulted.
        // Category 2 in any other app type uses the available quantity, and everything else uses
        // the market cap. Like turnoverAmount, the value is scaled by 10000, so 3.2 becomes
        // 32000.0.
        volumeValue = (WinnerApplication.getInstance().getTaskManager().getAppType()
                .equals("cultural") || sq.getSecurity().getTypeCategory() != 2 ? quote
                .getMarketCap() : quote.getAvailableQty()) * 10000;
        tradeCount = quote.getOrderNo();
        // 涨停
        highLimit = quote.getDayProfit();

        // The runnable reads the fields when it runs, not when it is posted, so two quick updates
        // can both show the second one's values.
        handler.post(new CulturalInfoAverageUpdate(this, sq));
    }

    @Override
    public final void updateDetail(SecurityQuote sq, RealtimeQuote snapshot) {
        handler.post(new CulturalInfoFullUpdate(this, snapshot, sq));
    }

    @Override
    public final void reset() {
        // Only the bound value views are cleared; totalAssetsText, turnoverLabel,
        // earningsRatioText and the jingzi_tv label keep their last text.
        String noDataText = getResources().getString(R.string.no_data);

        this.orderRateText.setText(noDataText);
        this.currentAmountText.setText(noDataText);

        this.dailyLimitText.setText(noDataText);
        // not bound in bindViews, may be null
        if (this.dataText != null) {
            this.dataText.setText(noDataText);
        }

        this.differenceText.setText(noDataText);
        this.volumeRateText.setText(noDataText);


        this.amplitudeText.setText(noDataText);
        this.limitDownText.setText(noDataText);


        this.outerPlateText.setText(noDataText);
        this.floatShareText.setText(noDataText);
    }
}
