/*
 * Shows one security's price header: the current price, its change and change percent, plus open,
 * previous close, high, low, turnover and total amount, with arrow buttons that step through the
 * menu's security list. Data arrives through the ColligateDetailUpdateCallback methods and through
 * push messages. updateQuote and updateDetail make the quote the host of the shared static CACHE,
 * and onPush only accepts pushes once that host matches the current stock. refreshFromCache later
 * repaints everything from that CACHE. All view fields are bound in onFinishInflate, so every
 * painting method needs inflation to have finished first.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.core.packet.FieldId;
import com.wellebex.chart.indicator.PushMessage;
import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.items.MarqueeTextView;
import com.wellebex.winner.cache.ChartConfig;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.push.PushCache;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.util.ColorUtils;
import com.wellebex.winner.util.PageNavigator;
import com.wellebex.winner.util.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ColligateHeadView extends LinearLayout implements View.OnClickListener, PushListener, ColligateDetailUpdateCallback{

	/**
	 * Static, so every instance shares it: it holds the host quote, the formatter, the ratio and
	 * the values that refreshFromCache reads back.
	 */
	static ChartConfig CACHE = new ChartConfig();
	
	/**
	 * Bound to the thread that builds the view; updateDetail posts ColligateHeadUpdater through
	 * it.
	 */
	Handler handler = new Handler();
	
	/**
	 * Written by updateQuote and copied back from the cache ratio by refreshFromCache.
	 */
	float totalAmount;
	SecurityQuote stock;
	/**
	 * These come from priceLayout in onFinishInflate, so setLayoutMode can restore them after mode
	 * 2 sets the top and bottom padding to 1.
	 */
	int paddingTop, paddingBottom, paddingLeft, paddingRight;
	/**
	 * While false, onPush drops every push; it starts as true.
	 */
	private boolean refreshEnabled = true;
	private ImageButton previousButton, nextButton;
	private TextView nameView;
	
	/**
	 * Appends request field ids to keys without clearing it or checking for duplicates. Eight
	 * fixed ids come first, then 14 or 12 chosen by the same test that updateQuote uses. Last come
	 * either 117 alone or 40 and 7. For example, a non-"cultural" app with index 2 and a type that
	 * is neither market-6000 nor option gives 2,3,4,5,8,41,1,77,12,40,7, which is 11 ids.
	 */
	public static void addFieldIds(SecurityQuote stock, List<Byte> keys) {
		keys.add((byte) 2);
		keys.add((byte) 3);
		keys.add((byte) 4);
		keys.add((byte) 5);
		keys.add((byte) 8);
		keys.add((byte) 41);
		keys.add((byte) 1);
		keys.add((byte) 77);
		keys.add(WinnerApplication.getInstance().getTaskManager().getAppType().equals("cultural")||stock.getSecurity().getIndex() != 2 ? (byte) 14 : (byte) 12);
		
		// This outer if has no braces, so the inner if/else is its whole body; for type category
		// 4096 with index 3, nothing is added after the ninth id.
		if (!(stock.getSecurity().getTypeCategory() == 4096 && stock.getSecurity().getIndex() == 3))
			if (StringUtils.isMarket6000(stock.getSecurity().getType()) || StringUtils.isOptionCode(stock.getSecurity().getType())) {
				
				keys.add((byte) 117);
			} else {

				keys.add((byte) 40);
				keys.add((byte) 7);
			}
	}

	/**
	 * A null stock returns at once. A price of 0 counts as no data, and all five price and change
	 * views get the no_data string. Otherwise the price switches to the smaller font_larger size
	 * once its formatted text has 7 or more characters; for example, "1234.56" is 7.
	 */
	final void updateViews(SecurityQuote stock) {
		if(stock == null) return;

		if (stock.getPrice() != 0) {

			priceCurrentView.setText(stock.getFormattedPrice());
			if(stock.getFormattedPrice().length() >= 7) priceCurrentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_larger));
			else priceCurrentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_largest));
			// The leading minus is stripped here and added back only in the first color branch, so
			// the shown sign always follows the chosen color.
			String perChange = StringUtils.removeLeadingMinus(stock.getChangePercent());
			String valChange = StringUtils.removeLeadingMinus(stock.getFormattedChange());

			// The color from ColorUtils.calcColor is matched against two fixed values: the first
			// paints green and prefixes "-", the second paints red, and any other value paints
			// gray with no sign.
			int color = ColorUtils.calcColor(stock.getPrice(), stock.getPrevClose());
			if (color == -15212288) {
				priceCurrentView.setTextColor(getResources().getColor(R.color.green));
				upDownPercentView.setTextColor(getResources().getColor(R.color.green));
				upDownValueView.setTextColor(getResources().getColor(R.color.green));
				updownPercentView.setTextColor(getResources().getColor(R.color.green));
				updownValueView.setTextColor(getResources().getColor(R.color.green));
				perChange = "-" + perChange;
				valChange = "-" + valChange;
			} else if (color == -59625) {
				priceCurrentView.setTextColor(getResources().getColor(R.color.red));
				upDownPercentView.setTextColor(getResources().getColor(R.color.red));
				upDownValueView.setTextColor(getResources().getColor(R.color.red));
				updownPercentView.setTextColor(getResources().getColor(R.color.red));
				updownValueView.setTextColor(getResources().getColor(R.color.red));
			} else {
				priceCurrentView.setTextColor(getResources().getColor(R.color.gray));
				upDownPercentView.setTextColor(getResources().getColor(R.color.gray));
				upDownValueView.setTextColor(getResources().getColor(R.color.gray));
				updownPercentView.setTextColor(getResources().getColor(R.color.gray));
				updownValueView.setTextColor(getResources().getColor(R.color.gray));
			}
			
			// Both pairs of change views get the same text because setLayoutMode may show either
			// row3 or row4.
			upDownPercentView.setText(perChange);
			upDownValueView.setText(valChange);
			updownPercentView.setText(perChange);
			updownValueView.setText(valChange);
		}else{
			priceCurrentView.setText(R.string.no_data);
			upDownPercentView.setText(R.string.no_data);
			upDownValueView.setText(R.string.no_data);
			updownValueView.setText(R.string.no_data);
			updownPercentView.setText(R.string.no_data);
			
		}
		
	}
	public synchronized static ChartConfig getCache() {
		 return CACHE;
	}
	
	private View switchView;
	private View priceLayout;
	private MarqueeTextView priceCurrentView;// 现价
	private TextView upDownValueView;// 涨跌额
	private TextView upDownPercentView;// 涨跌幅
	TextView lastCloseView;// 昨收
	TextView openPriceView;// 今开
	TextView highestView;// 最高
	TextView lowestView;// 最低
	TextView turnoverView;// 换手率
	TextView totalAmountView;// 总金额
	private TableRow row3;
	private TableRow row4;
	private TextView updownValueView; // 涨跌额
	private TextView updownPercentView;// 涨跌幅

	public ColligateHeadView(Context context) {
		super(context);
	}

	public ColligateHeadView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Mode 2 shows switchView, narrows the vertical padding, hides the up/down layout and row3,
	 * and shows row4. Any other value restores the padding captured at inflation and the opposite
	 * visibilities.
	 */
	public final void setLayoutMode(final int mode) {
		if (mode == 2) {
			switchView.setVisibility(View.VISIBLE);
			priceLayout.setPadding(paddingLeft, 1, paddingRight, 1);
			findViewById(R.id.Layout_up_down).setVisibility(View.GONE);
			row3.setVisibility(View.GONE);
			row4.setVisibility(View.VISIBLE);
		} else {
			switchView.setVisibility(View.GONE);
			priceLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
			findViewById(R.id.Layout_up_down).setVisibility(View.VISIBLE);
			row4.setVisibility(View.GONE);
			row3.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onPush(PushMessage pushMessage) {
		// Every condition must hold. The host check compares security names, so a push for this
		// security is dropped until updateQuote or updateDetail has set it as CACHE host.
		if(stock != null &&
		   pushMessage.hasRecord(stock.getSecurity()) &&
		   refreshEnabled &&
		   CACHE.getHost() != null &&
		   CACHE.getHost().getSecurityName().equals(stock.getSecurityName()))
		{
			CACHE.setHost(stock);
			postPushData(pushMessage);
		}
	}

	/**
	 * Receives the neighbour chosen by switchToPrevious or switchToNext; while it is null, the
	 * switch computes a stock and does nothing with it.
	 */
	ColligateHeadListener switchListener;
	
	public final void setSwitchListener(ColligateHeadListener switchListener) {
		this.switchListener = switchListener;
	}

	@Override
	public final void updateStock(SecurityQuote stock) {
		// The arrows show only when the menu list has more than one item. A null stock leaves the
		// buttons and name untouched, but the view still subscribes to push.
		this.stock = stock;
		List<SecurityQuote> codes = WinnerApplication.getInstance().getMenuData().items;
		
		if(codes != null && codes.size() > 1 && this.stock != null)
		{
			previousButton.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.VISIBLE);
			nameView.setText(this.stock.getCode());
		} else if (this.stock != null) {
			previousButton.setVisibility(View.GONE);
			nextButton.setVisibility(View.GONE);
			nameView.setText(this.stock.getCode());
		}
		PushCache.subscribe(this);
	}

	/**
	 * prevClosePrice is stored as a string and parsed, so a missing key makes Float.valueOf throw
	 * and a non-numeric value throws NumberFormatException. The cached percent is cleared before
	 * updateViews repaints. Later, upDownPercentView is overwritten with the bundle's "range". A
	 * missing color key reads as 0 from Bundle.getInt, which is a fully transparent color.
	 */
	public final void fillFromBundle(SecurityQuote stock, Bundle bundle) {
		stock.setPrevClose(Float.valueOf(bundle.getString("prevClosePrice")).floatValue());
		stock.setPrice(bundle.getFloat("closePrice"));
		stock.setCachedPercent(null);
		updateViews(stock);
		openPriceView.setText(bundle.getString("openPrice"));
		openPriceView.setTextColor(bundle.getInt("openPriceColor"));
		lastCloseView.setText(stock.getFormattedPrevClose());
		lastCloseView.setTextColor(Color.WHITE);
		upDownPercentView.setText(bundle.getString("range"));
		upDownPercentView.setTextColor(bundle.getInt("rangeColor"));
		highestView.setText(bundle.getString("maxPrice"));
		highestView.setTextColor(bundle.getInt("maxPriceColor"));
		lowestView.setText(bundle.getString("minPrice"));
		lowestView.setTextColor(bundle.getInt("minPriceColor"));
		totalAmountView.setText(bundle.getString("amount"));
		totalAmountView.setTextColor(bundle.getInt("amountColor"));
		turnoverView.setText(bundle.getString("hand"));
		turnoverView.setTextColor(bundle.getInt("handColor"));
	}

	@Override
	public final void updateQuote(SecurityQuote stock, HoldingMessage holdingMessage) {
		// Making this quote the CACHE host is what lets onPush accept pushes for it.
		this.stock = stock;
		CACHE.setHost(this.stock);
		// The floating shares that addFieldIds asks for (field 14, or 12), in ten thousands, are
		// multiplied by 10000 before they are stored as the cache ratio; for example, 3.5 becomes 35000.
		if (WinnerApplication.getInstance().getTaskManager().getAppType().equals("cultural") || stock.getSecurity().getIndex() != 2) totalAmount = holdingMessage.getMarketCap() * 10000;
		else totalAmount = holdingMessage.getAvailableQty() * 10000;
		CACHE.setRatio(totalAmount);
	}

	/**
	 * Holds the last detail price taken in updateDetail.
	 */
	private float averagePrice;
	@Override
	public final void updateDetail(SecurityQuote stock, RealtimeQuote msg) {
		this.stock = stock;
		CACHE.setHost(this.stock);
		
        // The formatter is stored in CACHE so that refreshFromCache can format the open, high and
        // low later; until then, refreshFromCache stops after updateViews.
        DecimalFormat format = StockInfoMessage.formatFor(this.stock.getSecurity());
        
        CACHE.setFormatter(format);
        
		// The detail's last price is stored as the average price and written into the quote as its
		// current price before the updater is posted.
		averagePrice = msg.getNewPrice();
		stock.setPrice(averagePrice);
		handler.post(new ColligateHeadUpdater(this, format, msg, stock));
	}

	/**
	 * Only gates onPush; updateQuote and updateDetail still repaint while it is false.
	 */
	public final void setRefreshEnabled(boolean refreshEnabled) {
		this.refreshEnabled = refreshEnabled;
	}

	@Override
	public final void reset() {
		String empty = getResources().getString(R.string.no_data);
		nameView.setText(empty);
		openPriceView.setText(empty);
		lastCloseView.setText(empty);
		upDownPercentView.setText(empty);
		highestView.setText(empty);
		lowestView.setText(empty);
		totalAmountView.setText(empty);
		turnoverView.setText(empty);
		priceCurrentView.setText(empty);
		upDownValueView.setText(empty);
		updownValueView.setText(empty);
	}

	/**
	 * View.post queues HeadViewUpdate on this view's message queue, so the push is applied on the
	 * UI thread rather than the push thread.
	 */
	public final void postPushData(PushMessage data) {
		this.post(new HeadViewUpdate(this, data));
	}

	// 切换到列表中的上一只股票，当前股票不在列表中时从第一只往前取
	final void switchToPrevious() {
		List<SecurityQuote> codes = WinnerApplication.getInstance().getMenuData().items;
		if (codes != null) {
			int index = 0;
			if (this.stock != null)
				for (int i = 0; i < codes.size(); i++)
					if (codes.get(i).getSecurity().matches(this.stock.getSecurity())) {
						index = i;
						break;
					}
			
			// Adding size before the modulo keeps the index non-negative: with 5 items and index
			// 0, (0+5-1)%5 = 4, the last item.
			SecurityQuote stock = codes.get((index + codes.size() - 1) % codes.size());
			if (switchListener != null)
				switchListener.onPreviousStock(stock);
		}
	}

	/**
	 * Finds the current stock's position and takes the following item, wrapping around: with 5
	 * items and index 4, 5%5 = 0. When the stock is missing or null, index stays 0, so the second
	 * item (index 1) is chosen.
	 */
	protected final void switchToNext() {
		List<SecurityQuote> codes = WinnerApplication.getInstance().getMenuData().items;
		SecurityQuote stock = null;
		int index = 0;
		
		if(codes != null && this.stock != null)
			for (int i = 0; i < codes.size(); i++)
				if (codes.get(i).getSecurity().matches(this.stock.getSecurity())) {
					index = i;
					break;
				}
		
		if(codes != null) {
			stock = codes.get(++index % codes.size());
			
			if (switchListener != null)
				switchListener.onNextStock(stock);
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		previousButton = (ImageButton)findViewById(R.id.previous_button);
		nextButton = (ImageButton)findViewById(R.id.next_button);
		nameView = (TextView)findViewById(R.id.name);
		
		previousButton.setOnClickListener(clickListener);
		nextButton.setOnClickListener(clickListener);
		
		switchView = findViewById(R.id.switch_view);
		priceLayout = findViewById(R.id.TableLayout_price_now);
		paddingTop = priceLayout.getPaddingTop();
		paddingBottom = priceLayout.getPaddingBottom();
		paddingLeft = priceLayout.getPaddingLeft();
		paddingRight = priceLayout.getPaddingRight();
		priceCurrentView = (MarqueeTextView)findViewById(R.id.TV_price_current);
		upDownValueView = (TextView)findViewById(R.id.TV_up_down_value);
		upDownPercentView = (TextView)findViewById(R.id.TV_up_down_persent);
		lastCloseView = (TextView)findViewById(R.id.TV_last_close_value);
		openPriceView = (TextView)findViewById(R.id.TV_open_price_value);
		highestView = (TextView)findViewById(R.id.TV_highest_price_value);
		lowestView = (TextView)findViewById(R.id.TV_lowest_price_value);
		turnoverView = (TextView)findViewById(R.id.TV_huanshou_value);
		totalAmountView = (TextView)findViewById(R.id.TV_total_amount_value);
		row3 = (TableRow)findViewById(R.id.tableRow3);
		row4 = (TableRow)findViewById(R.id.tableRow4);
		updownValueView = (TextView) findViewById(R.id.TV_updown_value);
		updownPercentView = (TextView)findViewById(R.id.TV_updown_persent_value);
		priceCurrentView.setOnClickListener(this);
		
		
	}
	
	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		if(visibility == View.VISIBLE)
			PushCache.subscribe(this);
		else
			PushCache.unsubscribe(this);
	}

	protected View.OnClickListener clickListener = new HeadViewClickListener(this);
	

	/**
	 * The CACHE values are used as they stand: getWidth and getType give the open text and color,
	 * getHeight and getCount the high, getStep and getIndex the low, and getLabel and getUnit the
	 * amount and turnover text.
	 */
	public final void refreshFromCache() {
		stock = CACHE.getHost();
		updateViews(stock);
        DecimalFormat format = CACHE.getFormatter();
        if(format==null)return;
		this.openPriceView.setText(format.format(CACHE.getWidth()));
		this.openPriceView.setTextColor(CACHE.getType());
		this.lastCloseView.setText(stock.getFormattedPrevClose());
		this.lastCloseView.setTextColor(Color.WHITE);

		this.highestView.setText(format.format(CACHE.getHeight()));
		this.highestView.setTextColor(CACHE.getCount());
		this.lowestView.setText(format.format(CACHE.getStep()));
		this.lowestView.setTextColor(CACHE.getIndex());

		this.totalAmountView.setText(CACHE.getLabel());
		this.totalAmountView.setTextColor(0xFFF2E400); //黄色
		this.turnoverView.setText(CACHE.getUnit());
		this.turnoverView.setTextColor(0xFFF2E400); //黄色
		totalAmount = CACHE.getRatio();
	}

	public final boolean isRefreshEnabled() {
		return refreshEnabled;
	}
	
	@Override
	public void onClick(View view) {
		
		if(this.stock == null) return;
		if (view.getId() == R.id.TV_price_current) {
			// && binds tighter than ||, so category 16384 is refused for every id, while category
			// 8192 is refused only when the id is not 9729.
			if (this.stock.getSecurityId() != 9729 && this.stock.getSecurity().getTypeCategory() == 8192 || this.stock.getSecurity().getTypeCategory() == 16384) {
				StringUtils.showToast("\u4e0d\u652f\u6301\u6e2f\u80a1\u548c\u671f\u8d27\u4ea4\u6613");
				return;
			}
			TextView textView = (TextView) view;
			if (StringUtils.isDoubleNumeric(textView.getText().toString()))
				if (this.stock.getSecurityId() == 9729) {
					// A logged-in session that is not primary level gets a toast and no page.
					if (WinnerApplication.getInstance().getCacheManager().isLoggedIn() && !WinnerApplication.getInstance().getCacheManager().getCurrentSession().isPrimaryLevel()) {
						StringUtils.showToast("\u8bf7\u5207\u6362\u5230\u666e\u901a\u4ea4\u6613\u8d26\u53f7,\u518d\u91cd\u65b0\u64cd\u4f5c");
						return;
					}
					Intent intent = new Intent();
					intent.putExtra("index", 1);
					intent.putExtra("stock_key", this.stock);
					intent.putExtra("trade_is_buy_key", false);
					intent.putExtra("stock_price_key", Double.valueOf(textView.getText().toString()));
					PageNavigator.openPage(getContext(), "1-21-39", intent);
				}else{
					// Masking keeps the high byte: for example, 0x1C05 & 0xff00 = 0x1C00 = 7168.
					if(7168 == (this.stock.getSecurityId() & 0xff00)){
						// The page only opens when the desktop items contain "1-21-30"; otherwise
						// a toast is shown.
						if(WinnerApplication.getInstance().getTaskManager().getDesktopItems().get("1-21-30") == null){
							StringUtils.showToast("\u672c\u7248\u672c\u6682\u4e0d\u652f\u6301\u80a1\u8f6c\u4ea4\u6613");
							return;
						}
						if(WinnerApplication.getInstance().getCacheManager().isLoggedIn() && !WinnerApplication.getInstance().getCacheManager().getCurrentSession().isPrimaryLevel()){
							StringUtils.showToast("\u8bf7\u5207\u6362\u5230\u666e\u901a\u4ea4\u6613\u8d26\u53f7,\u518d\u91cd\u65b0\u64cd\u4f5c");
							return;
						}
						Intent intent = new Intent();
						intent.putExtra("index", "2");
						intent.putExtra("stock_key", this.stock);
						intent.putExtra("trade_is_buy_key",true);
						PageNavigator.openPage(getContext(),"1-21-30-3",intent);
					}else{
						PageNavigator.openOrder((Activity)getContext(), this.stock, true, Double.valueOf(textView.getText().toString()).doubleValue());
					}
				}
		}
	}

	@Override
	public final List<FieldId> getKeys() {
		if (stock != null) {
			List<FieldId> keys = new ArrayList<FieldId>();
			keys.add(stock.getSecurity());
			return keys;
		}

		return null;
	}

}
