/*
 * A pager of three pages for one security: a main detail page chosen by security kind, an intraday
 * page and a K-line page. bindStock works out the kind, inflates the matching layout, looks up the
 * sub-views it will feed and hands the three pages to setViews. onPushData, onRealtimeData,
 * onIndexDetailData, onTickData and updateDetail then forward incoming packets to whichever of
 * those sub-views exist. Each of these forwarding methods returns early while no stock is bound,
 * and per-view null checks let layouts that lack a given sub-view work unchanged.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.wellebex.chart.indicator.LeadIndexTimeSharingReport;
import com.wellebex.chart.indicator.PushMessage;
import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.chart.indicator.StockTimeSharingResponse;
import com.wellebex.chart.indicator.TimeSegmentResponse;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateDetailUpdateCallback;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateFenshiView;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateHeadView;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateIndexDetailDownView;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateOptionDetailRightView;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateStockInformationView;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineViewMain;
import com.wellebex.winner.application.hsactivity.quote.tick.ChengjiaomingxiView;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiMainView;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiView;
import com.wellebex.winner.application.hsactivity.trade.base.items.FivePriceInfoView;
import com.wellebex.winner.application.items.HsViewPager;
import com.wellebex.winner.application.widget.HsTabView4NinePatch;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/** * 股票主页 */
public class StockDetailView extends HsViewPager {

    /**
     * Codes for the security kind that bindStock works out; the chosen code picks the main layout
     * and decides which sub-views get wired.
     */
    private final byte typeStock = 0;
    private final byte typeIndex = 1;
    private final byte typeFuture = 2;
    private final byte typeOption = 3;
    private final byte typeCulturalStock = 5;
    private final byte typeCulturalIndex = 6;
    private final byte typeOther = 7;

    /**
     * #VIEW
     */
    ViewAnimator pager;// 详情切换容器
    /**
     * Created by setupQuoteTabs and left null for kinds that never call it; setTabIndex checks for
     * null before passing the period on.
     */
    ChengjiaomingxiView tickView;// 成交明细

	private ColligateHeadView headView;// 头部

	/**
	 * Points to the same object as klineMainView, but only after a stock has been bound.
	 */
	private KlineViewMain klineView;// K线主图
	/**
	 * Kept across bindStock calls: the first call creates it, and later calls rebind the same view
	 * to the new stock.
	 */
	private KlineViewMain klineMainView;// K线最外层视图
	private FenshiMainView fenshiMainView;// 分时最外层视图
	private FenshiView fenshiChartView;// 分时-走势
	private ColligateFenshiView fenshiView;// 分时图 -右
	/**
	 * Both detail fields are typed by the callback interface so each layout can supply its own
	 * view; a field is null when the layout has none.
	 */
	private ColligateDetailUpdateCallback detailDownView;// 详情视图 -下
	private ColligateDetailUpdateCallback detailRightView;// 详情视图 -右
	private FivePriceInfoView fivePriceView;// 五档盘口视图
	private ColligateStockInformationView stockInformationView;// 资讯页

	/**
	 * 股票信息
	 */
    SecurityQuote stockInfo;
    /**
     * Last value given to setTabIndex, which also becomes the tick view's period.
     */
    int tabIndex = 0;

    /**
     * HANDLERS
     */
    public Handler refreshHandler = new StockDetailQuoteHandler(this);


    /**
     * One listener shared by the tick list and the information "more" link.
     */
    private View.OnClickListener clickListener = new StockDetailClickListener(this);


    /**
     * The default of 40 is always replaced by the site_item_height dimension, in pixels, in both
     * constructors.
     */
    private int itemHeight = 40;

    public StockDetailView(Context context) {
        super(context);
        itemHeight = context.getResources().getDimensionPixelSize(R.dimen.site_item_height);
    }

