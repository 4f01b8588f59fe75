/*
 * Shows a K-line chart for currentStock, with a row of period toggle buttons and a quote head
 * view. onWellebexCreate reads the period from the intent, and setupView builds the layout once.
 * Data is requested through requestKline, first from onAttachedToWindow and afterwards from
 * onResume, and replies arrive on handler. Static helpers let the separate listener and handler
 * classes change this activity's period, flags and views. addPeriodButtons and changePeriod pair
 * each period string with the same period code, so the two must be changed together.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.wellebex.chart.indicator.QuoteMessage;
import com.wellebex.chart.indicator.StockIndicator;
import com.wellebex.quote.net.protocol.core.message.exrights.ExRightsResponse;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.spec.ChartCallback;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateHeadListener;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateHeadView;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * k线走势图
 * 
 */
public class KlineActivity extends AbstractStockActivity {
	// K线周期
	short period = 16;

	/**
	 * True when the last requestKline call had a positive request value; it is handed to the chart
	 * together with the data that answers that call.
	 */
	boolean hasPeriodRequest = false;

	/**
	 * Set by setupView and cleared only through clearNeedsRefresh.
	 */
	boolean needsRefresh = true;

	boolean firstTime = true;

	/**
	 * k线图图层
	 */
	KlineView chartView;

