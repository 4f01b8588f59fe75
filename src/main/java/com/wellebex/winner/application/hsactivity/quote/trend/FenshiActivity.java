/*
 * Shows one security's intraday trend with a header view above an overlay main view. On attach,
 * and on resume once attached, it sends a time-sharing request with the header's field ids if the
 * current stock changed. Otherwise it sends a plain trend request whose message type depends on
 * the security's market type. Replies go to ActivityResponseHandler. Landscape switches to
 * fullscreen and hides the surrounding panels, and portrait restores them. Switching to the
 * previous or next stock is delegated to HeadViewListener and blocked while the chart cursor is
 * shown.
 */
package com.wellebex.winner.application.hsactivity.quote.trend;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import com.wellebex.core.packet.FieldId;
import com.wellebex.chart.indicator.LeadIndexTimeSharingReport;
import com.wellebex.chart.indicator.StockTimeSharingResponse;
import com.wellebex.chart.indicator.TimeSegmentResponse;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateHeadListener;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateHeadView;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FenshiActivity extends AbstractStockActivity {

	/**
	 * Field ids for the header, rebuilt on each resume and sent with the time-sharing request. It
	 * is null until the first onResume.
	 */
	private List<Byte> fieldList;

	ColligateHeadView headView;
	FenshiView fenshiView;
	private FenshiMainView mainView;

	/**
	 * Until the window is attached, onResume skips its request, because onAttachedToWindow issues
	 * the first one.
	 */
	private boolean attached;

	@Override
	protected final void loadPreviousStock(SecurityQuote s) {
		headListener.onPreviousStock(s);
	}

	@Override
	protected final void loadNextStock(SecurityQuote s) {
		headListener.onNextStock(s);
	}

	@Override
	protected final boolean isSwitchEnabled() {
		// Switching to another stock is allowed only while the chart cursor is hidden.
		return !fenshiView.isCursorVisible();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		// First request point. Later requests come from onResume once attached is true.
		if (isCurrentStockChanged())
			refreshMenuIds();
		else
			requestTrendData();

		attached = true;
	}

	/**
	 * 刷新菜单显示
	 */
	private void refreshMenuIds() {
		showProgressDialog();
		// The reply goes to ActivityResponseHandler. That handler closes the dialog when a trend
		// part is applied or the reply fails.
		TradeRequests.requestTimeSharing(currentStock.getSecurity(), fieldList, handler);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Runs before the null check, so the fullscreen flags follow the resource configuration
		// even when newConfig is null.
		applyFullscreen();
		if (newConfig == null)
			return;

		applyOrientation(newConfig);

		if (headView != null)
			headView.setLayoutMode(newConfig.orientation);

	}

	@Override
	protected void onDestroy() {
		Configuration newConfig = getResources().getConfiguration();
		// currentStock is written back under stock_key only when the orientation differs from the
		// one recorded in onWellebexCreate.
		if (lastOrientation != newConfig.orientation)
			getIntent().putExtra("stock_key", currentStock);

		super.onDestroy();
	}

	private boolean applyFullscreen() {
		Configuration newConfig = getResources().getConfiguration();
		// initGestureDetector runs on every call, including each configuration change.
		initGestureDetector();

		// Returns true when landscape fullscreen was set. The callers in this class ignore the
		// result.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			return true;
		}
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		return false;
	}

	private void applyOrientation(Configuration c) {

		// The parent of the screen view is hidden, not the screen view itself.
		View screenView = (View) findViewById(R.id.screen).getParent();
		View patch = findViewById(R.id.switch_point);
		int visibility;

		// The header layout mode is set here only for landscape. onConfigurationChanged sets it
		// for both orientations.
		if (c.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			visibility = View.GONE;
			headView.setLayoutMode(c.orientation);
		} else {
			visibility = View.VISIBLE;
		}

		screenView.setVisibility(visibility);
		patch.setVisibility(visibility);
		setDownVisibility(visibility);

	}

	/**
	 * Portrait by default, until onWellebexCreate reads the real orientation.
	 */
	private int lastOrientation = Configuration.ORIENTATION_PORTRAIT;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// Read before super.onWellebexCreate, so onDestroy can compare against the orientation this
		// instance started with.
		lastOrientation = getResources().getConfiguration().orientation;
		super.onWellebexCreate(savedInstanceState);

		getIntent();

		applyFullscreen();

		setContentView(R.layout.quote_trend_activity);

		headView = (ColligateHeadView) findViewById(R.id.quote_colligate_head_view);
		headView.updateStock(currentStock);
		headView.setSwitchListener(headListener);

		mainView = (FenshiMainView) findViewById(R.id.fenshi_main_view);
		// Must run before looking up fenshi_view, because the chart view lives in the layout this
		// call inflates.
		mainView.inflateLayout(getApplicationContext());
		fenshiView = (FenshiView) findViewById(R.id.fenshi_view);
		fenshiView.setStock(currentStock);
		// setStock on the main view refreshes its push keys and schedules a redraw one second
		// later.
		mainView.setStock(currentStock.getSecurity());
	}

	@Override
	protected void onNewIntent(Intent intent) {

		super.onNewIntent(intent);
		// A new intent reuses this instance, so the header is reset before it shows the new
		// current stock.
		headView.reset();
		headView.updateStock(currentStock);

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {

		super.onResume();

		// A fresh list on each resume. It is filled only once headView exists, so before
		// onWellebexCreate completes it stays empty.
		fieldList = new ArrayList<Byte>();
		if (headView != null)
			ColligateHeadView.addFieldIds(currentStock, fieldList);
		if (attached)
			if (isCurrentStockChanged())
				refreshMenuIds();
			else
				requestTrendData();
		// Panel visibility is reapplied on every resume, because the orientation may have changed
		// while paused.
		applyOrientation(getResources().getConfiguration());
	}

	public Handler handler = new ActivityResponseHandler(this);

	/**
	 * Synchronized on the activity. It hands the same quote to the chart and its security to the
	 * main view, which restarts its redraw timer on each call.
	 */
	final synchronized void setCurrentStock(SecurityQuote s) {
		fenshiView.setStock(s);
		mainView.setStock(s.getSecurity());
	}

	private void requestTrendData() {

		headView.refreshFromCache();

		updateTitleViews();
		FieldId data = currentStock.getSecurity();
		TimeSegmentResponse reqPck = null;

		// Both request types share the TimeSegmentResponse base, so a single send path serves
		// index-type and ordinary securities.
		if (true == StringUtils.isMarket1000Base(data.getType())) {
			LeadIndexTimeSharingReport zljkReqPck = new LeadIndexTimeSharingReport();
			reqPck = zljkReqPck;
		} else {
			StockTimeSharingResponse fenshiReqPck = new StockTimeSharingResponse();
			reqPck = fenshiReqPck;
		}
		
		
		reqPck.setSecurityInfo(data);
		ConnectionManager.sendAsync(reqPck, handler);

	}

	/**
	 * Field initializers run before onWellebexCreate, so handler and headListener already exist
	 * when the first request or header binding happens.
	 */
	private ColligateHeadListener headListener = new HeadViewListener(this);
}
