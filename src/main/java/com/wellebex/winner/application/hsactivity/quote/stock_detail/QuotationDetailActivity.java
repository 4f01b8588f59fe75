/*
 * Shows one quoted product's detail screen: latest price, deposit, listing date and price, two
 * finish times with live countdowns, and a pager of tick data. onResume sends a server-time
 * request, and requestDetailData and requestTicks send their requests to the same timerHandler.
 * updateStockFromPacket copies the first row of a reply into stock, and refreshViews writes stock
 * to the views. The first refreshViews after create or resume starts both countdown Timers and a
 * ten-second auto-refresh executor. cancelTimers, run from onPause and onDestroy, stops all three
 * and nulls them, so the next refresh starts them again.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.core.packet.FieldId;
import com.wellebex.a.b.quote.QuoteEntry;
import com.wellebex.chart.indicator.AuctionReport;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.sdk.net.client.message.RequestEnvelope;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.fund.TimeStamp;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.cache.QuoteInfo;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.util.NumberFormatUtils;
import com.wellebex.winner.util.StringUtils;

import java.util.List;
import java.util.Timer;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 行情信息
 */
public class QuotationDetailActivity extends AbstractActivity {

	TextView newPriceView;  //新价
	TextView depositView; //定金
	TextView hangOutDateView;  //挂牌日期
	TextView hangOutPriceView;  //挂牌价
	TextView hangOutFinishView;  //挂牌已完成
	TextView hangOutRemainView;  //挂牌剩余时间
	TextView fillingFinishView;  //补款完成
	TextView fillingRemainView;  //补款剩余时间
	
	/**
	 * Read from the "stock_key" extra at create and may be null; refreshViews and
	 * updateStockFromPacket then do nothing, but requestDetailData and requestTicks need it
	 * non-null.
	 */
	QuoteInfo stock;

	QuotationDetailView detailView;
	
	LinearLayout bodyLayout;

	String serverTime;
	/**
	 * Handed to detailView on every refresh; QuotationDetailView calls size() on it, so it must be
	 * set before the first refreshViews.
	 */
	List<QuoteEntry> ticks;
	
	/**
	 * Non-null only from the first refreshViews after create or resume until cancelTimers runs;
	 * refreshViews tests it to decide whether to start the countdowns and the auto refresh.
	 */
	ScheduledExecutorService refreshExecutor;
	
	/**
	 * Shown when a real deadline has already passed; a missing deadline shows "--" instead.
	 */
	String emptyCountdownText = "0天00小时\n00分00秒";
	/**
	 * startCountdown compares only against firstTimerType, so any other value, not just 1, selects
	 * the filling countdown and its view.
	 */
	int firstTimerType = 0;
	int secondTimerType = 1;
	/**
	 * Milliseconds left until each deadline, set by startCountdown; zero or below means no timer
	 * runs for that deadline.
	 */
	long firstRemainMillis = 0;
	long secondRemainMillis = 0; //第二时间剩余时间
	/**
	 * Each is null while no countdown runs; cancelTimers cancels and clears both.
	 */
	Timer firstTimer = null;
	Timer secondTimer = null;
	
	/**
	 * False until the first refreshViews finishes; detailView.refresh receives it, so the first
	 * call inflates and initialises the chart and later calls only redraw it.
	 */
	boolean loaded = false;
	
	/**
	 * The timestamp, detail-field and tick requests all deliver their replies to timerHandler.
	 */
	Handler timerHandler=new QuotationDetailMessageHandler(this);	
    Handler dataHandler=new Handler(new RefreshMessageCallback(this));
	Handler quoteHandler = new Handler(new CountdownMessageCallback(this));
	
