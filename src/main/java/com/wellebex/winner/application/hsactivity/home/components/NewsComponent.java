/*
 * Tabbed home-screen section whose tabs come from the "home_info_no" config. Depending on its
 * type, each tab shows a stock list, a button grid, an AEStyle panel, a message list or an info
 * list. loadData parses the config and builds the tabs, and updateTabView switches the visible
 * view for currentTab. For the stock tab, requestStockList asks the list view for data,
 * StockListCallback stores the result, onMessage applies quote replies to stockItems and onPush
 * hands pushes to StockQuoteUpdater. Each change is redrawn through tasks posted to the UI thread.
 * createView must run before loadData, and the push subscription is held only once the stock tab
 * has been shown.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.wellebex.core.packet.FieldId;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.sdk.common.message.packet.push.PushMessageListRequest;
import com.wellebex.chart.indicator.CombinedPacket;
import com.wellebex.chart.indicator.PushMessage;
import com.wellebex.chart.indicator.QuoteMessage;
import com.wellebex.quote.net.protocol.market.message.factory.MessageFactory;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.base.adapter.StockViewAdapter;
import com.wellebex.winner.application.widget.AEStyle;
import com.wellebex.winner.application.widget.HomeMessageListView;
import com.wellebex.winner.application.widget.HsTabView4NinePatch;
import com.wellebex.winner.application.widget.IndexStockListView;
import com.wellebex.winner.application.widget.InfoSerialsListView;
import com.wellebex.winner.application.widget.OnNinePatchTabListener;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.push.PushCache;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.util.ColorUtils;
import com.wellebex.winner.util.StringUtils;

import java.util.List;

public final class NewsComponent extends HomeComponent implements PushListener {

    /**
     * Index of the tab whose type is "8", or -1 until loadData finds one; it decides when the
     * stock list is requested.
     */
    private int stockTabIndex;
    /**
     * Index of the tab whose type is "11", or -1; while it is -1, message replies are ignored and
     * onShow sends no message request.
     */
    int messageTabIndex;

    /**
     * Stock ids returned by getKeys for the push subscription. StockListCallback sets them, and
     * getKeys reads them again from stockList.
     */
    List<FieldId> cachedStocks;

    int currentTab = 0;
    /**
     * Set once the stock tab has been shown; until then onShow and onHide leave the push
     * subscription alone.
     */
    private boolean registered = false;
    private OnNinePatchTabListener dataCallback;

    /**
     * Id of the latest stock list request; 1039 replies carrying another non-zero id are ignored.
     */
    public int requestSerial = 0;

    List<SecurityQuote> stockItems;

    /**
     * Tab标签
     */
    String[][] tabConfig;
    
    HsTabView4NinePatch tabView;

    public int defaultPage = 1;

    public NewsComponent(AbstractActivity activity, Handler handler) {
        super(activity, handler);
        needRefresh = true;
        cachedStocks = null;
        stockTabIndex = -1;
        messageTabIndex = -1;
        itemClickListener = new HomeItemClickListener(this);
        dataCallback = new TabSelectListener(this);
    }

    public final void loadData() {

        // Entries are comma-separated "label-type" pairs, so "Stocks-8,News-3" becomes
        // [[Stocks,8],[News,3]]. Each entry needs a dash, since index 1 is read.
        String info = activity.getWinnerApplication().getConfigManager().getConfig("home_info_no");
        if (info == null || info.length() == 0) {
            return;
        }

        String[] infoTypes = info.split(",");
        String[][] parts = new String[infoTypes.length][];

        for (int i = 0; i < parts.length; i++) {
            parts[i] = infoTypes[i].split("-");
        }

        // On the first call the parsed config is taken as it is. Later calls rebuild only when the
        // entry count or some type differs, so a change to labels alone returns early. A current
        // tab past the new end is reset to 0.
        if (tabConfig == null) {
            tabConfig = parts;
            updateTabView();
        } else {
            boolean changed = tabConfig.length != parts.length;
            if (tabConfig != null) {
                for (int i = 0; !changed && i < tabConfig.length; i++) {
                    if (!tabConfig[i][1].equals(parts[i][1])) {
                        changed = true;
                        break;
                    }
                }
            }
            if (!changed) {
                return;
            }
            tabConfig = parts;
            if (currentTab >= tabConfig.length) {
                currentTab = 0;
            }
            updateTabView();
        }

        // 加载Tab
        tabView.setListener(dataCallback);

        // tabNormalColor is read in createView, so createView must have run first.
        for (int i = 0; i < tabConfig.length; i++) {
            tabView.addTab(tabConfig[i][0], StringUtils.pxToSp(StringUtils.getDimenPixel(R.dimen.font_small)), tabNormalColor);
        }
        tabView.setActiveTextColor(ColorUtils.getColor(R.color.pressed_btn_color));
        tabView.buildTabs();

        // The last tab with a matching type wins. On the very first call both indexes are still -1
        // while updateTabView runs above, so no stock request is sent from that path.
        for (int i = 0; i < tabConfig.length; i++) {
            if (tabConfig[i][1].equals(stockTypeKey)) {
                this.stockTabIndex = i;
            } else if (tabConfig[i][1].equals(infoTypeKey)) {				
            } else if (tabConfig[i][1].equals(messageTypeKey)) {
            	this.messageTabIndex = i;
            }
        }
    }

    private int tabNormalColor;
    IndexStockListView stockList;
    InfoSerialsListView infoList;
    HomeMessageListView messageList;
    StockViewAdapter<HomeMyStockView> stockAdapter;

    /**
     * Type codes found in the config: "8" is the stock list, "9" is the button grid shown inside
     * the stock list view, "10" is the AEStyle panel and "11" is the message list. Any other type
     * is loaded into the info list by its own code.
     */
    private final String stockTypeKey = "8";
    private final String infoTypeKey = "9";
    private final String pinganTypeKey = "10";
    private final String messageTypeKey = "11";
    AEStyle pinganStyle;
    
    /**
     * Detaches all three list adapters first, then shows the one view that fits the current tab's
     * type and hides the rest. The stock type also sets registered, and it requests the list only
     * when the current tab is the known stock tab.
     */
    final void updateTabView() {
    	stockList.setAdapter(null);
    	infoList.setAdapter(null);
    	messageList.setAdapter(null);
        if (tabConfig == null || tabConfig.length == 0) {
            return;
        }
        String infoType = tabConfig[currentTab][1];

        if (infoType.equals(pinganTypeKey)) {
        	pinganStyle.setVisibility(View.VISIBLE);
        	infoList.setVisibility(View.GONE);
        	stockList.setVisibility(View.GONE);
        	messageList.setVisibility(View.GONE);
        } else if (infoType.equals(stockTypeKey)) {
            stockList.setDividerHeight(1);
            pinganStyle.setVisibility(View.GONE);
            infoList.setVisibility(View.GONE);
            stockList.setVisibility(View.VISIBLE);
            messageList.setVisibility(View.GONE);
            registered = true;
            if (this.stockTabIndex != -1 && this.currentTab == this.stockTabIndex)
            {
            	this.requestStockList();
            }
        } else if (infoType.equals(infoTypeKey)) {
            // Type "9" puts the grid adapter into stockList, so that list is the one made visible.
            loadInfoAdapter();
            stockList.setDividerHeight(0);
            pinganStyle.setVisibility(View.GONE);
            infoList.setVisibility(View.GONE);
            stockList.setVisibility(View.VISIBLE);
            messageList.setVisibility(View.GONE);
        } else if (messageTypeKey.equals(infoType)){
        	stockList.setVisibility(View.GONE);
        	pinganStyle.setVisibility(View.GONE);
        	infoList.setVisibility(View.GONE);
        	messageList.setVisibility(View.VISIBLE);
        	messageList.setDividerHeight(1);
        	messageList.showLoading();
        } else {
            infoList.setVisibility(View.VISIBLE);
            stockList.setVisibility(View.GONE);
            pinganStyle.setVisibility(View.GONE);
            infoList.loadInfo(infoType);
            infoList.setDividerHeight(1);
            messageList.setVisibility(View.GONE);
        }
    }

    /**
     * Installs a new grid adapter when stockList has none or is tagged "yes", then tags it "no".
     * Because updateTabView has just detached the adapter, a call from there always installs a
     * fresh one. Tabs of any other type are left as they are.
     */
    final void loadInfoAdapter() {
        String infoType = tabConfig[currentTab][1];
        if (!infoType.equals(infoTypeKey)) {
            return;
        }
        if (stockList.getAdapter() == null || stockList.getTag().equals("yes")) {
            stockList.setTag("no");
            ButtonGridAdapter2 adapter = new ButtonGridAdapter2(activity);
            stockList.setAdapter(adapter);
        }
    }

    /**
     * Binds the current stock items to the stock list of the active tab.
     */
    final void reloadStockAdapter() {
        if (tabConfig == null) {
            return;
        }
        String infoType = tabConfig[currentTab][1];
        if (infoType.equals(stockTypeKey)) {
            HomeMyStockView.colorEnabled = false;
            if (stockAdapter == null) {
                stockAdapter = new StockViewAdapter<HomeMyStockView>(activity, HomeMyStockView.class);
            }
            // The adapter is created once and kept across calls, and it gets the current items
            // here; a null list detaches it. If the list has an adapter attached and is not tagged
            // "yes", the adapter is only notified; otherwise it is attached again and the tag is
            // set to "no".
            stockAdapter.setItems(stockItems);
            if (stockItems == null) {
                stockList.setAdapter(null);
                return;
            }
            if (stockList.getAdapter() != null && !stockList.getTag().equals("yes")) {
                stockAdapter.notifyDataSetChanged();
            } else {
                stockList.setTag("no");
                stockList.setAdapter(stockAdapter);
            }
        } else if (infoType.equals(infoTypeKey)) {
            loadInfoAdapter();
        }
    }

    /**
     * Inflates with attach set to true, then wires up the three lists, the AEStyle panel and the
     * tab view. loadData and updateTabView use every one of these fields, and tabNormalColor is
     * also set here.
     */
    public final void createView(ViewGroup parent) {
        helper = uiHelper.createTheme();
        LayoutInflater inflater = LayoutInflater.from(activity);
        LinearLayout rootView;
        rootView = (LinearLayout)inflater.inflate(R.layout.home_news_layout, parent, true);

        stockList = (IndexStockListView)rootView.findViewById(R.id.list);
        stockList.getLayoutParams();
        infoList = (InfoSerialsListView)rootView.findViewById(R.id.infolist);
        infoList.getLayoutParams();
        stockList.setTextFilterEnabled(false);
        stockList.requestFocus();
        stockList.requestFocusFromTouch();
        stockList.setPadding(0, 0, 0, 0);
        infoList.setPadding(0, 0, 0, 0);
        stockList.setOnItemClickListener(itemClickListener);
        stockList.setStockAdapter(new StockListCallback(this));
        messageList = (HomeMessageListView) rootView.findViewById(R.id.message_list);
        messageList.getLayoutParams();
        messageList.setPadding(0, 0, 0, 0);
        pinganStyle = (AEStyle) rootView.findViewById(R.id.pingan);
        tabView = (HsTabView4NinePatch)rootView.findViewById(R.id.tabview);
        tabView.useDefaultSeparator();
        tabView.setBackgroundRes(
        		R.drawable.tabview_selector_left, R.drawable.tabview_selector_middle, R.drawable.tabview_selector_right);
        tabView.setTextColors(R.drawable.s_home_tab_l_highlighted, R.drawable.s_home_tab_c_highlighted, R.drawable.s_home_tab_r_highlighted);
        tabNormalColor = parent.getResources().getColor(R.color.tab_normal_btn_color);
    }

    protected boolean needRefresh;

    public void onPush(PushMessage message) {
        // The push is applied on the UI thread through StockQuoteUpdater.
        activity.runOnUiThread(new StockQuoteUpdater(this, message));
    }

    AdapterView.OnItemClickListener itemClickListener;

    public final void onMessage(ResponseEvent event) {
    	// A return code of 1 shows the server's error text and skips all further handling.
    	if(event.getReturnCode()==1){
    		StringUtils.showToast(event.getErrorInfo());
    		return;
    	}
        int echoNo = event.getRequestId();
        switch (event.getFunctionId()) {

        case 730003:
            // This is the message list reply, ignored when no tab has type "11". pinganDataLoaded
            // becomes true only when there is at least one record, and the refresh is posted to
            // the UI thread.
            if (this.messageTabIndex == -1)
            {
                break;
            }
            //消息列表查询
            PushMessageListRequest request = new PushMessageListRequest(event.getMessageBody());
            pinganDataLoaded = request.getRecordCount() <= 0 ? false : true;
            activity.runOnUiThread(new StockRefreshTask(this));
            break;
        case 36862:
            // A combined packet carries several quote messages. Each HoldingMessage updates every
            // stock item whose security it selects and posts a reload. A null stockItems ends the
            // whole handler.
            CombinedPacket p = new CombinedPacket(event.getMessageBody());
            if (p.getItems() != null) {
            	int dataSet = p.getItemCount();
                for (int i = 0; i < dataSet; i++) {
                    QuoteMessage msg = MessageFactory.create(p.getItemBytes(i));
                    if (msg instanceof HoldingMessage) {
                        HoldingMessage hmsg = (HoldingMessage) msg;
                        if (stockItems == null) {
                            return;
                        }
                        for (SecurityQuote stock : stockItems) {
                            if (hmsg.selectSecurity(stock.getSecurity())) {
                                stock.setCode(hmsg.getName());
                                stock.setPrevClose(hmsg.getPrice());
                                stock.setPrice(hmsg.getQuantity());
                                stock.setCachedPercent(null);
                            }
                        }
                        notifyDataChanged();
                    }
                }
            }
            break;
        case 1039:
            // Only the reply to the latest request, or a reply with id 0, is applied. Example:
            // with requestSerial 7, ids 7 and 0 are accepted and 5 is dropped.
            if (requestSerial != echoNo && echoNo != 0) {
                break;
            }
            if (event.getMessageBody() == null) {
                return;
            }
            HoldingMessage holdingMessage = new HoldingMessage(event.getMessageBody());
            if (stockItems == null) {
                return;
            }
            for (SecurityQuote stock : stockItems) {
                if (holdingMessage.selectSecurity(stock.getSecurity())) {
                    stock.setCode(holdingMessage.getName());
                    stock.setPrevClose(holdingMessage.getPrice());
                    stock.setPrice(holdingMessage.getQuantity());
                    stock.setCachedPercent(null);
                }
            }
            notifyDataChanged();
            break;
        }
    }

    /**
     * Static, so one flag is shared by every NewsComponent and kept across show cycles; it is set
     * from the 730003 reply.
     */
    public static boolean pinganDataLoaded = false;
    
    public final void onShow() {
        // When a message tab exists, the indicator is shown once data has arrived; otherwise the
        // message list is requested for the saved user telephone.
        if(this.messageTabIndex != -1){
        	if(pinganDataLoaded){
        		tabView.showIndicator(messageTabIndex);
        	}else{
        		TradeRequests.sendRawPushRequest(WinnerApplication.getInstance().getPreferences().getUserTelephone(), 1, 20, handler);
        	}
        }
        // The stock list is requested again whenever the stock tab is current; otherwise a visible
        // info list is reloaded.
        if (this.stockTabIndex != -1 && this.currentTab == this.stockTabIndex)
        {
        	this.requestStockList();
        }else if (this.infoList.getVisibility() == View.VISIBLE){
        	this.infoList.reload();
        }
        if (registered) {
            PushCache.subscribe(this);
        }
    }

    private void requestStockList() {
        // The 1039 filter in onMessage compares against this serial, and StockListCallback later
        // overwrites it with the result's id.
        requestSerial = stockList.initList(handler);
        notifyDataChanged();
    }

    final void notifyDataChanged() {
        // Posting ReloadTask lets callers on any thread ask for a redraw.
        activity.runOnUiThread(new ReloadTask(this));
    }

    public final void onHide() {
        if (registered) {
            PushCache.unsubscribe(this);
        }
    }
    
    @Override
    public List<FieldId> getKeys() {
    	// Whenever a stock tab exists, the codes are read again from stockList; otherwise the
    	// first cached value, which may be null, is reused.
    	if((cachedStocks == null) || (this.stockTabIndex != -1)){
    		this.cachedStocks = this.stockList.getStockCodes();
    	}
    	return this.cachedStocks;
    }
}
