/*
 * Self-contained K-line panel that inflates a layout with the chart, a row of period toggles and
 * history/settings buttons. It sends requests through ConnectionManager with dataHandler as the
 * reply target. requestKline sends nothing until setStock has been called, and onAttachedToWindow
 * issues the first request. A period click resets the selection and the request index and requests
 * again. Replies reach applyKlineData and applyKlineResponse, where the appending flag of the
 * latest request goes to the chart's setData.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.wellebex.chart.indicator.CombinedPacket;
import com.wellebex.chart.indicator.ExRightsResponse;
import com.wellebex.chart.indicator.PositionQueryRequest;
import com.wellebex.chart.indicator.QuoteMessage;
import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.chart.indicator.StockIndicator;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.spec.ChartCallback;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateHeadView;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.util.StringUtils;

/**
 *	K线主视图，包含图表，按钮等
 */
public class KlineViewMain extends LinearLayout {
	private final short pageSize = 90;

	/**
	 * 代表当前X轴上所有stock的周期
	 */
	short period = 16;

	/**
	 * Kept for inflating the layout in initViews.
	 */
	private Context context;

	/**
	 * k线的请求起始点
	 */
	private int requestIndex = 0;

	/**
	 * Chart whose selectedOffset and data are driven from this panel.
	 */
	KlineView klineView;// k线的容器view
	boolean firstLoad = true;
	/**
	 * True when the latest request started above index 0; applyKlineResponse passes it to setData.
	 */
	private boolean appending = false;

	private LinearLayout functionButtons;// 周期按钮容器
	/**
	 * Toggle currently shown as selected. PeriodButtonListener swaps it, and reselectPeriod reads
	 * its id.
	 */
	ToggleButton periodButton;// 当前选中的周期按钮
	private OnClickListener periodListener = new PeriodButtonListener(this);// 按钮监听处理

	Button historyButton, settingsButton;// 历史分时按钮，设置按钮
	/**
	 * One listener serves both the history and the settings buttons and tells them apart by view
	 * id.
	 */
	private OnClickListener historyListener = new MainSettingsClickListener(
			this);

	private ChartCallback selectionListener = new KlineIndexListener(this);
	private HeadVisibilityListener toggleListener = new KlineHeadListener(this);