	/**
	 * Field ids sent with every K-line query. setupView rebuilds the list empty, and onResume
	 * refills it from the head view.
	 */
	private List<Byte> indicators;

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.custom_cm_kline_text);
	}

	private LinearLayout buttonLayout;

	/**
	 * Updated only from a non-zero previous close, so a zero quote keeps the last usable value.
	 */
	float prevClose;

	// 周期按钮选项卡监听器
	private View.OnClickListener periodClickListener = new PeriodToggleListener(
			this);

	/**
	 * Always returns false after clearing the flag.
	 */
	static boolean clearNeedsRefresh(KlineActivity activity) {
		activity.needsRefresh = false;
		return false;
	}

	/*
	 * 创建周期按钮，Button最终添加到functionButtons上。
	 */
	private Button createPeriodButton(int title,
			View.OnClickListener listener, boolean isDefault) {
		ToggleButton button = new ToggleButton(this);
		button.setText(title);

		Resources resources = this.getResources();
		String periodString = resources.getString(title);

		button.setTextOn(periodString);
		button.setTextOff(periodString);

		// The string resource id doubles as the view id, so a button id can be matched against the
		// R.string cases in changePeriod.
		button.setId(title);
		button.setTextColor(Color.WHITE);
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		button.setBackgroundResource(R.drawable.kline_toggle_btn_background);
		button.setChecked(isDefault);
		// Only the default button is recorded as selected and drawn with black text; the rest stay
		// white.
		if (isDefault) {
			selectedPeriodButton = button;
			button.setTextColor(Color.BLACK);
		}
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Weight 1 on every button shares the row width equally.
		param.weight = 1;
		param.gravity = Gravity.CENTER;
		button.setLayoutParams(param);
		button.setPadding(2, 2, 2, 2);
		button.setOnClickListener(listener);
		return button;
	}

	ToggleButton selectedPeriodButton;

	int requestId;

	/**
	 * 请求k线数据
	 * 
	 * @param request
	 * @param first
	 */
	final void requestKline(int request, boolean first) {
		// The dialog stays up until showKlineData receives non-null data. A request above zero
		// marks a period request, and the returned id is kept in requestId.
		showProgressDialog();
		hasPeriodRequest = request > 0;
		requestId = TradeRequests.sendQueryWithFlags(request, currentStock
				.getSecurity(), indicators, period, handler, first);
	}

	static void requestMoreKline(KlineActivity activity, int request) {
		activity.requestKline(request, false);
	}

	// 处理头视图的行情数据消息
	static void handleQuoteMessage(KlineActivity activity, Message message) {
		// Only messages with what 9999 and a data bundle update the head view; all others are
		// ignored here.
		if (message.what == 9999) {
			Bundle data = message.getData();
			if (data != null) {
				activity.headView.fillFromBundle(activity.currentStock, data);
			}
		}
	}

	// 将收到的k线数据交给k线图显示
	static void showKlineData(KlineActivity activity, StockIndicator packet) {
		// A null packet or null data leaves the progress dialog showing.
		if (packet != null && packet.getData() != null) {
			try {
				activity.chartView.setData(packet, activity.handler,
						activity.hasPeriodRequest);
				activity.chartView.updateStock(activity.currentStock);
				activity.dismissProgressDialog();
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onDestroy() {
		// The period is saved in the intent so that a recreated activity reads it back as
		// "k_period" in onWellebexCreate.
		getIntent().putExtra("k_period", period);
		Configuration newConfig = getResources().getConfiguration();

		// orientation was captured at creation. If the configuration now differs, the current
		// stock is saved too, so a recreated activity keeps it.
		if (orientation != newConfig.orientation) {
			getIntent().putExtra("stock_key", currentStock);
		}
		super.onDestroy();
	}

	/**
	 * Re-initialises gestures and turns fullscreen on in landscape only. Returns true for
	 * landscape, though callers in this class ignore the result.
	 */
	private boolean refreshMenuIds() {
		Configuration newConfig = getResources().getConfiguration();
		initGestureDetector();
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			this.getWindow().addFlags(
					android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
			return true;
		}
		this.getWindow().clearFlags(
				android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		return false;
	}

	// 头视图响应事件监听器
	private ColligateHeadListener colligateListener = new KlineQuoteListener(
			this);

	/**
	 * 设置视图
	 * 
	 * 1. 创建周期选择按钮，日线、周线、月线、1分钟、5分钟、15分钟、30分钟、60分钟 2. K 线图 3. 显示当前股票的报价，注册头视图监听器
	 * colligateListener
	 */
	private void setupView(boolean changeStock) {
		if (currentStock != null && !StringUtils.isZero(currentStock.getPrevClose())) {
			prevClose = currentStock.getPrevClose();
		}

		// With changeStock true the existing views are reused, and only prevClose and needsRefresh
		// change.
		if (!changeStock) {
			refreshMenuIds();
			setContentView(R.layout.quote_kline_activity);

			buttonLayout = (LinearLayout) findViewById(R.id.function_buttons);
			buttonLayout.removeAllViews();

			indicators = new ArrayList<Byte>();

			// Needs a non-null currentStock, because the month button depends on its security
			// type.
			addPeriodButtons(buttonLayout);

			chartView = (KlineView) findViewById(R.id.kline_view);
			headView = (ColligateHeadView) findViewById(R.id.quote_colligate_head_view);
			
			headView.updateStock(currentStock);
		
			headView.setSwitchListener(colligateListener);

			historyButton = (Button) findViewById(R.id.histroy_fenshi);
			settingsButton = (Button) findViewById(R.id.kline_set);
			historyButton.setOnClickListener(settingsClickListener);
			settingsButton.setOnClickListener(settingsClickListener);
			chartView.setButtonLayout(buttonLayout);
			chartView.setCallback(chartCallback);
			chartView.setChangeListener(dataListener);

		}
		needsRefresh = true;
	}

	private void addPeriodButtons(LinearLayout periodButtonsLayout) {
		periodButtonsLayout.addView(createPeriodButton(R.string.PeriodDay,
				periodClickListener, 16 == period));
		periodButtonsLayout.addView(createPeriodButton(R.string.PeriodWeek,
				periodClickListener, 128 == period));

		// The month button is left out for type category 16384, giving seven buttons instead of
		// eight.
		if (16384 != currentStock.getSecurity()
				.getTypeCategory()) {
			periodButtonsLayout.addView(createPeriodButton(R.string.PeriodMonth,
					periodClickListener, 144 == period));
		}
		periodButtonsLayout.addView(createPeriodButton(R.string.Period1Minute,
				periodClickListener, 192 == period));
		periodButtonsLayout.addView(createPeriodButton(R.string.Period5Minute,
				periodClickListener, 48 == period));
		periodButtonsLayout.addView(createPeriodButton(R.string.Period15Minute,
				periodClickListener, 64 == period));
		periodButtonsLayout.addView(createPeriodButton(R.string.Period30Minute,
				periodClickListener, 80 == period));
		periodButtonsLayout.addView(createPeriodButton(R.string.Period60Minute,
				periodClickListener, 96 == period));
	}

	// 根据所点周期按钮切换K线周期并重新请求
	static void changePeriod(KlineActivity activity, int buttonId) {
		// Any id without its own case, Period15Minute included, falls to the default of 64.
		// Example: PeriodWeek sets 128, the chart restarts at index 0 and a fresh first request is
		// sent.
		switch (buttonId) {
		case R.string.Period1Minute:
			activity.period = 192;
			break;
		case R.string.Period30Minute:
			activity.period = 80;
			break;
		case R.string.Period5Minute:
			activity.period = 48;
			break;
		case R.string.Period60Minute:
			activity.period = 96;
			break;
		case R.string.PeriodDay:
			activity.period = 16;
			break;
		case R.string.PeriodMonth:
			activity.period = 144;
			break;
		case R.string.PeriodWeek:
			activity.period = 128;
			break;
		default:
			activity.period = 64;
			break;
		}
		activity.chartView.startIndex = 0;
		activity.requestKline(0, true);
		// After a period change the settings button is shown and the history button hidden.
		activity.settingsButton.setVisibility(View.VISIBLE);
		activity.historyButton.setVisibility(View.GONE);
	}

	/**
	 * K线图回调
	 */
	ChartCallback chartCallback = new KlineSelectionListener(this);

	boolean loading = false;

	/** k线图，头列表展开收缩变化监听 */
	private HeadVisibilityListener dataListener = new KlineHeadToggleListener(this);

	private View.OnClickListener settingsClickListener = new SettingsClickListener(this);

	Button historyButton; // 查看历史数据按钮
	Button settingsButton; // 设置指标参数按钮
	private boolean attached;

	/**
	 * Passed to every request so that replies reach KlineActivityHandler on this activity.
	 */
	public Handler handler = new KlineActivityHandler(this);

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The cached head quote is reused only when the stock has not changed.
		if (!isCurrentStockChanged()) {
			headView.refreshFromCache();
			updateTitleViews();
			firstTime = false;
		}
		requestKline(0, true);
		// Set after the first request. onResume sends its own request only once this is true, so
		// the first request on launch comes from here.
		attached = true;
	}

	private void updateLayout(Configuration config) {
		// In landscape the parent of the screen view, the switch point and the lower area are
		// hidden; portrait shows them again. This method changes the head layout mode only for
		// landscape.
		View view = (View) findViewById(R.id.screen).getParent();

		View sp = findViewById(R.id.switch_point);

		int v = config.orientation == Configuration.ORIENTATION_LANDSCAPE ? View.GONE
				: View.VISIBLE;
		if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			headView.setLayoutMode(config.orientation);
		}
		view.setVisibility(v);
		sp.setVisibility(v);
		setDownVisibility(v);

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		refreshMenuIds();
		// Checked only after refreshMenuIds has already run.
		if (newConfig == null) {
			return;
		}

		updateLayout(newConfig);

		if (headView != null)
			headView.setLayoutMode(newConfig.orientation);
	}

	private int orientation = Configuration.ORIENTATION_PORTRAIT;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// Read before super, so onDestroy can compare it with the orientation at destruction.
		orientation = getResources().getConfiguration().orientation;
		super.onWellebexCreate(savedInstanceState);
		// Falls back to 16, the code changePeriod uses for the day button.
		this.period = getIntent().getShortExtra("k_period", (short) 16);
		setupView(false);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		headView.reset();
		headView.updateStock(currentStock);
		// true reuses the views created in onWellebexCreate.
		setupView(true);
	}

	/**
	 * 上一只股票
	 */
	@Override
	protected final void loadPreviousStock(SecurityQuote previousStock) {
		colligateListener.onPreviousStock(previousStock);
	}

	/**
	 * 下一只股票
	 */
	@Override
	protected final void loadNextStock(SecurityQuote nextStock) {
		colligateListener.onNextStock(nextStock);
	}

	/**
	 * 
	 * @return 滑屏前的判断，如果正在做k线选取则不允许滑屏
	 */
	@Override
	protected final boolean isSwitchEnabled() {
		return !chartView.isSelecting();
	}

	/** 头视图 */
	ColligateHeadView headView;

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		firstTime = true;
		updateLayout(getResources().getConfiguration());
		// A fresh indicators list is built on each resume, and it is filled only when headView
		// exists.
		indicators = new ArrayList<Byte>();
		if (null != headView)
			ColligateHeadView.addFieldIds(currentStock, indicators);
		// Without chip or cost data an ex-rights request is sent. Special codes use the protocol
		// message filled by request, and others use the chart message filled by setPacket. Its id
		// overwrites requestId.
		if (!chartView.hasChipData() && !chartView.hasCostData()) {
			QuoteMessage request;
			if (StringUtils.isSpecialCode(currentStock.getSecurity())) {
				ExRightsResponse p = new ExRightsResponse();
				request = p;
				p.request(currentStock.getSecurity());
			} else {
				com.wellebex.chart.indicator.ExRightsResponse p = new com.wellebex.chart.indicator.ExRightsResponse();
				request = p;
				p.setPacket(currentStock.getSecurity());
			}

			requestId = ConnectionManager.sendAsync(request, handler);
		}
		// Before the first attach this branch is skipped, and onAttachedToWindow sends the request
		// instead.
		if (attached) {
			if (!isCurrentStockChanged()) {
				headView.refreshFromCache();
				updateTitleViews();
				firstTime = false;
			}
			requestKline(0, true);
		}
	}

	/**
	 * 
	 * K 线图时间选取监听器
	 * 
	 */
	@Override
	protected DatePickerDialog.OnDateSetListener getDateSetListener() {
		return new HistoryDateSetListener(this);
	}

}
