/*
 * Home-screen watchlist section that shows up to three of the user's saved stocks and keeps their
 * quotes current. onShow either shows a placeholder when there is no saved list or calls
 * loadSelfStocks, which rebuilds stockItems and selectedStocks from the saved keys when the stored
 * value changed and then sends a list request. Replies with function 1039 or 101 and incoming
 * pushes update stockItems. Each update goes through refreshStockViews, which posts
 * RefreshStockViewsTask to redraw the container. The push subscription lasts from onShow to
 * onHide, and getKeys supplies the selected securities.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.core.packet.FieldId;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.chart.indicator.PushMessage;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.push.PushCache;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 自选股区块
 *
 */
public final class MyStockComponent extends HomeComponent implements PushListener {
    /**
     * Holds the row views; RefreshStockViewsTask clears and refills it, so createView must run
     * before any refresh.
     */
    ViewGroup container;
    boolean loaded = false;
    /**
     * Kept index-aligned with selectedStocks by loadSelfStocks and by the 1039 reply, which onPush
     * relies on when it reads both lists at the same index.
     */
    List<SecurityQuote> stockItems = new ArrayList<SecurityQuote>();
    View.OnClickListener itemClickListener = new MyStockClickListener(this);
    /**
     * Sent unchanged with the stock list on every list request from loadSelfStocks.
     */
    public static byte[] keyBytes = new byte[] { 1, 2, 'M', '1' };
    /**
     * Last seen value of the "my_stocks" preference; a change in it makes loadSelfStocks rebuild
     * both lists.
     */
    private String lastStockKey;
    private String myStocksValue;
    private List<FieldId> selectedStocks;

    public MyStockComponent(AbstractActivity activity, Handler handler) {
        super(activity, handler);
    }

    private void refreshStockViews(List<SecurityQuote> stocks) {
        if (!mergeStocks(stocks)) {
            return;
        }
        // Android views may only be changed on the UI thread, so the redraw is posted there rather
        // than run in place.
        activity.runOnUiThread(new RefreshStockViewsTask(this, stocks));
    }

    /**
     * 更新股票序列
     * 
     * @param  stocks
     * @return boolean
     */
    private boolean mergeStocks(List<SecurityQuote> stocks) {
        // Each stockItems slot whose security name equals an incoming quote's name is replaced by
        // that quote, and the last match wins. Every caller here passes stockItems itself, so any
        // non-empty list matches its own entries and returns true. An empty or null list returns
        // false, and the old rows stay on screen.
        if (stockItems == null || stocks == null) {
            return false;
        }

        boolean refreshNeeded = false;
        int itemCount = stockItems.size();
        for (SecurityQuote quote : stocks) {
            for (int i = 0; i < itemCount; i++) {
                if (quote.getSecurityName().equals(stockItems.get(i).getSecurityName())) {
                    stockItems.set(i, quote);
                    refreshNeeded = true;
                }
            }
        }
        return refreshNeeded;
    }

