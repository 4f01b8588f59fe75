/*
 * Shows DDX and fund-flow figures for one stock. Once the window is attached, and again on every
 * later resume, it sends a fund-flow subscription answered through DdeResponseListener, plus quote
 * and DDX requests answered through DdeMessageHandler. Those handlers post DdxUpdateTask,
 * FlowUpdateTask and TitleUpdateTask back to this activity, which owns every view they fill.
 * onWellebexCreate binds those views and picks the amount unit before any task can use them.
 * stockList, built by TitleUpdateTask, drives paging to the previous or next stock.
 */
package com.wellebex.winner.application.hsactivity.quote.dde;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TextView;

import com.wellebex.core.packet.FieldId;
import com.wellebex.market.code.MarketCode;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.sdk.net.channel.listener.PushListener;
import com.wellebex.chart.indicator.CombinedPacket;
import com.wellebex.chart.indicator.DdxReport;
import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.sdk.net.client.message.RequestEnvelope;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateHeadView;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.util.PageNavigator;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class StockDDEActivity extends AbstractStockActivity {
	/**
	 * Installed as the connection's push listener in refreshMenuIds, and it passes what it
	 * receives to handler.
	 */
	private PushListener dataListener = new DdeResponseListener(this);
	Handler handler = new DdeMessageHandler(this);
	/**
	 * Set only after the first attach-time refresh. Because of this, onResume refreshes only on
	 * later resumes, and the first showing sends a single set of requests.
	 */
	private boolean attached;
	ColligateHeadView headView;
	PieChartView pieChart;
	private TextView summaryInTitle;
	TextView summaryIn;
	private TextView summaryOutTitle;
	TextView summaryOut;
	private TextView summaryNetTitle;
	TextView summaryNet;
	TextView superIn;
	TextView superOut;
	TextView superNet;
	TextView largeIn;
	TextView largeOut;
	TextView largeNet;
	TextView middleIn;
	TextView middleOut;
	TextView middleNet;
	TextView smallIn;
	TextView smallOut;
	TextView smallNet;
	InFlowView superInflowView;
	InFlowView largeInflowView;
	InFlowView middleInflowView;
	InFlowView smallInflowView;
	private TextView ddxUnit;
	private TableLayout ddxTable;
	TextView ddxToday;
	TextView ddxThree;
	TextView ddxTen;

	ImageButton leftButton2;
	ImageButton rightButton2;

	// order sizes: small, middle, large, super
	int[] flowTypes = new int[] { 2, 3, 4, 5 };

	/**
	 * Null until TitleUpdateTask fills it, and both paging methods do nothing while it is null.
	 */
	List<SecurityQuote> stockList;
	/**
	 * Divisor handed to StringUtils.formatAmount. onWellebexCreate sets it to 100000000 or 10000;
	 * the default of 1 only applies before that.
	 */
	private int unit = 1;
	/**
	 * Rebuilt from the header view on each resume; requestDdeData copies these ids into the
	 * holding request when the stock has changed.
	 */
	private ArrayList<Byte> fieldCodes;

	/**
	 * Values within 0.00001 of zero count as zero and are shown in white. For example, -0.000005
	 * is white, -0.2 is green and 0.2 is red.
	 */
	int getTrendColor(float trend) {
		if (trend < -0.00001) {
			return getResources().getColor(R.color.green);
		}
		if (trend > 0.00001) {
			return getResources().getColor(R.color.red);
		}
		return getResources().getColor(R.color.white);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		headView.reset();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		fieldCodes = new ArrayList<Byte>();
		if (headView != null)
			ColligateHeadView.addFieldIds(currentStock, fieldCodes);
		// Skipped before the first attach, because onAttachedToWindow performs the first refresh.
		if (attached)
			refreshIfReady();
	}

	/**
	 * Subscribes to fund flow under key "105" for the current security. No handler is passed to
	 * sendAsync, so replies arrive through the push listener installed just before, which forwards
	 * them to handler.
	 */
	private void refreshMenuIds() {
		ResponseEvent envelope = new RequestEnvelope();
		envelope.setString("105", MarketCode.formatItem(currentStock.getSecurity()));
		ConnectionManager.setPushListener(dataListener);
		ConnectionManager.sendAsync(envelope, null);
	}

	/**
	 * Every amount cell goes through here, so all of them share the unit chosen in
	 * onWellebexCreate.
	 */
	final void setFormattedValue(TextView text, float value) {
		text.setText(StringUtils.formatAmount(value, unit));
	}

	void setTrendValue(TextView text, float value) {
		setFormattedValue(text, value);
		text.setTextColor(getTrendColor(value));
	}

	/**
	 * Performs the first refresh and then marks the activity as attached, so onResume takes over
	 * later refreshes.
	 */
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		refreshIfReady();
		attached = true;
	}

	/**
	 * Nothing is requested while there is no current stock.
	 */
	private void refreshIfReady() {
		if (currentStock != null) {
			refreshMenuIds();
			requestDdeData();
		}
	}

	/**
	 * Shows the progress dialog that DdeMessageHandler dismisses after the next message it
	 * handles.
	 */
	private void requestDdeData() {
		showProgressDialog();
		FieldId field = currentStock.getSecurity();
		ResponseEvent envelope;
		DdxReport ddx;
		// For the same stock, the header and title come from cache and only DDX is requested. A
		// changed stock also sends a combined holding and quote request first.
		if( !isCurrentStockChanged()){
			headView.refreshFromCache();
			updateTitleViews();
			ddx = new DdxReport();
			ddx.handleUpdate(field);
			
			envelope = new RequestEnvelope( );
		} else {
			CombinedPacket combinedPacket = new CombinedPacket();
			HoldingMessage holdingMessage = new HoldingMessage();
			holdingMessage.appendSecurity(field);
			// The Byte list is copied element by element, and an empty list gives an empty array.
			byte[] fieldCodeBytes = new byte[fieldCodes.size()];
			for (int i = 0; i < fieldCodeBytes.length; i++) {
				fieldCodeBytes[i] = fieldCodes.get(i);
			}
			holdingMessage.appendBytes(fieldCodeBytes);
			holdingMessage.appendByte((byte) 1);
			combinedPacket.addPacket(holdingMessage);
			
			RealtimeQuote realtimeQuote = new RealtimeQuote();
			realtimeQuote.setSecurityInfo(field);
			combinedPacket.addPacket(realtimeQuote);
			
			envelope = new RequestEnvelope();
			envelope.setPacket(combinedPacket );
			// The reply goes to handler, which decodes combined packets and updates the header and
			// the current stock.
			ConnectionManager.sendAsync(envelope, handler);
			
			ddx = new DdxReport();
			ddx.handleUpdate(field);
			
			envelope = new RequestEnvelope( );
		}
		
		// Both branches end here and send the DDX request to handler, whose reply is drawn by
		// DdxUpdateTask.
		envelope.setPacket(ConnectionManager.toPacket(ddx));
		ConnectionManager.sendAsync(envelope, handler);

	}

	/**
	 * Binds every view the update tasks write to and chooses the amount unit and its label.
	 */
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		setContentView(R.layout.quote_stock_dde_activity);
		headView = (ColligateHeadView) findViewById(R.id.quote_colligate_head_view);
		pieChart = (PieChartView) findViewById(R.id.piechart);

		summaryInTitle = (TextView) findViewById(R.id.summary_in_title);
		summaryOutTitle = (TextView) findViewById(R.id.summary_out_title);
		summaryNetTitle = (TextView) findViewById(R.id.summary_net_title);

		ddxUnit = (TextView) findViewById(R.id.ddx_unit);
		summaryIn = (TextView) findViewById(R.id.summary_in);
		summaryOut = (TextView) findViewById(R.id.summary_out);
		summaryNet = (TextView) findViewById(R.id.summary_net);

		superIn = (TextView) findViewById(R.id.super_in);
		superOut = (TextView) findViewById(R.id.super_out);
		superNet = (TextView) findViewById(R.id.super_net);

		largeIn = (TextView) findViewById(R.id.large_in);
		largeOut = (TextView) findViewById(R.id.large_out);
		largeNet = (TextView) findViewById(R.id.large_net);

		middleIn = (TextView) findViewById(R.id.middle_in);
		middleOut = (TextView) findViewById(R.id.middle_out);
		middleNet = (TextView) findViewById(R.id.middle_net);

		smallIn = (TextView) findViewById(R.id.small_in);
		smallOut = (TextView) findViewById(R.id.small_out);
		smallNet = (TextView) findViewById(R.id.small_net);

		superInflowView = (InFlowView) findViewById(R.id.super_net_inflow);
		largeInflowView = (InFlowView) findViewById(R.id.large_net_inflow);
		middleInflowView = (InFlowView) findViewById(R.id.middle_net_inflow);
		smallInflowView = (InFlowView) findViewById(R.id.small_net_inflow);

		ddxTable = (TableLayout) findViewById(R.id.ddx_table);
		ddxToday = (TextView) findViewById(R.id.ddx_today);
		ddxThree = (TextView) findViewById(R.id.ddx_three);
		ddxTen = (TextView) findViewById(R.id.ddx_ten);

		// Hides the DDX table when the task manager reports "1-23" as hidden.
		boolean isClosedDDX = WinnerApplication.getInstance().getTaskManager().isHidden("1-23");
		ddxTable.setVisibility( isClosedDDX ? View.GONE : View.VISIBLE );

		initGestureDetector();

		String in = StockDDEActivity.this.getResources().getString(R.string.dde_summary_in);
		String out = StockDDEActivity.this.getResources().getString(R.string.dde_summary_out);
		String net = StockDDEActivity.this.getResources().getString(R.string.dde_summary_net);
		String unit;

		// A security index of 0 selects the divisor 100000000 with its label, and any other index
		// uses 10000. The chosen label is appended to each summary title and shown as the DDX
		// unit.
		if (currentStock.getSecurity().getIndex() == 0) {
			unit = StockDDEActivity.this.getResources().getString(R.string.dde_unit_yi);
			this.unit = 100000000;
		} else {
			unit = StockDDEActivity.this.getResources().getString(R.string.dde_unit_wan);
			this.unit = 10000;
		}
		summaryInTitle.setText(in + unit);
		summaryOutTitle.setText(out + unit);
		summaryNetTitle.setText(net + unit);
		ddxUnit.setText(unit);
	}

	  @Override
    protected final boolean isSwitchEnabled() {
        return false;
    }

	/**
	 * Both the previous and the next neighbor open a new DDE screen for the given stock through
	 * PageNavigator.
	 */
	@Override
	protected final void loadPreviousStock(SecurityQuote stock) {
		PageNavigator.openDdeFromContext((Context) this, stock);
	}

	@Override
	protected final void loadNextStock(SecurityQuote stock) {
		PageNavigator.openDdeFromContext((Context) this, stock);
	}

	/**
	 * Posts TitleUpdateTask with runOnUiThread, so callers need not already be on the UI thread.
	 */
	@Override
	public final void updateTitleViews() {
		runOnUiThread( new TitleUpdateTask(this));
	}


	/**
	 * Finds the current stock's position with matches and opens the stock before it, wrapping
	 * around. With 5 stocks and a match at 0, (0 + 5 - 1) % 5 = 4, the last stock. With no match,
	 * i ends at 5, and with no current stock it ends at 0; both also give 4.
	 */
	@Override
	protected final void switchToPreviousStock() {
		if (stockList != null) {
			int i;
			for (i = 0; currentStock != null && i < stockList.size(); i++) {
				if (stockList.get(i).getSecurity().matches(currentStock.getSecurity())) {
					break;
				}
			}
			PageNavigator.openDdeFromContext((Context) this, stockList.get((i + stockList.size() - 1)
					% stockList.size()));
		}
	}

	/**
	 * Opens the stock after the current one, wrapping around. With 5 stocks and a match at 4, (4 +
	 * 1) % 5 = 0. With no match, i ends at 5, and with no current stock it ends at 0; both give 1.
	 */
	@Override
	protected final void switchToNextStock() {
		int i;
		for (i = 0; currentStock != null && stockList != null && i < stockList.size(); i++) {
			if (stockList.get(i).getSecurity().matches(currentStock.getSecurity())) {
				break;
			}
		}
		if (stockList != null) {
			PageNavigator.openDdeFromContext((Context) this, stockList.get((i + 1) % stockList.size()));
		}
	}

	/**
	 * True only when the config value "app_type" equals "fzzq". FlowUpdateTask then reads the
	 * alternate inflow, outflow and net inflow.
	 */
	static boolean isAlternateAppType() {
		String app_type = WinnerApplication.getInstance().getConfigManager().getConfig("app_type");
		return app_type != null && app_type.equals("fzzq");
	}
}