	/**
	 * Example: a TYPE_DATE value of 8 characters is formatted, while a 7-character one gives
	 * "0-0-0"; a TYPE_DATETIME value needs at least 14 characters. Any other type returns "--"
	 * without reading data, but for the two known types data must not be null.
	 */
	static String formatTime(String data,int type){
		String value = "--";
		if(type==StringUtils.TYPE_DATE)
			if(data.length() == 8){
				value = StringUtils.formatDateByType(data,StringUtils.TYPE_DATE);
			}else {
				value= "0-0-0";
			}
	    else if(type==StringUtils.TYPE_DATETIME)
	    	if(data.length() < 14){
	    		value= "0-0-0\n00:00:00";
	    	}else{
	    		value = StringUtils.formatDateByType(data,StringUtils.TYPE_DATETIME);
	    	}

		return value;
	}
	
	/**
	 * Nulling each reference makes a second call, as from onPause then onDestroy, do nothing, and
	 * lets the next refreshViews see a null refreshExecutor and restart the countdowns and the
	 * auto refresh.
	 */
	private void cancelTimers() {
		if(firstTimer != null){
			firstTimer.cancel();
		    firstTimer = null;
		}
		if(secondTimer != null){
			secondTimer.cancel();
			secondTimer = null;
		}
		if(refreshExecutor != null){
			refreshExecutor.shutdown();
			refreshExecutor = null;
		}
	}

	/**
	 * 请求扩展行情字段
	 */
	static void requestDetailData(QuotationDetailActivity activity) {
		// Builds one packet of nine field ids followed by the security, converts it with
		// ConnectionManager.toPacket and sends it without waiting; the reply arrives on
		// timerHandler.
		FieldId security = activity.stock.getQuote();
		HoldingMessage packet = new HoldingMessage();
		packet.appendByte((byte) -1);
		packet.appendByte((byte) -2);
		packet.appendByte((byte) -3);
		packet.appendByte((byte) -4);
		packet.appendByte((byte) -5);
		packet.appendByte((byte) -6);
		packet.appendByte((byte) -7);
		packet.appendByte((byte) -8);
		packet.appendByte((byte) 1);
		packet.appendSecurity(security);
		ResponseEvent request = new RequestEnvelope();
		request.setPacket(ConnectionManager.toPacket(packet));
		ConnectionManager.sendAsync(request, activity.timerHandler);
	}

	/**
	 * 用应答数据更新当前行情信息
	 */
	static void updateStockFromPacket(QuotationDetailActivity activity, HoldingMessage packet) {
		if (activity.stock != null) {
			// Only the first row of the reply is read.
			packet.selectRow(0);
			// Field -1 is the product's latest price (the 电子报价 list's 最新价), which 最新价 shows.
			activity.stock.setLastPrice(NumberFormatUtils.format(packet.getVolume()));
			// The raw value is divided by one million before formatting, so 2500000 becomes 2.5
			// and is shown with a "%" suffix.
			activity.stock.setChangeRate(NumberFormatUtils.format(packet.getTurnover() / 1E06) + "%");
			// As the 电子报价 list reads them: -3 the deposit ratio in millionths of a percent, -2 the
			// listing price times the market's scale.
			activity.stock.setDeposit(NumberFormatUtils.format(packet.getRank() / 1E06) + "%");
			activity.stock.setHangOutDate(NumberFormatUtils.format(packet.getHangOutDate()));
			// The double cast forces floating division, so 12500 over a getStockValue of 1000
			// gives 12.5 rather than 12.
			activity.stock.setHangOutPrice(NumberFormatUtils.format((double) packet.getTurnover() / StringUtils.getStockValue(activity.stock.getQuote())));
			// Both finish times are kept as decimal text; formatTime displays them, startCountdown
			// parses them, and "0" counts as no deadline.
			activity.stock.setHangOutFinishTime("" + packet.getTimestamp());
			activity.stock.setFillingFinishTime("" + packet.getFillingFinishTime());
			activity.stock.setStatus(packet.getStatus());
		}
	}

