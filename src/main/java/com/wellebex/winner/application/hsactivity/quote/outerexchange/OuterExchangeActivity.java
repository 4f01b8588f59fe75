/*
 * Shows the foreign exchange quote list. requestData sends an asynchronous CurrencyInfo query for
 * 20 rows starting at startPosition and keeps the returned request id. onQueryResult drops replies
 * tagged with another non-zero id, parses a 20298 reply, records the total and the received range,
 * and posts an OuterExchangeRefresher to the UI thread to load the adapter. initViews sets three
 * columns with no context menu or sort field, and onWellebexCreate shrinks the list text.
 */
package com.wellebex.winner.application.hsactivity.quote.outerexchange;

import android.os.Bundle;
import android.os.Handler;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.market.CurrencyInfo;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.requirements.DesktopItem;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.util.StringUtils;

/**
 * 外汇行情
 * 
 */
public class OuterExchangeActivity extends AbstractSinglePageHListActivity {

	private int requestKey; // 请求该列表数据的请求id 区别多次请求，避免返回数据问题

	/** 列表 收到请求返回数据 刷新页面数据 **/
	@Override
	protected final void onQueryResult(ResponseEvent event) {
		// 只处理本次请求或不带请求id的返回
		if (this.requestKey != event.getRequestId() && event.getRequestId() != 0) {
			return;
		}

		this.startRow = this.startPosition;
		switch (event.getFunctionId()) {
		case 20298: {
			CurrencyInfo currencyInfo = new CurrencyInfo(event.getMessageBody());
			int rowCount = currencyInfo.getRecordCount();

			// totalCount is taken only from the first reply that carries one, and later pages keep
			// it; a non-numeric total makes Integer.valueOf throw NumberFormatException.
			if (this.totalCount == 0 && !StringUtils.isEmpty(currencyInfo.getTotalCount()))
				this.totalCount = Integer.valueOf(currencyInfo.getTotalCount());
			this.headerOffset = this.startPosition;
			// visibleStart is the index of the last row received: startPosition 20 with 20 rows
			// gives 39.
			this.visibleStart = this.startPosition + rowCount - 1;

			if (this.adapter != null) {
				this.adapter.buildRowOrder(this.headerOffset);
				this.adapter.getRowCells(this.visibleStart);
			}

			// The adapter is loaded and redrawn inside runOnUiThread, so the view changes happen
			// on the UI thread.
			runOnUiThread(new OuterExchangeRefresher(this, currencyInfo,
					rowCount));
			break;
		}
		}
	}

	@Override
	protected final void initViews() {
		this.fieldNames = new String[] { "当前货币/代码", "最新比例", "基准货币/代码" };
		this.columnCount = 3;
		this.contextMenuEnabled = false;
		this.resumeRequest = false;
		this.sortFieldId = 0;
	}

	@Override
	protected final void requestData() {
		Handler handler = this.updateHandler;
		short position = this.startPosition;
		CurrencyInfo currencyInfo = new CurrencyInfo();
		currencyInfo.setPositionStr(String.valueOf(position));
		currencyInfo.setRequestNum(20);
		currencyInfo.clearBaseCurrency();
		currencyInfo.clearLocalCurrency();
		currencyInfo.clearBaseCurrencyName();
		currencyInfo.clearNewPrice();
		this.requestKey = ConnectionManager.sendAsync(currencyInfo, handler);
	}

	@Override
	public CharSequence getCustomeTitle() {
		// The title comes from desktop item "1-16" when that item exists, otherwise the fixed
		// caption is used.
		DesktopItem currItem = WinnerApplication.getInstance().getTaskManager()
				.getDesktopItems().get("1-16");
		if (currItem != null) {
			return currItem.getName();
		}
		return "外汇行情";
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		hListView.setTextSize2(StringUtils.pxToSp(StringUtils
				.getDimenPixel(R.dimen.font_smaller)));
	}
}