    public StockDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = context.getResources().getDimensionPixelSize(R.dimen.site_item_height);
    }

    /**
     * 设置盘口/明细页签
     *
     * @param view 用于查找页签视图
     */
    private void setupQuoteTabs(View view) {
        // Nothing is built while no stock is bound; pager must already be assigned, which
        // bindStock does just before each call.
        if (stockInfo == null) {
            return;
        }
        // The five-price panel becomes child 0 and is shown first, and the tick list becomes child
        // 1, matching the order of the two tabs added below.
        fivePriceView = new FivePriceInfoView(getContext());
        fivePriceView.setPriceListener(new StockDetailTradeListener(this));
        fivePriceView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT));
        tickView = new ChengjiaomingxiView(getContext());
        tickView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
        tickView.setMode((byte) 3);
        tickView.setTextSize((int) StringUtils.pxToSp(StringUtils.getDimenPixel(R.dimen.font_smaller)));
        tickView.setId(0);
        tickView.setOnClickListener(clickListener);
        // The same count of 15 is set again before each tick request in access$800.
        tickView.setVisibleCount(15);
        pager.addView(fivePriceView);
        pager.addView(tickView);
        pager.setDisplayedChild(0);
        // The tab strip is searched in the passed main view rather than in this pager, because
        // bindStock has not yet handed that view to setViews.
        HsTabView4NinePatch tabView = (HsTabView4NinePatch) view.findViewById(R.id.button_tab);
        tabView.addTab("盘口", 14, getResources().getColor(R.color.colligate_little_dim));
        tabView.addTab("明细", 14, getResources().getColor(R.color.colligate_little_dim));
        tabView.setBackgroundRes(R.drawable.pan_kou_selector, 0, R.drawable.ming_xi_selector);
        tabView.setTextColors(R.drawable.s_pankoumingxi_selectedl_bgd, 0, R.drawable.s_pankoumingxi_selectedr_bgd);
        tabView.setListener(new StockDetailSwitchRefresher(this));
        tabView.buildTabs();
    }

    /**
     * 请求成交明细数据
     */
    static void access$800(StockDetailView view) {
        // Without a bound stock no request is sent; otherwise the tick list is set back to 15 rows
        // and the reply is delivered to refreshHandler.
        if (view.stockInfo != null) {
            view.tickView.setVisibleCount(15);
            TradeRequests.requestTickDetail(view.stockInfo.getSecurity(), view.refreshHandler);
        }
    }

    /**
     * 页签改变
     */
    public final void setTabIndex(int index) {
        // The index is stored even before the tick view exists; only forwarding it as the tick
        // view's period is skipped then.
        if(tickView!=null){
            tickView.setPeriod(index);
        }
        this.tabIndex = index;
    }

    /**
     * 分时推送数据
     */
    public final void onPushData(TimeSegmentResponse packet) {
        if (stockInfo == null) {
            return;
        }

        // A packet of any other subclass still rebinds the stock on the right-hand, fenshi main
        // and chart views, but feeds no data to any chart.
        if (fenshiView != null) {
            if (packet instanceof StockTimeSharingResponse) {
                StockTimeSharingResponse resp = (StockTimeSharingResponse) packet;
                fenshiView.updateStock(stockInfo);
                fenshiView.setMinuteData(resp, stockInfo.getSecurity());

            } else if (packet instanceof LeadIndexTimeSharingReport) {
                fenshiView.updateStock(stockInfo);
                fenshiView.setKlineData((LeadIndexTimeSharingReport) packet, stockInfo.getSecurity());
            }
        }

        if (detailRightView != null) {
            detailRightView.updateStock(stockInfo);
        }

        if (fenshiMainView != null) {
            fenshiMainView.setStock(stockInfo.getSecurity());
        }

        if (fenshiChartView != null) {
            fenshiChartView.setStock(stockInfo);
            // The chart view takes the same two packet kinds as fenshiView, through its trend and
            // extended setters.
            if (packet instanceof StockTimeSharingResponse) {
                fenshiChartView.setTrendData((StockTimeSharingResponse) packet, stockInfo.getSecurity());
            } else if (packet instanceof LeadIndexTimeSharingReport) {
                fenshiChartView.setExtendedData((LeadIndexTimeSharingReport) packet, stockInfo.getSecurity());
            }
        }
    }

    /**
     * 指数详情数据
     */
    public final void onIndexDetailData(HoldingMessage hm) {
        if (stockInfo == null || hm == null) {
            return;
        }
        // Only the index layout's lower detail view takes this data; any other lower view is left
        // as it is.
        if (detailDownView != null && detailDownView instanceof ColligateIndexDetailDownView) {
            ((ColligateIndexDetailDownView) detailDownView).updateQuote(stockInfo, hm);
        }
    }

    /**
     * 分时为快照推送、K线、详情为基本行情推送
     */
    public final void onRealtimeData(RealtimeQuote quote) {
        if (stockInfo == null) {
            return;
        }

        // Sub-views missing from the current layout are null and are skipped, so one quote updates
        // whatever subset exists.
        if (fenshiView != null) {
            fenshiView.updateDetail(stockInfo, quote);
        }

        if (detailDownView != null) {
            detailDownView.updateDetail(stockInfo, quote);
        }

        if (fivePriceView != null) {
            fivePriceView.updateDetail(stockInfo, quote);
        }

        if (detailRightView != null) {
            detailRightView.updateDetail(stockInfo, quote);
        }
        if (klineView != null) {
            klineView.setLastRequest(quote);
        }
    }

    /**
     * 价量推送数据
     */
    public final void onTickData(PushMessage msg) {
        if (stockInfo == null || msg == null) {
            return;
        }
        // Only the intraday chart takes these pushes; every other view ignores them.
        if (fenshiChartView != null) {
            fenshiChartView.updateTrend(msg, stockInfo.getSecurity());
        }
    }

    /**
     * 绑定股票信息，初始化详情、分时与K线视图
     */
    public final void bindStock(final SecurityQuote stock, ColligateHeadView headView) {
        // The stock is saved first because the kind checks and view lookups below all read
        // stockInfo.
        this.stockInfo = stock;// 保存股票信息
        this.headView = headView;// 保存头部信息

        List<View> views = new ArrayList<View>();

        // 依据股票类型选择视图
        View mainView = null;// 主体视图
        if (stockInfo != null) {

        	int type = -1;
        	// Category 12288 is tested first, so those securities are split by subtype alone and
        	// never reach the id tests: a non-zero subtype gives the cultural stock kind, and zero
        	// gives the cultural index kind.
        	if(stockInfo.getSecurity().getTypeCategory() == 12288){
            	if(stockInfo.getSecurity().getSubtype() != 0){
            		type = typeCulturalStock;
            	}else {
            		type = typeCulturalIndex;
            	}
            } else if (StringUtils.isMarket1000Base(stockInfo.getSecurityId())) {// 指数
                type = typeIndex;
            } else if (StringUtils.isCulturalIndex(stockInfo.getSecurityId())) {
                type = typeCulturalIndex;
            } else if (StringUtils.isFuturesMarket(stockInfo.getSecurityId())) {// 期货
                type = typeFuture;

            } else if (StringUtils.isStock(stockInfo.getSecurityId())) {
                type = typeStock;

            }else if(StringUtils.isOtherSecurity(stockInfo.getSecurityId())){
            	type = typeOther;
            }else
            type = typeStock;
        	
            switch (type) {
                case typeStock: {
                	// Ids that pass isMarket2000 get their own stock layout, and the information
                	// section is hidden for them further down.
                	if(StringUtils.isMarket2000(stockInfo.getSecurityId())){
                		// 港股
                		mainView = inflate(getContext(), R.layout.quote_colligate_hk_stock_main_view, null);
                	}else{
                		mainView = inflate(getContext(), R.layout.quote_colligate_stock_main_view, null);// 股票
                	}
                }
                break;
                case typeIndex: {
                	// 指数
                    mainView = inflate(getContext(), R.layout.quote_colligate_index_main_view, null);
                    break;
                }
                case typeFuture: {
                	// 期货
                    mainView = inflate(getContext(), R.layout.quote_colligate_future_main_view, null);
                    break;
                }
                case typeOption:// 期权
                	mainView = inflate(getContext(), R.layout.quote_colligate_option_main_view, null);
                	break;
                case typeCulturalStock:
                	mainView = inflate(getContext(), R.layout.quote_colligate_cultural_stock_main_view, null);
                	break;
                case typeCulturalIndex:
                	mainView = inflate(getContext(), R.layout.quote_colligate_cultural_index_main_view, null);
                	break;
                // Any code without its own case falls back to the plain stock layout.
                default:
                	mainView = inflate(getContext(), R.layout.quote_colligate_stock_main_view, null);
                	break;
            }            
            
            if (mainView != null) {
                fenshiView = (ColligateFenshiView) mainView.findViewById(R.id.quote_colligate_fenshi_view);
                // Security id 9729 takes its lower detail view from a different id in the same
                // layout.
                if (stockInfo.getSecurityId() == 9729) {
                    detailDownView = (ColligateDetailUpdateCallback) mainView.findViewById(R.id.quote_colligate_detail_view_hksh);
                } else {
                    detailDownView = (ColligateDetailUpdateCallback) mainView.findViewById(R.id.quote_colligate_detail_view);
                }
                // instanceof is false for null, so this also covers a layout where the lookup
                // found nothing.
                if (detailDownView instanceof View) {
            	    ((View)detailDownView).setVisibility(View.VISIBLE);
                }
            	
                // Stock, cultural stock and other kinds get the five-price and tick panels from
                // setupQuoteTabs. Index and future kinds add a right-hand detail view. The
                // cultural index kind replaces the lower detail view and adds a right one, both
                // from its own ids.
                if (type == typeStock) {
                    pager = (ViewAnimator) mainView.findViewById(R.id.vPager);
                    setupQuoteTabs(mainView);
                    
                    // 资讯
                    if (!WinnerApplication.getInstance().getConfigManager().getBoolean("source_of_information") ||StringUtils.isMarket2000(stockInfo.getSecurityId())) {
                    	mainView.findViewById(R.id.quote_colligate_stock_xxdl_view).setVisibility(View.GONE);
                    	mainView.findViewById(R.id.quote_colligate_stock_information_view).setVisibility(View.GONE);
                    }else{
                        TextView more = (TextView) mainView.findViewById(R.id.TV_stock_information_more);
                        more.setOnClickListener(clickListener);

                        stockInformationView = (ColligateStockInformationView) mainView.findViewById(R.id.quote_colligate_stock_information_view);
                        stockInformationView.setType((byte) 0);
                        stockInformationView.setStock(stockInfo.getSecurity());
                        stockInformationView.enableHeightFit();
                        stockInformationView.enableLoading();
                    }
                    
                } else if (type == typeIndex || type == typeFuture) {// 指数，期货
                    detailRightView = (ColligateDetailUpdateCallback) mainView.findViewById(R.id.quote_colligate_right_view);
                } else if (type == typeOption) {
                	// Option panels are built by hand: the realtime detail view is child 0 and
                	// shown first, the five-price panel is child 1, and price taps go to
                	// PriceClickListener rather than to the listener used in setupQuoteTabs.
                	pager = (ViewAnimator) mainView.findViewById(R.id.vPager);
                	if(stockInfo != null){
	                	detailRightView = new ColligateOptionDetailRightView(getContext());
	                	((View) detailRightView).setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
	                            FrameLayout.LayoutParams.FILL_PARENT));
	                	fivePriceView = new FivePriceInfoView(getContext());
	                    fivePriceView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
	                            ViewGroup.LayoutParams.FILL_PARENT));
	                    fivePriceView.setId(0);
	                    fivePriceView.setPriceListener(new PriceClickListener(this));
	                    pager.addView((View) detailRightView);
	                    pager.addView(fivePriceView);
	                    pager.setDisplayedChild(0);
	                    HsTabView4NinePatch tabView = (HsTabView4NinePatch) findViewById(R.id.button_tab);
	                    tabView.addTab("实时", 14, getResources().getColor(R.color.colligate_little_dim));
	                    tabView.addTab("盘口", 14, getResources().getColor(R.color.colligate_little_dim));
	                    tabView.setBackgroundRes(R.drawable.pan_kou_selector, 0, R.drawable.ming_xi_selector);
	                    tabView.setTextColors(R.drawable.s_pankoumingxi_selectedl_bgd, 0, R.drawable.s_pankoumingxi_selectedr_bgd);
	                    tabView.setListener(new StockDetailViewSwitcher(this));
	
	                    tabView.buildTabs();
                	}
                } else if (type == typeCulturalStock) {
                	pager = (ViewAnimator) mainView.findViewById(R.id.vPager);
                	setupQuoteTabs(mainView);
                } else if (type == typeCulturalIndex) {
                	detailDownView = (ColligateDetailUpdateCallback) mainView.findViewById(R.id.quote_colligate_cultural_index_detail_down);
                	detailRightView = (ColligateDetailUpdateCallback) mainView.findViewById(R.id.quote_colligate_cultural_index_detail_right);
                } else if (type == typeOther){// 其他证券种类
                	pager = (ViewAnimator) mainView.findViewById(R.id.vPager);// 五档信息/明细
                	// 隐藏资讯
                	mainView.findViewById(R.id.quote_colligate_stock_xxdl_view).setVisibility(View.GONE);
                	setupQuoteTabs(mainView);
                }

            }// end if
        }// end if

        // 分时
        FenshiMainView mainViewTrend = new FenshiMainView(getContext());
        // The intraday page is always created and added, but it is inflated and linked to the
        // stock only when one is bound; its chart view becomes fenshiChartView.
        if (stockInfo != null) {
            mainViewTrend.inflateLayout(getContext());
            FenshiView fishiView = (FenshiView) mainViewTrend.findViewById(R.id.fenshi_view);
            fishiView.setStock(stockInfo);
            mainViewTrend.setStock(stockInfo.getSecurity());
            
            fenshiMainView =  mainViewTrend;
            fenshiChartView = fishiView;
        }

        // isCreate separates a first bind, which creates the K-line page, from a rebind, which
        // reuses that page and calls reselectPeriod after giving it the new stock.
        boolean isCreate = true;
        if (klineMainView == null) {
            klineMainView = new KlineViewMain(getContext());
        } else {
            isCreate = false;
        }
        KlineViewMain klineViewMain = klineMainView;
        // klineView is set only once a stock is bound, so onRealtimeData and updateDetail skip the
        // K-line page until then.
        if (klineViewMain != null && stockInfo != null) {
            klineViewMain.setHeadView(headView);
            klineViewMain.setStock(stockInfo);
            klineView = klineViewMain;
        }
        if (!isCreate) {
            klineMainView.reselectPeriod();
        }

        // views 含有详情、分时与K线
        views.add(mainView);
        views.add(mainViewTrend);
        views.add(klineMainView);
        setViews(views);
    }

	/**
	 * 更新详情指标数据
	 * @param hm 详情数据包
	 */
	public final void updateDetail(HoldingMessage hm) {
		// Sends the holding packet to fenshiView, both detail views and the K-line view; unlike
		// onRealtimeData, it does not reach the five-price panel.
		if ((stockInfo == null) || (hm == null))
			return;
		if (fenshiView != null) {
			fenshiView.updateQuote(stockInfo, hm);
		}
		if (detailDownView != null) {
			detailDownView.updateQuote(stockInfo, hm);
		}
		if (detailRightView != null) {
			detailRightView.updateQuote(stockInfo, hm);
		}
		if (klineView != null)
			klineView.applyKlineData(hm);
	}

}
