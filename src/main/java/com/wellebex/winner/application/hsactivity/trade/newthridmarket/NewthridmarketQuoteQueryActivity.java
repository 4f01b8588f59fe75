/*
 * Paged list of quote records. refreshData requests them through a fund query, and both
 * handleResponse and showResultView rebuild a TradeItemAdapter over the returned records, handing
 * it the single QuoteQueryClickListener and the extra info text. Scroll loading stays on only
 * while the last result carried a position_str. openTradePage opens a trade page chosen by the
 * stored response's trans_type. The create hook sets the layout, button mode and tradeMode before
 * calling the base, then sets extraTitle.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.adapter.TradeItemAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradePagingListActivity;
import com.wellebex.winner.application.hsactivity.trade.items.NewThridmarketQuoteView;
import com.wellebex.winner.application.hsactivity.trade.items.NewThridmarketTradeView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.PageNavigator;

/**
 * 
 * 
 * 报价信息查询
 */
public class NewthridmarketQuoteQueryActivity extends TradePagingListActivity {

	/**
	 * Passed to the opened trade page as the dataset_index extra.
	 */
	int datasetIndex ; 
	private boolean hasPosition = false ;

	// 按报价的交易类别打开对应的交易页面
	static void openTradePage(NewthridmarketQuoteQueryActivity activity) {
		Intent intent = new Intent();
		intent.putExtra("dataset_index", activity.datasetIndex);
		String pageId = "";
		String transType = activity.response.getString("trans_type");
		TradeType tradeType;
		// A normalized trans_type of "6B" opens page 1-21-30-6 with tradeType IS, and "6S" opens
		// 1-21-30-5 with IB. Any other value leaves pageId empty and adds no tradeType extra
		// before navigating.
		if ("6B".equals(NewThridmarketTradeView.normalizeTransType(transType))) {
			pageId = "1-21-30-6";
			tradeType = TradeType.IS;
			intent.putExtra("tradeType", tradeType);
		} else if ("6S".equals(NewThridmarketTradeView.normalizeTransType(transType))) {
			pageId = "1-21-30-5";
			tradeType = TradeType.IB;
			intent.putExtra("tradeType", tradeType);
		}
		PageNavigator.openWithSession(activity, activity.response, intent, pageId);
	}

	@Override
	protected final void handleResponse(byte[] arg, int funcId) {
		// Stored in the shared response field, which openTradePage later reads for trans_type.
		response = new RecordRequest(arg);
		response.setFunctionId(funcId);

		TradeItemAdapter<NewThridmarketQuoteView> adapter = new TradeItemAdapter<NewThridmarketQuoteView>(getApplicationContext(), NewThridmarketQuoteView.class);
		adapter.setDataWithClick(response, getButtonListener(), getExtraInfo());
		setAdapter(adapter);
		
		// An empty result still installs an empty adapter, then shows the no-record message.
		if (response.getRecordCount() == 0) {
			showToast(noRecordMsg);
		}

	}

	@Override
	protected final void showResultView(RecordRequest requestRecord) {
		// isScrollLoadEnabled returns this flag, so paging continues only while the response carries a
		// non-empty position_str.
		hasPosition = !TextUtils.isEmpty(requestRecord.getString("position_str"));	
		updateTitleLabels(requestRecord);
		
		TradeItemAdapter<NewThridmarketQuoteView> adapter = new TradeItemAdapter<NewThridmarketQuoteView>(getApplicationContext(), NewThridmarketQuoteView.class);
		adapter.setDataWithClick(requestRecord, getButtonListener(), getExtraInfo());
		setAdapter(adapter);
	}
	
	@Override
	public final boolean isScrollLoadEnabled() {
		
		return hasPosition;
	}
	
	@Override
	public final String getExtraInfo() {
		return "交易";
	}
	 
	@Override
	protected final boolean refreshData() {
		TradeRequests.sendFundQueryFlagged("", "", responseCallback,true);

		return true;
	}

	private View.OnClickListener clickListener;

	@Override
	public final View.OnClickListener getButtonListener() {
		// Created on the first request and reused for every later call.
		if (clickListener == null) {
			clickListener = new QuoteQueryClickListener(this);
		}
		return clickListener;
	}
	
 
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_newthridmarket_quotequery_activity);
		((TextView)findViewById(R.id.operate)).setText("操作");
		useSixTradeButtons = true;
		tradeMode = 393;
		// These fields are assigned before the base onWellebexCreate runs, so it sees this page's
		// values. extraTitle is only set after it.
		super.onWellebexCreate(savedInstanceState);
		
		extraTitle = "1-21-30-8";
	}
}
