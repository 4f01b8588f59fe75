/*
 * Header showing account asset totals. requestAssetInfo sends an asset query whose response goes
 * to dataCallback, and postAssetUpdate and refreshAssets post display work to that same handler.
 * The yinzheng button's click action depends on which function entries the quote manager's general
 * configuration returns, and the button is hidden when none are returned. Taps on the total area
 * go to totalClickListener.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.trade.request4.AssetBalanceRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.items.PointIndicator;
import com.wellebex.winner.trade.function.FunctionItem;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;

import java.util.ArrayList;

/** 头部资产信息控件 */
public class TradeZiChanView extends LinearLayout {
	TextView totalLabel; // 总资产标签
	TextView totalValue;
	TextView balanceView;
	TextView marketValueView;
	TextView availableView;
	PointIndicator pointIndicator;
	View unitView;
	AssetBalanceRequest assetData;
	String[] pageTitles;
	int currentPage = 0;
	DataResponseHandler dataCallback = new TradeZiChanQueryHandler(this);
	/** 总资产区域的点击事件 */
	private View.OnClickListener totalClickListener = new TradeZiChanCurrencyClickListener(this);
	View totalLayout;

	Context context;

	public TradeZiChanView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public TradeZiChanView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	/** 有资产数据时，在回调线程上刷新显示 */
	void postAssetUpdate(String text) {
		// Updates are posted only when asset data holds at least one record; otherwise the call
		// does nothing.
		if (assetData != null && assetData.getRecordCount() != 0)
			dataCallback.post(new TradeZiChanRefreshRunnable(this, text));
	}

	private void initViews() {
		inflate(this.context, R.layout.trade_zichan_view, this);
		totalLayout = findViewById(R.id.total_layout);
		totalLayout.setOnClickListener(totalClickListener);
		totalLabel = (TextView) findViewById(R.id.money_total_label);
		totalValue = (TextView) findViewById(R.id.money_total);
		balanceView = (TextView) findViewById(R.id.money_yue);
		marketValueView = (TextView) findViewById(R.id.money_shizhi);
		availableView = (TextView) findViewById(R.id.money_kequ);
		Button btnYinZheng = (Button) findViewById(R.id.yinzheng_btn);
		pointIndicator = (PointIndicator) findViewById(R.id.point_indicator);
		pointIndicator.initDots();
		unitView = findViewById(R.id.money_unit);
		//根据功能配置控制银证按钮的显示与点击事件
		ArrayList<FunctionItem> yinzheng100List = WinnerApplication.getInstance().getQuoteManager().getItems("general", "1-21-6", null);
		ArrayList<FunctionItem> yinzheng101List = WinnerApplication.getInstance().getQuoteManager().getItems("general", "1-21-7", null);
		ArrayList<FunctionItem> yinzheng16List = WinnerApplication.getInstance().getQuoteManager().getItems("general", "1-21-25", null);

		boolean is100Exist = yinzheng100List != null;
		boolean is101Exist = yinzheng101List != null;
		boolean is16Exist = yinzheng16List != null;

		// The first configured path in the order 1-21-6, 1-21-7, 1-21-25 decides which click
		// listener the button gets.
		if (is100Exist || (is100Exist && is101Exist))
			btnYinZheng.setOnClickListener((new TradeZiChanFirstClickListener(this)));
		else if (is101Exist)
			btnYinZheng.setOnClickListener((new TradeZiChanSecondClickListener(this)));
		else if (is16Exist)
			btnYinZheng.setOnClickListener((new TradeZiChanThirdClickListener(this)));
		else
			// 不显示按钮
			btnYinZheng.setVisibility(View.GONE);
	}

	/**
	 * 查询资产信息
	 */
	public final void requestAssetInfo() {
		RecordRequest recordRequest;
		// The request's function ids depend on the session and build: a tertiary-level session
		// takes precedence, then the HK builds, then the Taiwan build, then the default.
		if (WinnerApplication.getInstance().getCacheManager().getCurrentSession().isTertiaryLevel()) {
			recordRequest = new RecordRequest(112, 405);
		} else {
			boolean isMarginTrading = WinnerApplication.getInstance().getTaskManager().isHkVersion() || WinnerApplication.getInstance().getTaskManager().isHkTradeVersion();
			if (isMarginTrading) {
				recordRequest = new RecordRequest(118, 1508);
			} else if (WinnerApplication.getInstance().getTaskManager().isTaiwanVersion())
				recordRequest = new RecordRequest(118, 405);
			else
				recordRequest = new RecordRequest(103, 405);
		}
		// An empty money_type is sent, and dataCallback receives the response; the last argument
		// passed to sendRequestWithFlag is false.
		recordRequest.putString("money_type", "");
		TradeRequests.sendRequestWithFlag(recordRequest, dataCallback, false);
	}

	/**
	 * The reset is posted to dataCallback rather than run directly, the same handler that
	 * postAssetUpdate posts to.
	 */
	public final void refreshAssets() {
		dataCallback.post(new TradeZiChanResetRunnable(this));
	}

}