	public KlineViewMain(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public KlineViewMain(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	// 新建周期按钮
	private Button createPeriodButton(int str, OnClickListener listener,
			boolean isSelect) {
		// The string resource id doubles as the view id; setPeriod and the click listener rely on
		// this to know which period was clicked. Text on and off are the same, so the label does
		// not change when toggled.
		ToggleButton btn = new ToggleButton(getContext());
		btn.setText(str);
		String txt = getResources().getString(str);
		btn.setTextOn(txt);
		btn.setTextOff(txt);
		btn.setId(str);
		btn.setTextColor(Color.WHITE);
		btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
		btn.setBackgroundResource(R.drawable.kline_toggle_btn_background);
		btn.setChecked(isSelect);

		// The selected toggle gets black text; PeriodButtonListener turns the previous one back to
		// white.
		if (isSelect) {
			periodButton = btn;
			periodButton.setTextColor(Color.BLACK);
		}

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Weight 1 on every button shares the row's spare width equally.
		params.weight = 1;
		params.gravity = Gravity.CENTER;
		btn.setLayoutParams(params);
		btn.setPadding(2, 2, 2, 2);
		btn.setOnClickListener(listener);
		return btn;
	}

	/**
	 * Maps a button's string id to the period code sent to the server. Ids without their own case,
	 * such as the 15-minute button, get 64.
	 */
	private void setPeriod(int id) {
		switch (id) {
		case R.string.PeriodDay:
			period = 16;
			break;
		case R.string.PeriodWeek:
			period = 128;
			break;
		case R.string.PeriodMonth:
			period = 144;
			break;
		case R.string.Period60Minute:
			period = 96;
			break;
		case R.string.Period30Minute:
			period = 80;
			break;
		case R.string.Period5Minute:
			period = 48;
			break;
		case R.string.Period1Minute:
			period = 192;
			break;
		default:
			period = 64;
			break;
		}

		// Selection and start index are reset before the request, so the new period loads from its
		// first page. The buttons are set back to their unselected state.
		klineView.selectedOffset = 0;
		requestIndex = 0;
		klineView.setPriceMode(period);

		requestKline(requestIndex);
		settingsButton.setVisibility(View.VISIBLE);
		historyButton.setVisibility(View.GONE);
	}

	/**
	 * Gives PeriodButtonListener access to the private setPeriod.
	 */
	static void selectPeriod(KlineViewMain main, int id) {
		main.setPeriod(id);
	}

	// 将消息中的行情数据刷新到头部视图
	static void handleQuoteMessage(KlineViewMain main, Message message) {
		// Only 9999 carries the quote Bundle. Both the stock and the head view must already be
		// set, or the message is ignored.
		if (message.what == 9999) {
			Bundle data = message.getData();
			if (data != null && main.stock != null && main.headView != null) {
				main.headView.fillFromBundle(main.stock, data);
			}
		}
	}

	private void initViews() {
		// The layout must be inflated before any findViewById below.
		inflate(context, R.layout.quote_kline_main_view, this);

		initPeriodButtons();

		klineView = (KlineView) findViewById(R.id.kline_view);

		historyButton = (Button) findViewById(R.id.histroy_fenshi);
		settingsButton = (Button) findViewById(R.id.kline_set);

		historyButton.setOnClickListener(historyListener);
		settingsButton.setOnClickListener(historyListener);
		// Must follow initPeriodButtons, which sets functionButtons.
		klineView.setButtonLayout(functionButtons);
		klineView.setCallback(selectionListener);
		klineView.setChangeListener(toggleListener);
	}

	final void requestKline(int startIndex) {
		// Before setStock is called, this returns silently; attaching the view then sends no
		// request.
		if (stock == null || klineView == null) {
			return;
		}

		CombinedPacket combinedPacket = new CombinedPacket();

		StockIndicator kline;

		// Position codes use PositionQueryRequest in place of a plain StockIndicator request.
		if (StringUtils.isPositionCode(stock.getSecurity().getName())) {
			kline = new PositionQueryRequest();
		} else {
			kline = new StockIndicator();
		}
		// 0 asks for the first page; a larger start index continues further into the history.
		kline.setIndex(startIndex);
		kline.setSecurityInfo(stock.getSecurity());
		kline.clearIndicators();

		kline.setPeriod(period);
		combinedPacket.addPacket(kline);

		// Chip or cost data rides along only until the chart holds chip data. Securities with a
		// position cost ask for cost data until hasCostData is true; all others ask for chip data.
		// The two requests use different ExRightsResponse classes.
		if (!klineView.hasChipData()) {
			QuoteMessage msg;

			if (StringUtils.hasPositionCost(stock.getSecurity())) {
				if (!klineView.hasCostData()) {// 持仓成本
					msg = new com.wellebex.quote.net.protocol.core.message.exrights.ExRightsResponse();
					((com.wellebex.quote.net.protocol.core.message.exrights.ExRightsResponse) msg)
							.request(stock.getSecurity());
					combinedPacket.addPacket(msg);
				}
			} else {
				msg = new ExRightsResponse();
				((ExRightsResponse) msg).setPacket(stock.getSecurity());
				combinedPacket.addPacket(msg);// 请求筹码数据
			}
		}
		// Set just before sending, so if requests overlap the flag reflects the latest one.
		appending = startIndex > 0;
		// Replies arrive on dataHandler.
		ConnectionManager.sendAsync(combinedPacket, this.dataHandler);
	}

	private void initPeriodButtons() {
		functionButtons = (LinearLayout) findViewById(R.id.function_buttons);
		functionButtons.removeAllViews();

		Button btn = createPeriodButton(R.string.PeriodDay, periodListener,
				period == 16);
		functionButtons.addView(btn);

		btn = createPeriodButton(R.string.PeriodWeek, periodListener,
				period == 128);
		functionButtons.addView(btn);

		// Securities of type 16384 get no month button. When called from the constructor the stock
		// is still null, so the month button is always added then.
		if(stock == null || 16384 != stock.getSecurity().getType())
		{
		btn = createPeriodButton(R.string.PeriodMonth,
				periodListener, period == 144);
		functionButtons.addView(btn);
		}

		btn = createPeriodButton(R.string.Period1Minute,
				periodListener, period == 192);
		functionButtons.addView(btn);

		btn = createPeriodButton(R.string.Period5Minute,
				periodListener, period == 48);
		functionButtons.addView(btn);

		btn = createPeriodButton(R.string.Period15Minute,
				periodListener, period == 64);
		functionButtons.addView(btn);

		btn = createPeriodButton(R.string.Period30Minute,
				periodListener, period == 80);
		functionButtons.addView(btn);

		btn = createPeriodButton(R.string.Period60Minute,
				periodListener, period == 96);
		functionButtons.addView(btn);
	}

	/**
	 * Reloads the current period. periodButton is never null here after construction, because
	 * period starts at 16 and the day button is created selected.
	 */
	public final void reselectPeriod() {
		periodButton.setTextColor(Color.BLACK);
		setPeriod(periodButton.getId());
	}

	public final void applyKlineData(HoldingMessage data) {
		if (stock == null || klineView == null) {
			return;
		}

		// The security is selected in the message before it feeds the chart. lastPrice is seeded
		// only while it is still zero.
		data.selectSecurity(stock.getSecurity());
		klineView.updateQuote(stock, data);
		stock.setCode(data.getName());
		stock.setPrevClose(data.getPrice());
		if (StringUtils.isZero(lastPrice)) {
			lastPrice = data.getPrice();
		}
	}

	public final void applyKlineResponse(StockIndicator data) {
		if (stock == null || klineView == null || data == null
				|| data.getData() == null) {
			return;
		}

		// Drawing is paused while data and stock are swapped in, then resumed. postInvalidate
		// schedules the redraw.
		klineView.setDrawingPaused(true);
		klineView.setData(data, dataHandler, appending);
		klineView.updateStock(stock);

		klineView.setDrawingPaused(false);
		klineView.postInvalidate();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		// Uses requestIndex, which setPeriod resets to 0.
		requestKline(requestIndex);
	}

	/**
	 * Stored by setLastRequest; nothing in this class reads it.
	 */
	RealtimeQuote lastRequest;
	SecurityQuote stock;
	float lastPrice;
	ColligateHeadView headView;

	public final void setLastRequest(RealtimeQuote realtimeQuote) {
		lastRequest = realtimeQuote;
	}

	public final void setHeadView(ColligateHeadView headView) {
		this.headView = headView;
	}

	public final void setStock(SecurityQuote stock) {
		this.stock = stock;
	}

	/**
	 * Initialised before the constructor body runs initViews. A Handler built without a Looper
	 * binds to the constructing thread's looper, so the panel must be created on a looper thread.
	 */
	public Handler dataHandler = new KlineMessageHandler(this);

}