    @SuppressWarnings("deprecation")
    private void logScreenSize() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager)activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);
        new StringBuilder("----").append(dm.widthPixels).append(" * ").append(dm.heightPixels);
    }

    private void loadSelfStocks() {
        WinnerApplication application = activity.getWinnerApplication();
        myStocksValue = application.getPreferences().getString("my_stocks");
        // True on the first call, and when the stored value is non-null and differs from the last
        // one. Example: last "A" and now null gives false but stores null, so the next call counts
        // as a first call again.
        boolean keyChanged = lastStockKey == null || (myStocksValue != null && !lastStockKey.equals(myStocksValue));
        lastStockKey = myStocksValue;

        if (keyChanged) {
            if (stockItems != null) {
                stockItems.clear();
            }
            if (selectedStocks != null) {
                selectedStocks.clear();
            } else {
                selectedStocks = new ArrayList<FieldId>();
            }

            String[] keys = activity.getWinnerApplication().getPreferences().getMyStockArray();
            // A null key array counts as empty, and keys that parseStockKey cannot read are
            // skipped in both lists, so the two stay the same length and order.
            for (String key : keys != null ? keys : new String[0]) {
                FieldId field = StringUtils.parseStockKey(key);
                if (field != null) {
                    selectedStocks.add(field);
                    SecurityQuote quote = new SecurityQuote();
                    quote.setSecurity(field);
                    stockItems.add(quote);
                }
            }

            refreshStockViews(stockItems);
        }
        // Sent on every call, whether or not the key changed. selectedStocks is never null here,
        // because the first call always takes the keyChanged branch.
        TradeRequests.sendRawListBytes(selectedStocks, keyBytes, handler);

    }

    public final void loadData() {
        logScreenSize();
    }

    public final void createView(ViewGroup parent) {
        helper = uiHelper.createTheme();
        LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup rootView = (ViewGroup)inflater.inflate(R.layout.home_mystock_scroll_layout, parent);
        container = (ViewGroup)rootView.findViewById(R.id.container);
    }

    /**
     * A null list is replaced by an empty one and the push is dropped. Otherwise each selected
     * security found in the push sets the price of the item at the same index and clears its
     * cached percent. Removing and adding at i keeps the order.
     */
    public void onPush(PushMessage quote) {
        if (stockItems == null) {
            stockItems = new ArrayList<SecurityQuote>();
            return;
        }
        if (stockItems.size() > 0) {
            for (int i = 0; i < selectedStocks.size(); i++) {
                FieldId field = selectedStocks.get(i);
                if (quote.loadSecurity(field)) {
                    SecurityQuote item = stockItems.get(i);
                    item.setSecurity(field);
                    item.setPrice(quote.getNewPrice());
                    item.setCachedPercent(null);

                    stockItems.remove(i);
                    stockItems.add(i, item);
                }
            }
            refreshStockViews(stockItems);
        }
    }

    public final void onMessage(ResponseEvent event) {
    	switch (event.getFunctionId()){
    	// Rebuilds the list from the reply in selectedStocks order; securities missing from the
    	// reply keep an entry that holds only the security.
    	case 1039 :
    		if (stockItems == null) {
                stockItems = new ArrayList<SecurityQuote>();
            } else if (stockItems.size() > 0) {
                stockItems.clear();
            }
            // The holding reply's name, price and quantity become the quote's code, previous close
            // and price.
            HoldingMessage message = new HoldingMessage(event.getMessageBody());

            for (FieldId field : selectedStocks) {
                if (message.selectSecurity(field)) {

                    SecurityQuote quote = new SecurityQuote();
                    quote.setSecurity(field);
                    quote.setCode(message.getName());
                    quote.setPrevClose(message.getPrice());
                    quote.setPrice(message.getQuantity());
                    quote.setCachedPercent(null);
                    stockItems.add(quote);
                } else {
                    SecurityQuote quote = new SecurityQuote();
                    quote.setSecurity(field);
                    stockItems.add(quote);
                }
            }
            refreshStockViews(stockItems);		
    		break;
    	case 101: 
          // Takes a copy of the current items, empties the list, then adds each item back in the
          // same order. Items whose security the push message holds get a new price and a cleared
          // cached percent. An empty list stays empty.
          List<SecurityQuote> previous = new ArrayList<SecurityQuote>();
    		if (stockItems == null) {
            stockItems = new ArrayList<SecurityQuote>();
          } else if (stockItems.size() > 0) {
            	  previous.addAll(stockItems);
            	  stockItems.clear();
          }
          PushMessage quote = new PushMessage(event.getMessageBody());
            for (SecurityQuote stock : previous) {
                if (quote.loadSecurity(stock.getSecurity())) {
                    stock.setPrice(quote.getNewPrice());
                    stock.setCachedPercent(null);
                }
                stockItems.add(stock);
            }
          
            refreshStockViews(stockItems);
      
    		
    		break;
    		
    	}
    }

    @SuppressWarnings("deprecation")
    public final void onShow() {

        WinnerApplication application = activity.getWinnerApplication();
        String[] myStockKeys = application.getPreferences().getMyStockArray();

        // Only a null key array shows the placeholder text. An empty array goes through
        // loadSelfStocks and yields no rows.
        if (myStockKeys == null) {
            container.removeAllViews();
            TextView tv = new TextView(activity.getApplicationContext());
            tv.setText("无自选股列表");
            tv.setTextColor(0xff56666d);
            tv.setPadding(0, 3, 0, 0);
            tv.setTextSize(25.0f);
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            container.addView(tv, lp);

            logScreenSize();
        } else {
            logScreenSize();
            this.loadSelfStocks();
        }

        // Both branches subscribe, and onHide undoes this.
        PushCache.subscribe(this);

    }

    public final void onHide() {
        PushCache.unsubscribe(this);
    }

    /**
     * Loads the saved stocks on first use, which also sends a list request, so this can return the
     * list before any reply arrives.
     */
    @Override
    public List<FieldId> getKeys() {
        if (selectedStocks == null) {
            loadSelfStocks();
        }
        return selectedStocks;
    }

}
