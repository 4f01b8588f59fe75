/*
 * Shows the combined-info screen for currentStock: a head view, a detail view bound to that head
 * view, and a bottom menu. requestData builds a field list from the security's type and sends a
 * time-sharing request whose reply goes to handler. onResume requests data and then subscribes to
 * pushes, and onPause unsubscribes first. Moving to the next or previous stock goes through
 * setCurrentStock, which saves history, rebinds every view and requests again. onPush applies a
 * matching record to the price and forwards it to the head and detail views.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.wellebex.core.packet.FieldId;
import com.wellebex.quote.message.QuoteRecord;
import com.wellebex.chart.indicator.PushMessage;
import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.api.net.packet.quote.market.model.info.MarketInfo;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.application.hsactivity.quote.base.items.BottomMenuView;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateHeadView;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.push.PushCache;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 综合信息界面
 * 
 */
public class StockDetailActivity extends   AbstractStockActivity implements PushListener  {

	ColligateHeadView headView;
	StockDetailView detailView;
	BottomMenuView bottomMenu;
	
	public Handler handler=new StockDetailMessageHandler(this);	
	
	/**
	 * 根据证券类型生成行情请求的字段列表
	 * @param security
	 */
	private static List<Byte> buildRequestFields(FieldId security) {
		// Every list starts with the same nine ids and one type id, and later branches may add
		// more. The totals are 10 ids for category 4096 with index 3, 11 for bonds, 24 for
		// market-1000 types, 21 for type 9729 and 12 otherwise; repeated ids, such as 8 and 41 for
		// type 9729, stay in the list.
		List<Byte> fields=new ArrayList<Byte>();
		fields.add((byte) 2);
		fields.add((byte) 3);
		fields.add((byte) 4);
		fields.add((byte) 5);
		fields.add((byte) 8);
		fields.add((byte) 41);
		fields.add((byte) 1);
		fields.add((byte) 77);
		fields.add((byte) 72);
		byte typeField=(byte) 14;
		// The app-type test comes before the index test, so a "cultural" app always sends 14;
		// otherwise index 2 gives 12.
		if (WinnerApplication.getInstance().getTaskManager().getAppType().equals("cultural"))
		{
			typeField=(byte) 14;
		}
		else if(security.getIndex() == 2)
		{
			typeField=(byte) 12;
		}
		
		fields.add(typeField);
		
		byte f;
		// This check runs before the type tests, so such a security gets no type-specific ids.
		if (security.getTypeCategory() == 4096
				&& security.getIndex() == 3) {
			return fields;
		}
		if (StringUtils.isBondType(security.getType())) {
			f = (byte) 117;
		}
		else if (StringUtils.isMarket1000Base(security.getType())) {
			byte[] indexFields={49, 50,51, 47, 48,46, 98, 84,72,
					52, 53, 62,63, 78,
			};
			for(byte field : indexFields)
			{
				fields.add(field);
			}
			return fields;
		}
		else if (security.getType() == 9729) {
			fields.add((byte) 6);
			fields.add((byte) 8);
			fields.add((byte) 120);
			fields.add((byte) 40);
			fields.add((byte) 31);
			fields.add((byte) 41);
			fields.add((byte) 17);
			fields.add((byte) 121);
			fields.add((byte) 44);
			fields.add((byte) 42);
			f = (byte) 18;
		}
		else {
			fields.add((byte) 40);
			f = (byte) 7;
		}
		fields.add(f);
		return fields;
	}

	/**
	 * 初始化UI界面
	 */
	private void initViews() {
		// headView is found before detailView.bindStock, which takes it as an argument, so this
		// order must stay.
		setContentView(R.layout.quote_stockdetail_activity);
		bottomMenu = (BottomMenuView) findViewById(R.id.bottomMenuView);
		bottomMenu.setStockInfo(currentStock);

		headView = (ColligateHeadView) findViewById(R.id.quote_colligate_head_view);
		
		headView.updateStock(currentStock);		
		
		detailView = (StockDetailView) findViewById(R.id.stock_detail_view);
		detailView.bindStock(currentStock, headView);
	}
	
	/**
	 * 设置当前行情信息
	 * 
	 * @param stock
	 */
	private void setCurrentStock(SecurityQuote stock) {
		// The newly chosen stock is saved, then the head, detail, bottom menu and title are rebound
		// before data is requested.
		getWinnerApplication().getPreferences().addHistoryStock(stock);//保存当前的stock
		
		currentStock = stock;
		headView.updateStock(currentStock);
		detailView.bindStock(currentStock, headView); 
		bottomMenu.setStockInfo(currentStock);
		updateTitleViews();
		requestData();
	}
	
	private void requestData() {
		FieldId security = currentStock.getSecurity();
		List<Byte> fields=buildRequestFields(security);			
		
		// The reply arrives on handler.
		TradeRequests.requestTimeSharing(security,
				fields, handler);
	}


	@Override
	protected final boolean isSwitchEnabled() {
		return false;
	}


	@Override
	protected final void loadNextStock(SecurityQuote quoteInfo) {
		setCurrentStock(quoteInfo);
	}

	@Override
	protected final void loadPreviousStock(SecurityQuote quoteInfo) {
		setCurrentStock(quoteInfo);
	}
	
	@Override
	 public final void onPush(PushMessage message) {
    	 if(message.hasRecord((currentStock.getSecurity()))){
	    	 QuoteRecord record = message.findItem(currentStock.getSecurity());
	    	 StockInfoMessage.getInstance();
	    	 // The price scale comes from the market info for the security type and defaults to
	    	 // 1000; a raw price of 12345 at scale 1000 becomes 12.345.
	    	 int secType = currentStock.getSecurity().getType();
	    	 MarketInfo info = StockInfoMessage.infoById(secType);
	    	 float scale = (info == null) ? 1000 : info.scale;
	    	 currentStock.setPrice(record.getBody().getNewPrice()/scale);
	    	 currentStock.setCachedPercent(null);
	    	 // The head view gets the push only while its refresh is enabled, while the detail
	    	 // view always gets it; the cast requires the message to be a RealtimeQuote at
	    	 // runtime.
	    	 if(headView!=null && headView.isRefreshEnabled()){
	    		 headView.postPushData(message);
	    	 }
	    	 detailView.onRealtimeData((RealtimeQuote)message);
	    	 detailView.onTickData(message);
    	 }
    }
	
	@Override
	public final List<FieldId> getKeys() {
		ArrayList<FieldId> securities = new ArrayList<FieldId>();
    	securities.add(currentStock.getSecurity());
    	return securities;
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A new intent rebuilds the whole layout, then clears the head view before requesting
		// fresh data.
		initViews();
		if(headView != null) headView.reset();
		requestData();
	}


	@Override
	protected void onPause() {
        // Unsubscribing before super.onPause, and subscribing after super.onResume, limits pushes
        // to the time the screen is resumed.
        PushCache.unsubscribe(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Data is requested before subscribing to pushes.
		requestData();		
		PushCache.subscribe(this);
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		super.onWellebexCreate(bundle);
		getIntent();
		// Views are built at create; no data is requested until onResume.
		initViews();
	}




}
