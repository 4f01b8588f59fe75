/*
 * Drives the home screen's horizontal strip of market index tiles, each a third of the screen
 * wide. createView inflates one tile per code in the "home_indexs" setting. onShow rebuilds
 * placeholder data for each code that parses, works out which three tiles the scroll position
 * exposes, requests quotes for those keys and subscribes to push. Snapshot responses in onMessage
 * and ticks in onPush write display text into the IndexItemData entries. refreshItemViews then
 * copies each entry onto its tile on the UI thread. Entries in itemDataList and tiles in
 * itemLayouts are matched by position, and stockList holds only the keys currently in view.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.chart.indicator.CombinedPacket;
import com.wellebex.chart.indicator.LeadIndexTimeSharingReport;
import com.wellebex.chart.indicator.PushMessage;
import com.wellebex.chart.indicator.QuoteMessage;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.chart.indicator.StockTimeSharingResponse;
import com.wellebex.quote.net.protocol.market.message.factory.MessageFactory;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.api.net.packet.quote.market.model.info.MarketInfo;
import com.wellebex.core.packet.FieldId;
import com.wellebex.quote.message.QuoteRecord;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateFenshiView;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateViewTypeConstants;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.push.PushCache;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.util.ColorUtils;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 指数模块
 */
public final class HomeIndexComponent extends HomeComponent implements
		PushListener {

    /**
     * One listener serves every tile and, in text mode, every chart; it finds the tapped index
     * through the view tag that refreshItemViews sets to the index code.
     */
    View.OnClickListener itemClickListener = new IndexItemClickListener(this);

	/**
	 * Tiles in the order of the configured codes, created in createView; position i is read
	 * alongside position i of itemDataList.
	 */
	private List<LinearLayout> itemLayouts = null;
	public int pageIndex = 0;
	ArrayList<View> itemViews = new ArrayList<View>();
	/**
	 * After createView this holds the most recently inflated tile, which is the one loadData
	 * resizes.
	 */
	private LinearLayout itemLayout;
	HorizontalScrollView scrollView;
	/**
	 * Display state for each parsed code, rebuilt with placeholders in onShow and filled in by
	 * onMessage and onPush.
	 */
	List<IndexItemData> itemDataList = new ArrayList<IndexItemData>();
	boolean loaded = false;
	/**
	 * Codes split on commas from the "home_indexs" setting; HomeScrollSettleTask also reads them
	 * to pick the visible window.
	 */
	String[] indexCodes;
	boolean textMode;

	public HomeIndexComponent(AbstractActivity activity, Handler handler) {
		super(activity, handler);
	}
	
	/**
	 * Keys of the up to three tiles in view; onShow and HomeScrollSettleTask rebuild it, quote
	 * requests send it, and getKeys returns it.
	 */
	List<FieldId> stockList;
	
	private int normalColor = 0xFF666666;
	private int riseColor = 0xFF0FBF7B;
	private int fallColor = 0xFFE61624;
	
	/**
	 * Translates a color from ColorUtils.calcColor into this strip's palette: the two literal
	 * values compared below become riseColor and fallColor, and any other value falls back to
	 * normalColor.
	 */
	private int mapColor(int color) {
		if (color == -15212288) {
			return riseColor;
		} else if (color == -59625) {
			return fallColor;
		} else {
			return normalColor;
		}
	}

	private void initLists() {
		stockList = new ArrayList<FieldId>();
	
		itemDataList = new ArrayList<IndexItemData>();
	}
	
	/**
	 * Resets both lists and sizes the last-created tile to a third of the screen width with
	 * wrapped height; itemLayout is only set by createView, so that must run first.
	 */
	@Override
	public void loadData() {
		initLists();
		itemLayout.setLayoutParams(new LinearLayout.LayoutParams(
				SplashActivity.screenWidth / 3, LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	@Override
	public void createView(ViewGroup parentView) {
		
		// The theme built here supplies helper.textColor and helper.moneyColor, used for names and
		// amounts in onShow and onMessage.
		helper = uiHelper.createTheme();
		
		LayoutInflater factory = (LayoutInflater) activity
				.getApplicationContext().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
		// With parentView as root the inflated layout is attached to it and the parent itself is
		// returned, so the parent must be a LinearLayout, and the strip's container and scroll
		// view are looked up inside it.
		LinearLayout dapanLayout = (LinearLayout) factory.inflate(
				R.layout.home_index_full_layout, parentView);
		LinearLayout vfLayout = (LinearLayout) dapanLayout
				.findViewById(R.id.home_index_vf);
		
		// Covers createView running before loadData, so that onShow finds a non-null stockList.
		if (stockList == null) initLists();
		
		textMode = WinnerApplication.getInstance().getConfigManager().getInt("home_index_show_mode") == 0;
		textMode = false;
		
		int layout = textMode ? R.layout.home_index_item_text : R.layout.home_index_item_without_fenshi;
		
		// 读取指数配置
		indexCodes = activity.getWinnerApplication().getConfigManager()
				.getString("home_indexs").split(",");

		// 初始化指数
		for (int i = 0; i < indexCodes.length; i++) {
			// Inflated with no parent, so the layout params set below decide the size.
			itemLayout = (LinearLayout) factory.inflate(layout, null);
			
			if (textMode) {
				ColligateFenshiView fenshiView = (ColligateFenshiView) itemLayout.findViewById(R.id.quote_colligate_fenshi_view);
				if (textMode) fenshiView.setTheme(ColligateViewTypeConstants.TYPE_SECOND);
				fenshiView.disablePriceLabels();
				fenshiView.setOnClickListener(itemClickListener);
				fenshiView.setFocusableInTouchMode(false);
				fenshiView.hideVolume();
			} else {
				vfLayout.setPadding(vfLayout.getPaddingLeft(), vfLayout.getPaddingTop() + 1, vfLayout.getPaddingRight(), vfLayout.getPaddingBottom());
			}
			
			itemLayout.setOnClickListener(itemClickListener);
			itemLayout.setFocusableInTouchMode(false);
			// Each tile takes a third of the screen width, so three are visible at once; the
			// offset math in onShow and HomeScrollSettleTask depends on this width.
			itemLayout.setLayoutParams(new LinearLayout.LayoutParams(
					SplashActivity.screenWidth / 3,
					LinearLayout.LayoutParams.MATCH_PARENT));
			vfLayout.addView(itemLayout);
			if (itemLayouts == null) {
				itemLayouts = new ArrayList<LinearLayout>();
			}
			itemLayouts.add(itemLayout);
		}
		scrollView = 
				(HorizontalScrollView) dapanLayout
				.findViewById(R.id.home_index_hs);
		// When the finger lifts, the touch listener schedules HomeScrollSettleTask, which re-picks
		// the visible keys.
		scrollView.setOnTouchListener(new HomeScrollTouchListener(this));
	}

	/**
	 * Passed unchanged with every index list request, both here and from HomeScrollSettleTask.
	 */
	public static byte[] keyBytes = new byte[]{1,2,77,49,51};
	
	/**
	 * Applies each tick that covers a key in view. It divides the raw price by the market scale,
	 * so raw 3250000 with scale 1000 gives 3250.0. It then rebuilds the tile's text against its
	 * stored prevClose, forwards the tick to the tile's chart and redraws the tiles.
	 */
	@Override
	public void onPush(PushMessage pushMessage) {
		
		// Used as the divisor when StockInfoMessage has no market info for the key's type.
		float basePrice = 1000;
		for (int i = 0; i < stockList.size(); ++i) {
			FieldId id = stockList.get(i);
			if (pushMessage.hasRecord(id)) {
				
				QuoteRecord record = pushMessage.findItem(id);
				
				float tickPrice = record.getBody().getNewPrice();
				float tickVolume = record.getBody().getTotalVolume();
				StockInfoMessage.getInstance();
                MarketInfo info = StockInfoMessage.infoById(id.getType());
                if (info != null) {
                	basePrice = info.scale;
				}
                
                tickPrice = tickPrice / basePrice;
                
                for (int j = 0; j < itemDataList.size(); ++j) {
                	// Tiles are matched by code name; a tick for a key with no matching entry
                	// changes no text but still triggers a redraw.
                	if (itemDataList.get(j).code.equals(id.getName())) {
                		itemDataList.get(j).textColor = mapColor(ColorUtils.calcColor(tickPrice, itemDataList.get(j).prevClose));
						// Volumes of keys whose index is 0 and whose type category is 0x1000 are
						// multiplied by 100 before formatting; all others are shown as received.
						int factor = (id.getIndex()==0&&id.getTypeCategory() == 0x1000) ? 100 : 1;
                		itemDataList.get(j).moneyText = StringUtils.formatNumberDecimals("" + tickVolume*factor, 2);
                		itemDataList.get(j).priceText = StockInfoMessage.formatFor(id).format(tickPrice);
                		itemDataList.get(j).changeText = StringUtils.formatDiff(id, tickPrice, itemDataList.get(j).prevClose);
                		itemDataList.get(j).percentText = StringUtils.getChangeRatePercent(tickPrice, itemDataList.get(j).prevClose);
                		
                		// The chart is taken from the tile at the same position as the data entry,
                		// so itemLayouts and itemDataList must stay in the same order.
                		ColligateFenshiView chart = (ColligateFenshiView) itemLayouts
        						.get(j).findViewById(
        								R.id.quote_colligate_fenshi_view);
        				SecurityQuote quote = new SecurityQuote();
        				quote.setPrevClose(itemDataList.get(j).prevClose);
        				quote.setPrice(tickPrice);
        				quote.setSecurity(id);
        				// When the tile has no chart view, only its text is updated.
        				if (chart != null){
        					if (textMode) chart.setTheme(ColligateViewTypeConstants.TYPE_SECOND);
	        				chart.postTick(pushMessage, id);
	        				chart.updateStock(quote);
	        				chart.postInvalidate();
        				}
                	}
				}
                // Runs once per matched key and redraws every tile each time.
                refreshItemViews();
			}
		}
	}

	/**
	 * Only function id 36862 is handled. Its body is a combined packet whose items are decoded one
	 * by one with MessageFactory and dispatched by type. A HoldingMessage fills in name, prevClose
	 * and the first price for each visible key it selects. Time-sharing and lead-index reports
	 * update the price text and feed minute or kline data to the matching chart.
	 */
	@Override
	public void onMessage(ResponseEvent message) {
		switch (message.getFunctionId()) {
		case 36862:
			CombinedPacket packet = new CombinedPacket(message.getMessageBody());
			// A packet with no items is ignored.
			if (packet.getItems() != null) {
				int count = packet.getItemCount();
				
				for (int i = 0; i < count; ++i) {
					byte[] itemBytes = packet.getItemBytes(i);
					QuoteMessage msg = MessageFactory.create(itemBytes);
					
					if (msg instanceof HoldingMessage) {
						HoldingMessage holding = (HoldingMessage) msg;
						for (int j = 0; j < stockList.size(); ++j) {
							FieldId fieldId = stockList.get(j);
							// Only keys the message selects are updated.
							if (holding.selectSecurity(fieldId)) {
								
								for (int k = 0; k < itemDataList.size(); ++k) {
			                    	if (itemDataList.get(k).code.equals(fieldId.getName())) {
			                    		itemDataList.get(k).name = holding.getName();
			                    		// getPrice() becomes the reference close and getQuantity()
			                    		// is used as the current price in every text below, so a
			                    		// tile's change and percent are measured from the former.
			                    		itemDataList.get(k).prevClose = holding.getPrice();
			                    		// Marks the entry as having a snapshot, which lets
			                    		// HomeScrollSettleTask skip a new request when every
			                    		// visible entry is already loaded.
			                    		itemDataList.get(k).loaded = true;
			                    		itemDataList.get(k).nameColor = helper.textColor;
			                    		itemDataList.get(k).moneyColor = helper.moneyColor;
			                    		int factor = (fieldId.getIndex()==0&&fieldId.getTypeCategory() == 0x1000) ? 100 : 1;
			                    		itemDataList.get(k).moneyText = StringUtils.formatNumberDecimals(String.valueOf(holding.getFrozenQty()*factor), 2);
			                    		itemDataList.get(k).textColor = mapColor(ColorUtils.calcColor(holding.getQuantity(), holding.getPrice()));
			                    		itemDataList.get(k).priceText = StockInfoMessage.formatFor(fieldId).format(holding.getQuantity());
			                    		itemDataList.get(k).changeText = StringUtils.formatDiff(fieldId, holding.getQuantity(), holding.getPrice());
			                    		itemDataList.get(k).percentText = StringUtils.getChangeRatePercent(holding.getQuantity(), holding.getPrice());
			                    	}
			                    }
								
								refreshItemViews();
							}
						}
					} else if (msg instanceof StockTimeSharingResponse) {
                        StockTimeSharingResponse timeSharing = (StockTimeSharingResponse) msg;
                        
                        for (int j = 0; j < itemDataList.size(); ++j) {
                        	
                        	if (itemDataList.get(j).code.equals(timeSharing.getRecord().getName())) {
                        		ColligateFenshiView chart = (ColligateFenshiView) itemLayouts
                						.get(j).findViewById(
                								R.id.quote_colligate_fenshi_view);
                				SecurityQuote quote = new SecurityQuote();
                				quote.setPrevClose(itemDataList.get(j).prevClose);
                				quote.setPrice(timeSharing.getCurrentPrice());
                				quote.setSecurity(timeSharing.getRecord());
                				
                				itemDataList.get(j).textColor = mapColor(ColorUtils.calcColor(timeSharing.getCurrentPrice(), itemDataList.get(j).prevClose));
                				int factor = (timeSharing.getRecord().getIndex()==0&&timeSharing.getRecord().getTypeCategory() == 0x1000) ? 100 : 1;
                				// getVolume2() supplies the amount, with the same factor-of-100
                				// rule as onPush.
                				itemDataList.get(j).moneyText = StringUtils.formatNumberDecimals("" + timeSharing.getVolume2()*factor, 2);
                				itemDataList.get(j).priceText = StockInfoMessage.formatFor(timeSharing.getRecord()).format(timeSharing.getCurrentPrice());
                        		itemDataList.get(j).changeText = StringUtils.formatDiff(timeSharing.getRecord(), timeSharing.getCurrentPrice(), itemDataList.get(j).prevClose);
                        		itemDataList.get(j).percentText = StringUtils.getChangeRatePercent(timeSharing.getCurrentPrice(), itemDataList.get(j).prevClose);
                				if (chart != null){
                					if (textMode) chart.setTheme(ColligateViewTypeConstants.TYPE_SECOND);
    	            				chart.setMinuteData(timeSharing, timeSharing.getRecord());
    	            				chart.updateStock(quote);
    	            				chart.postInvalidate();
                				}
                				
                				refreshItemViews();
                        	}
                        }
                	} else if (msg instanceof LeadIndexTimeSharingReport) {
                        LeadIndexTimeSharingReport leadIndex = (LeadIndexTimeSharingReport) msg;
                        
                        for (int j = 0; j < itemDataList.size(); ++j) {
                        	
                        	if (itemDataList.get(j).code.equals(leadIndex.getRecord().getName())) {
                        		ColligateFenshiView chart = (ColligateFenshiView) itemLayouts
                						.get(j).findViewById(
                								R.id.quote_colligate_fenshi_view);
                				SecurityQuote quote = new SecurityQuote();
                				quote.setPrevClose(itemDataList.get(j).prevClose);
                				quote.setPrice(leadIndex.getCurrentPrice());
                				quote.setSecurity(leadIndex.getRecord());
                				
                				itemDataList.get(j).textColor = mapColor(ColorUtils.calcColor(leadIndex.getCurrentPrice(), itemDataList.get(j).prevClose));
                				int factor = (leadIndex.getRecord().getIndex()==0&&leadIndex.getRecord().getTypeCategory() == 0x1000) ? 100 : 1;
                				itemDataList.get(j).moneyText = StringUtils.formatNumberDecimals("" + leadIndex.getVolume2()*factor, 2);
                				itemDataList.get(j).priceText = StockInfoMessage.formatFor(leadIndex.getRecord()).format(leadIndex.getCurrentPrice());
                        		itemDataList.get(j).changeText = StringUtils.formatDiff(leadIndex.getRecord(), leadIndex.getCurrentPrice(), itemDataList.get(j).prevClose);
                        		itemDataList.get(j).percentText = StringUtils.getChangeRatePercent(leadIndex.getCurrentPrice(), itemDataList.get(j).prevClose);
                				if (chart != null){
                					if (textMode) chart.setTheme(ColligateViewTypeConstants.TYPE_SECOND);
    	            				chart.setKlineData(leadIndex, leadIndex.getRecord());
    	            				chart.updateStock(quote);
    	            				chart.postInvalidate();
                				}
                				
                				refreshItemViews();
                        	}
                        }
                	}
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Rereads the setting so that a changed code list takes effect each time the strip is shown,
	 * then requests and subscribes only for the window in view.
	 */
	@Override
	public void onShow() {

		// 重新读取设置
		indexCodes = activity.getWinnerApplication().getConfigManager()
				.getString("home_indexs").split(",");
		// Entries are rebuilt from scratch, so every tile shows placeholders and loaded stays
		// false until the next snapshot arrives.
		itemDataList.clear();
		
		for (int i = 0; i < indexCodes.length; ++i) {
			FieldId field = StringUtils.parseStockKey(indexCodes[i]);
			// Codes that parseStockKey cannot turn into a key get no entry.
			if (field != null){
				IndexItemData itemData = new IndexItemData();
				itemData.code = "--";
				itemData.name = "--";
				itemData.nameColor = helper.textColor;
				itemData.moneyText = "--";
				itemData.moneyColor = helper.moneyColor;
				// -1 is opaque white as an ARGB color int.
				itemData.textColor = -1;
				itemData.priceText = "--";
				itemData.changeText = "--";
				itemData.percentText = "--";
				itemData.loaded = false;
				itemData.code = field.getName();
				itemDataList.add(itemData);
			}
		}
		
		int x = 0; 
		// Before createView the offset counts as 0, so the first three codes are used.
		if (scrollView != null) x = scrollView.getScrollX();
		
		// Whole-item offset. With screenWidth 1080, each item is 360. scrollX 720 gives index 2,
		// so codes 2, 3 and 4 are used. Positions past the last code are skipped.
		if (x % (SplashActivity.screenWidth / 3) == 0) {
			int index = x / (SplashActivity.screenWidth / 3);
			stockList.clear();
			for (int k = index; k < index + 3 && k < indexCodes.length; k++) {
				stockList.add(StringUtils.parseStockKey(indexCodes[k]));
			}
		} else {
			// Off a tile boundary the fractional position is truncated: scrollX 500 with tile
			// width 360 gives 1.39, so codes 1, 2 and 3 are used.
			double pos = x / (SplashActivity.screenWidth / 3d);
			stockList.clear();
			for (int k = (int) pos; k < (int) pos + 3 && k < indexCodes.length; k++) {
				stockList.add(StringUtils.parseStockKey(indexCodes[k]));
			}
		}
		
		// 查询指数行情
		TradeRequests.sendListWithBytes(stockList, keyBytes, handler);
		
		// push
		PushCache.subscribe(this);
	}

	@Override
	public void onHide() {
		PushCache.unsubscribe(this);
	}

	/**
	 * Copies each data entry onto the tile at the same position. It tags the tile and its chart
	 * with the code for the click listener, looks up the text views, and posts an IndexItemUpdater
	 * so the views change on the UI thread even when called from network or push callbacks.
	 */
	public void refreshItemViews() {
		for (int i = 0; i < itemDataList.size(); i++) {
			// An exception on one tile, such as itemLayouts holding fewer tiles than there are
			// entries, is printed and the loop goes on with the next entry.
			try {
				LinearLayout itemLayout = itemLayouts.get(i);
				final IndexItemData itemData = itemDataList.get(i);

				// A missing tile ends the whole loop, leaving later tiles unchanged.
				if (itemLayout == null) {
					return;
				}
				
				ColligateFenshiView chart = (ColligateFenshiView) itemLayout
						.findViewById(R.id.quote_colligate_fenshi_view);
				if (chart != null){
					if (textMode) chart.setTheme(ColligateViewTypeConstants.TYPE_SECOND);
					chart.setTag(itemDataList.get(i).code);
				}
				
				itemLayout.setTag(itemDataList.get(i).code);
								  
								  final TextView codeView = (TextView) itemLayout
										  .findViewById(R.id.TV_home_index_name);
				final TextView moneyView = (TextView) itemLayout
						.findViewById(R.id.TV_home_index_money);
				
				itemLayout.findViewById(R.id.TV_home_index_icon);
				final TextView priceView = (TextView) itemLayout
						.findViewById(R.id.TV_home_index_price);
				final TextView topChangeView = (TextView) itemLayout
						.findViewById(R.id.TV_home_index_updown);
				final TextView bottomChangeView = (TextView) itemLayout
						.findViewById(R.id.TV_home_index_updownprecent);

				// The updater holds this entry object, so it shows the entry's values as they are
				// when it runs on the UI thread, not when it was posted.
				activity.runOnUiThread(new IndexItemUpdater(this, codeView, itemData, moneyView, priceView, bottomChangeView, topChangeView));
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns the live list of visible keys rather than a copy, so callers see later rebuilds.
	 */
	@Override
	public List<FieldId> getKeys() {
		return stockList;
	}
}
