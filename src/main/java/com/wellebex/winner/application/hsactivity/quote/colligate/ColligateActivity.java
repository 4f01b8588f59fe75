/*
 * Runs the composite quote screen for one security. On create and on each new intent, it
 * classifies the current stock, inflates a matching layout and wires up the head, time-sharing
 * chart, detail and right-hand views. On resume it gathers the field ids the head view needs,
 * requests time-sharing data through TradeRequests with its handler as the reply target, and
 * subscribes to pushes, which onPush fans out to the chart and detail views. Static helpers apply
 * time-sharing and lead index responses and toggle the flags of a given activity. Requests wait
 * until initPending is cleared, and stock information is requested only while needsStockInfo is
 * set.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.wellebex.core.packet.FieldId;
import com.wellebex.quote.message.QuoteRecord;
import com.wellebex.chart.indicator.LeadIndexTimeSharingReport;
import com.wellebex.chart.indicator.PushMessage;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.chart.indicator.StockTimeSharingResponse;
import com.wellebex.api.net.packet.quote.market.model.info.MarketInfo;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.application.hsactivity.quote.tick.ChengjiaomingxiView;
import com.wellebex.winner.application.hsactivity.trade.base.items.FivePriceInfoView;
import com.wellebex.winner.application.hsactivity.trade.base.items.PriceSelectListener;
import com.wellebex.winner.application.widget.HsTabView4NinePatch;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.push.PushCache;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.util.PageNavigator;
import com.wellebex.winner.util.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ColligateActivity extends AbstractStockActivity implements View.OnClickListener, PushListener {

	/**
	 * Set only by the option layout and by setupTabs.
	 */
	ViewAnimator viewPager;
	ColligateHeadView headView;
	ColligateFenshiView fenshiView;
	/**
	 * Both detail views receive every matching push in onPush. rightView is a FivePriceInfoView in
	 * the tabbed stock layouts, an option detail view in the option layout, and is looked up from
	 * XML otherwise.
	 */
	ColligateDetailUpdateCallback detailView;
	ColligateDetailUpdateCallback rightView;
	/**
	 * Created only by setupTabs. requestTickDetail uses it.
	 */
	ChengjiaomingxiView tickView;
	FivePriceInfoView fivePriceView;
	private ColligateStockInformationView stockInformationView;

    /**
     * Holds back refreshData until clearInitPending runs. Until then refreshData only posts a
     * ColligateActivityRefreshTask 200 ms later.
     */
    boolean initPending = true;

    /**
     * setupLayout sets at most one of these flags, testing them in a fixed order. All false
     * selects the plain stock layout.
     */
    private boolean         isFuture,
                            isIndex,
                            isOption,
                            isCulturalIndex,
                            isCulturalStock;
    private ArrayList<View> pageViews;
    private TextView        moreTextView;
    /**
     * Makes requestQuote fill the head view from cache only on the first request of this activity
     * instance.
     */
    boolean firstLoad = true;
    /**
     * Set again for each new intent and cleared once stock information has been requested, so the
     * load happens per stock rather than per resume.
     */
    boolean needsStockInfo = true;

	/**
	 * A new list is built on every resume from the head view's needs and sent with each
	 * time-sharing request. It stays empty when there is no head view.
	 */
	private List<Byte> dataFields;

	private View.OnClickListener fenshiClickListener = new ColligateFenshiClickListener(this);

	/**
	 * Reply target for the TradeRequests calls made here, so responses come back as messages to
	 * ColligateActivityMessageHandler.
	 */
	public Handler handler = new ColligateActivityMessageHandler(this);
	private PriceSelectListener fivePriceListener = new ColligateOrderPriceListener(this);

	/**
	 * Shows the progress dialog first, limits the tick view to 15 visible rows, then asks for tick
	 * detail of the current security, with replies going to the activity's handler.
	 */
	static void requestTickDetail(ColligateActivity activity) {
		activity.showProgressDialog();
		FieldId id = activity.currentStock.getSecurity();
		activity.tickView.setVisibleCount(15);
		TradeRequests.requestTickDetail(id, activity.handler);
	}

	/**
	 * Always returns false. Its only effect is clearing the flag that holds back refreshData.
	 */
	static boolean clearInitPending(ColligateActivity activity) {
		activity.initPending = false;
		return false;
	}

	/**
	 * Always returns false. It stops the next refreshData from loading stock information.
	 */
	static boolean clearStockInfoRequest(ColligateActivity activity) {
		activity.needsStockInfo = false;
		return false;
	}

	/**
	 * Refreshes the chart and recomputes the cached change percent from the new price. For
	 * example, new price 10.5 over previous close 10 gives change 0.5, and 0.5 * 100 / 10 = 5,
	 * which is formatted and suffixed with %.
	 */
	static void applyTimeSharing(ColligateActivity activity, StockTimeSharingResponse trend) {
		// The packet is tied to the current security before its data is checked.
		if (trend != null)
			trend.updatePacket(activity.currentStock.getSecurity());
		if (trend != null && trend.getData() != null) {
			activity.fenshiView.updateStock(activity.currentStock);
			activity.fenshiView.setMinuteData(trend, activity.currentStock.getSecurity());
			activity.currentStock.setPrice(trend.getNewPrice());
			double change = trend.getNewPrice() - activity.currentStock.getPrevClose();
			SecurityQuote stock = activity.currentStock;
			DecimalFormat format = StringUtils.getDecimalFormat();
			double prevClose = activity.currentStock.getPrevClose();
			stock.setCachedPercent(format.format(change * 100.0 / prevClose) + "%");
			activity.fenshiView.postInvalidate();
		}
	}

	/**
	 * Unlike applyTimeSharing, this sets kline data on the chart and clears the cached percent
	 * instead of computing one.
	 */
	static void applyLeadIndex(ColligateActivity activity, LeadIndexTimeSharingReport trend) {
		if (trend != null && trend.getData() != null) {
			activity.fenshiView.updateStock(activity.currentStock);
			activity.fenshiView.setKlineData(trend, activity.currentStock.getSecurity());
			activity.currentStock.setPrice(trend.getNewPrice());
			// invalidate percent
			activity.currentStock.setCachedPercent(null);
			activity.fenshiView.postInvalidate();
		}
	}

	/**
	 * Does nothing when currentStock is null, leaving every view field as it was.
	 */
	private void setupLayout() {
		if (currentStock != null) {
			isFuture = false;
			isIndex = false;
			isOption = false;
            isCulturalIndex = false;
            isCulturalStock = false;

            // A type category of 12288 is tested before any code-based check. Within it, security
            // index 0 selects the cultural index layout and anything else the cultural stock
            // layout.
            if (currentStock.getSecurity().getTypeCategory() == 12288) {
                if (currentStock.getSecurity().getIndex() == 0) {
                    isCulturalIndex = true;
                } else {
                    isCulturalStock = true;
                }
            } else if (StringUtils.isMarket1000Base(currentStock.getSecurityId()) || StringUtils.isBlockIndexCode(currentStock.getSecurityId())) {
				isIndex = true;
            } else if (StringUtils.isFuturesMarket(currentStock.getSecurityId())) {
				isFuture = true;
            } else if (StringUtils.isOptionCode(currentStock.getSecurityId())) {
				isOption = true;
            }


			if (isFuture) {
				setContentView(R.layout.quote_colligate_future_activity);
				rightView = (ColligateDetailUpdateCallback) findViewById(R.id.quote_colligate_right_view);
				headView = (ColligateHeadView) findViewById(R.id.quote_colligate_head_view);
				fenshiView = (ColligateFenshiView) findViewById(R.id.quote_colligate_fenshi_view);
				detailView = (ColligateDetailUpdateCallback) findViewById(R.id.quote_colligate_detail_view);
			} else if (isIndex) {
				setContentView(R.layout.quote_colligate_index_activity);
				rightView = (ColligateDetailUpdateCallback) findViewById(R.id.quote_colligate_right_view);
				headView = (ColligateHeadView) findViewById(R.id.quote_colligate_head_view);
				fenshiView = (ColligateFenshiView) findViewById(R.id.quote_colligate_fenshi_view);
				detailView = (ColligateDetailUpdateCallback) findViewById(R.id.quote_colligate_detail_view);
			} else if (isOption) {
				setContentView(R.layout.quote_colligate_option_activity);

				// The option layout pages an option detail view and a five-price view under two
				// tabs, starting on the first page.
				viewPager = (ViewAnimator) findViewById(R.id.vPager);

				// right view
				rightView = new ColligateOptionDetailRightView(this);
				((View) rightView).setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

				// five-price view
				fivePriceView = new FivePriceInfoView(this);
				fivePriceView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				// Id 0 routes clicks on this view to the tick detail branch of onClick.
				fivePriceView.setId(0);
                fivePriceView.setPriceListener(new ColligateActivityQuantityListener(this));

				fivePriceView.setOnClickListener(this);

				// setup
				pageViews = new ArrayList<View>();
				pageViews.add((View) rightView);
				pageViews.add(fivePriceView);

				viewPager.addView((View) rightView);
				viewPager.addView(fivePriceView);
				viewPager.setDisplayedChild(0);

				HsTabView4NinePatch tabView = (HsTabView4NinePatch) findViewById(R.id.button_tab);
				tabView.addTab("实时", 14.0f, getResources().getColor(R.color.colligate_little_dim));
				tabView.addTab("盘口", 14.0f, getResources().getColor(R.color.colligate_little_dim));
				tabView.setBackgroundRes(R.drawable.pan_kou_selector, 0, R.drawable.ming_xi_selector);
				tabView.setTextColors(R.drawable.s_pankoumingxi_selectedl_bgd, 0, R.drawable.s_pankoumingxi_selectedr_bgd);
				tabView.setListener(new ColligateActivityViewFlipSimpleListener(this));
				tabView.buildTabs();

				headView = (ColligateHeadView) findViewById(R.id.quote_colligate_head_view);
				fenshiView = (ColligateFenshiView) findViewById(R.id.quote_colligate_fenshi_view);
				detailView = (ColligateDetailUpdateCallback) findViewById(R.id.quote_colligate_detail_view);
            } else if (isCulturalIndex) {
                setContentView(R.layout.quote_colligate_cultural_index_activity);
                // In this layout, both detail views come from cultural-index-specific ids.
                rightView = (ColligateDetailUpdateCallback) findViewById(R.id.quote_colligate_cultural_index_detail_right);
                headView = (ColligateHeadView) findViewById(R.id.quote_colligate_head_view);
                fenshiView = (ColligateFenshiView) findViewById(R.id.quote_colligate_fenshi_view);
                detailView = (ColligateDetailUpdateCallback) findViewById(R.id.quote_colligate_cultural_index_detail_down);
            } else if (isCulturalStock) {
				setContentView(R.layout.quote_colligate_cultural_stock_activity);
                setupTabs();

				headView = (ColligateHeadView) findViewById(R.id.quote_colligate_head_view);
				fenshiView = (ColligateFenshiView) findViewById(R.id.quote_colligate_fenshi_view);
				detailView = (ColligateDetailUpdateCallback) findViewById(R.id.quote_colligate_detail_view);

				// Runs after setupTabs, so setPriceListener is called again with fivePriceListener
				// after setupTabs gave the five-price page ColligateActivityAmountListener.
				bindFivePriceListener();
            } else {
				setContentView(R.layout.quote_colligate_stock_activity);
                setupTabs();

				moreTextView = (TextView) findViewById(R.id.TV_stock_information_more);
				moreTextView.setOnClickListener(this);
				stockInformationView = (ColligateStockInformationView) findViewById(R.id.quote_colligate_stock_information_view);
				stockInformationView.setType((byte) 0x00);
				stockInformationView.enableLoading();
				headView = (ColligateHeadView) findViewById(R.id.quote_colligate_head_view);
				fenshiView = (ColligateFenshiView) findViewById(R.id.quote_colligate_fenshi_view);
				detailView = (ColligateDetailUpdateCallback) findViewById(R.id.quote_colligate_detail_view);

				// When the source_of_information config flag is false, the information view and
				// its container are hidden. loadStockInformation still loads into the hidden view,
				// since it checks only for null.
				if (!WinnerApplication.getInstance().getConfig().getBoolean("source_of_information")) {
					RelativeLayout layout = (RelativeLayout) findViewById(R.id.quote_colligate_stock_xxdl_view);
					if (layout != null)
						layout.setVisibility(View.GONE);
					if (stockInformationView != null) {
						stockInformationView.setVisibility(View.GONE);
					}
				}

                // Only the plain stock layout passes the stock to the detail view here.
                detailView.updateStock(currentStock);

				bindFivePriceListener();
            }

			// These steps apply to every layout: the head view gets the stock, the chart gets the
			// click listener, and the gesture detector is set up.
			headView.updateStock(currentStock);
			fenshiView.setOnClickListener(fenshiClickListener);

			initGestureDetector();
		}
	}

    /**
     * Builds the two-page pager used by stock layouts: a five-price page with the amount listener
     * and a tick list page, showing the first page.
     */
    private void setupTabs() {
        viewPager = (ViewAnimator) findViewById(R.id.vPager);

        // right view
        rightView = new FivePriceInfoView(this);
        ((FivePriceInfoView) rightView).setPriceListener(new ColligateActivityAmountListener(this));
        ((View) rightView).setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // tick view
        tickView = new ChengjiaomingxiView(this);
        tickView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tickView.setMode((byte) 3);
        tickView.setTextSize((int) StringUtils.pxToSp(StringUtils.getDimenPixel(R.dimen.font_smaller)));
        // Id 0 makes clicks on the tick list open the tick detail page through onClick.
        tickView.setId(0);

        tickView.setOnClickListener(this);

        // setup
        pageViews = new ArrayList<View>();
        pageViews.add((View) rightView);
        pageViews.add(tickView);

        viewPager.addView((View) rightView);
        viewPager.addView(tickView);
        viewPager.setDisplayedChild(0);

        HsTabView4NinePatch tabView = (HsTabView4NinePatch) findViewById(R.id.button_tab);
        tabView.addTab("盘口", 14.0f, getResources().getColor(R.color.colligate_little_dim));
        tabView.addTab("明细", 14.0f, getResources().getColor(R.color.colligate_little_dim));
        tabView.setBackgroundRes(R.drawable.pan_kou_selector, 0, R.drawable.ming_xi_selector);
        tabView.setTextColors(R.drawable.s_pankoumingxi_selectedl_bgd, 0, R.drawable.s_pankoumingxi_selectedr_bgd);
        tabView.setListener(new ColligateActivityViewFlipListener(this));
        tabView.buildTabs();
    }

	/**
	 * Loads only when the information view exists and the stock is not a future, index or option.
	 */
	final void loadStockInformation() {
		if ((stockInformationView != null) && (!isFuture) && (!isIndex) && (!isOption)) {
			stockInformationView.loadPage(currentStock.getSecurity(), (short) 10);
		}
	}

	/**
	 * Defers while initPending holds. Otherwise it shows progress, requests the quote and, while
	 * needsStockInfo is set, loads stock information once.
	 */
	final void refreshData() {
		if (initPending) {
			handler.postDelayed(new ColligateActivityRefreshTask(this), 200L);
		} else {
			showProgressDialog();
			requestQuote();

			if (needsStockInfo) {
				loadStockInformation();
				needsStockInfo = false;
			}
		}
	}

	/**
	 * Uses the field ids gathered in the latest onResume.
	 */
	final void requestQuote() {
		FieldId id = currentStock.getSecurity();
		if (firstLoad) {
			firstLoad = false;
			headView.refreshFromCache();
		}

		TradeRequests.requestTimeSharing(id, dataFields, handler);
	}

	/**
	 * Does nothing unless the right view is a FivePriceInfoView, as setupTabs creates it.
	 */
	private void bindFivePriceListener() {
		if (rightView instanceof FivePriceInfoView) {
			((FivePriceInfoView) rightView).setPriceListener(fivePriceListener);
        }
    }

	/**
	 * Ignores messages without a record for the current security. The raw new price is divided by
	 * the market scale, or by 1000 when no market info is found; for example, a raw price of 10500
	 * shows as 10.5. The cached percent is cleared rather than recomputed, then the chart, detail
	 * and right views are updated.
	 */
	@Override
    public final void onPush(PushMessage message) {
        if (message.hasRecord(currentStock.getSecurity())) {
            QuoteRecord record = message.findItem(currentStock.getSecurity());
            float adj = 1000f;
            StockInfoMessage.getInstance();
            MarketInfo info = StockInfoMessage.infoById(currentStock.getSecurity().getType());
            if (null != info) {
                adj = info.scale;
            }

            currentStock.setPrice(record.getBody().getNewPrice() / adj);
            // invalidate percent
            currentStock.setCachedPercent(null);

            fenshiView.updateStock(currentStock);
            fenshiView.postTick(message, currentStock.getSecurity());
            detailView.updateDetail(currentStock, message);
            rightView.updateDetail(currentStock, message);
        }
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "综合屏";
    }

    /**
     * Both neighbours open through the same PageNavigator call.
     */
    @Override
    protected final void loadPreviousStock(SecurityQuote prevStockData) {
        PageNavigator.openStockDetail(this, prevStockData);
    }

    @Override
    protected final void loadNextStock(SecurityQuote nextStockData) {
        PageNavigator.openStockDetail(this, nextStockData);
    }

    @Override
    protected final boolean isSwitchEnabled() {
        return true;
    }

    /**
     * Rebuilds the layout, re-arms the stock information load, clears old values from the views
     * and refreshes the push subscription.
     */
    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);

        setupLayout();

        needsStockInfo = true;

        if (headView != null) {
            headView.reset();
        }

        if (detailView != null) {
            detailView.reset();
        }

        if (rightView != null) {
            rightView.reset();
        }

        PushCache.refresh(this);
    }

    /**
     * Pairs with the subscribe in onResume, so pushes stop while the activity is paused.
     */
    @Override
    protected void onPause() {
        PushCache.unsubscribe(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new list on every resume, filled by the head view if one exists.
        dataFields = new ArrayList<Byte>();

		if (headView != null) {
            headView.addFieldIds(currentStock, dataFields);
        }

        refreshData();

        // Subscribed after the refresh starts. getKeys limits pushes to the current security.
        PushCache.subscribe(this);
    }

    @Override
    public final List<FieldId> getKeys() {
        List<FieldId> ids = new ArrayList<FieldId>();
        ids.add(currentStock.getSecurity());
        return ids;
    }

	/**
	 * The tick list and, in the option layout, the five-price view both carry id 0, so either
	 * opens the tick detail page.
	 */
	@Override
	public void onClick(View v) {
		int vid = v.getId();

		if (vid == R.id.TV_stock_information_more) {
			PageNavigator.openInfoMore(this, currentStock);

		} else if (vid == 0) {
			PageNavigator.openTickDetail(this, currentStock);

		}
	}

    /**
     * Builds the layout once the base activity has created. onNewIntent repeats this for later
     * stocks.
     */
    @Override
    public void onWellebexCreate(Bundle bundle) {
        super.onWellebexCreate(bundle);

        getIntent();
        setupLayout();
    }
}