	/**
	 * 启动倒计时
	 */
    final Timer startCountdown(String date,int timerType) {
        
    	// Remaining time is the deadline minus serverTime in milliseconds. A deadline 90,000 ms
    	// after serverTime gives 90000. For a real date, serverTime must already hold a
    	// millisecond number, or Long.valueOf throws. date must not be null. Returns null when no
    	// timer is started.
    	String display = emptyCountdownText;
    	Timer result=null;
    	TextView view = null;
    	
    	if(timerType == firstTimerType) {
    		// A missing deadline, given as "0", the text "null" or an empty string, zeroes the
    		// remaining time and shows "--" instead of the zeroed countdown text.
    		if (date.equals("0") || date.equals("null") || TextUtils.isEmpty(date)) {
        		firstRemainMillis = 0;
        		display = "--";
        	} else {
        		firstRemainMillis = StringUtils.parseDateTime(date).getTime() - Long.valueOf(serverTime);
        	}
    		view = hangOutRemainView;
    	}
    	else{
    		if (date.equals("0") || date.equals("null") || TextUtils.isEmpty(date)) {
    			secondRemainMillis = 0;
        		display = "--";
        	} else {
        		secondRemainMillis = StringUtils.parseDateTime(date).getTime() - Long.valueOf(serverTime);
        	}
    		view = fillingRemainView;
    	}
    	
    	// Both branches work alike: a non-positive remainder only sets the text, while a positive
    	// one shows the starting value now and schedules a CountdownTask.
    	if(timerType == firstTimerType){
    		if (firstRemainMillis <= 0) { //超过结束时间，不启动计时器并显示指定字符串
    	    	view.setText(display);
    	    } else {
    	    	view.setText(StringUtils.formatDuration(firstRemainMillis));
    	    	CountdownTask counter = new CountdownTask(this, timerType);
    	    	result = new Timer();
    		    // The first tick comes one second after the starting value is shown and then every
    		    // second, on the Timer's own background thread rather than the UI thread.
    		    result.schedule(counter, 1000, 1000);
    	    }
    	}else {
    		 if (secondRemainMillis <= 0) { //超过结束时间，不启动计时器并显示指定字符串
 	    		 view.setText(display);
 	    	} else {
 	    		view.setText(StringUtils.formatDuration(secondRemainMillis));
 	    		CountdownTask counter = new CountdownTask(this, timerType);
 	    		result = new Timer();
 	    		result.schedule(counter, 1000, 1000);
 	    	}
    	}
	    return result;
	}

	/**
	 * 请求分时数据
	 */
	static void requestTicks(QuotationDetailActivity activity) {
		// 538 answers with fixed date, time and price records (QuoteFile), so no fields are named.
		AuctionReport packet = new AuctionReport();
		// Only the security is added to the tick request; the reply arrives on timerHandler.
		packet.addRecord3(activity.stock.getQuote());
		ResponseEvent request = new RequestEnvelope();
		request.setPacket(ConnectionManager.toPacket(packet));
		ConnectionManager.sendAsync(request, activity.timerHandler);
	}

	/**
	 * 刷新界面显示，首次加载时启动倒计时和定时刷新
	 */
	static void refreshViews(QuotationDetailActivity activity) {
		if (activity.stock != null) {
			activity.newPriceView.setText(activity.stock.getLastPrice());
			activity.depositView.setText(activity.stock.getDeposit());
			// formatTime replaces short values with zero placeholders, so a too-short listing date
			// reads "0-0-0".
			activity.hangOutDateView.setText(formatTime(activity.stock.getHangOutDate(), StringUtils.TYPE_DATE));
			activity.hangOutPriceView.setText(activity.stock.getHangOutPrice());
			activity.hangOutFinishView.setText(formatTime(activity.stock.getHangOutFinishTime(), StringUtils.TYPE_DATETIME));
			activity.fillingFinishView.setText(formatTime(activity.stock.getFillingFinishTime(), StringUtils.TYPE_DATETIME));
			// Runs on the first successful refresh after create or resume (onPause clears
			// refreshExecutor): colours are set and both countdowns start. Later refreshes only
			// update the texts.
			if (activity.refreshExecutor == null) {
				activity.hangOutRemainView.setTextColor(0xFFF2E400);
				activity.fillingRemainView.setTextColor(0xFFF2E400);
				activity.newPriceView.setTextColor(0xFFFF1717);
				activity.firstTimer = activity.startCountdown(activity.stock.getHangOutFinishTime(), activity.firstTimerType);
				activity.secondTimer = activity.startCountdown(activity.stock.getFillingFinishTime(), activity.secondTimerType);
			}
			// Stock and ticks are handed to the pager before refresh, which reads both.
			activity.detailView.setStock(activity.stock);
			activity.detailView.setTicks(activity.ticks);
			activity.detailView.refresh(activity.loaded);
			// The body stays hidden until the first refresh that has a non-null stock.
			activity.bodyLayout.setVisibility(View.VISIBLE);
			activity.loaded = true;
			if (activity.refreshExecutor == null) {
				// Created after the countdowns start; AutoRefreshTask first runs after 1 s and
				// then every 10 s at a fixed rate (at 1, 11, 21 s and so on) on this executor's
				// single thread.
				activity.refreshExecutor = Executors.newSingleThreadScheduledExecutor();
				activity.refreshExecutor.scheduleAtFixedRate(new AutoRefreshTask(activity), 1L, 10L, TimeUnit.SECONDS);
			}
		}
	}

	/**
	 * Drops the reference without cancelling the Timer; as an assignment expression, the return
	 * value is always null.
	 */
	static Timer clearFirstTimer(QuotationDetailActivity activity) {
		return activity.firstTimer = null;
	}

	/**
	 * Same as clearFirstTimer, for the filling countdown: the Timer is not cancelled, and null is
	 * always returned.
	 */
	static Timer clearSecondTimer(QuotationDetailActivity activity) {
		return activity.secondTimer = null;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Repeats the onPause cleanup; with the references already null, it has no effect.
		cancelTimers();
	}
	
	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.quote_quotation_detail_activity);
		Intent i = getIntent();
	    // The extra must be a serialized QuoteInfo, or the cast fails; a missing extra leaves
	    // stock null.
	    stock = (QuoteInfo) i.getSerializableExtra("stock_key");
	    bodyLayout=(LinearLayout)findViewById(R.id.quote_quotation_detail_bodyer);
        
	    newPriceView=(TextView)findViewById(R.id.TV_new_price_value);
		depositView=(TextView)findViewById(R.id.TV_deposit_value);
	    hangOutDateView=(TextView)findViewById(R.id.TV_hang_out_date_value);
	    hangOutPriceView=(TextView)findViewById(R.id.TV_hang_out_price_value);
	    hangOutFinishView=(TextView)findViewById(R.id.TV_hang_out_finish_value);
	    hangOutRemainView=(TextView)findViewById(R.id.TV_hang_out_remain_value);
	    fillingFinishView=(TextView)findViewById(R.id.TV_filling_money_finish_value);
	    fillingRemainView=(TextView)findViewById(R.id.TV_filling_money_remain_value);
       
	    detailView=(QuotationDetailView)findViewById(R.id.view_quotation_detail);
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		// Stopping everything here makes the next refreshViews after resume restart both
		// countdowns and the auto refresh.
		cancelTimers();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		
		if(stock != null){
			// The title is the quote's name, a colon, then the code.
			setCustomeTitle(stock.getQuote().getName()+":"+ stock.getCode());
		}

		// Each resume only asks for the server time; the reply comes to timerHandler.
		TimeStamp timeStamp = new TimeStamp();
		ResponseEvent request2=new RequestEnvelope();
		request2.setPacket(timeStamp);
		ConnectionManager.sendAsync(request2, timerHandler);
	}
}
