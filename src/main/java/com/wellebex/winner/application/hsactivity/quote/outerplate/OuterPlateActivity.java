/*
 * Shows the outer-market index list. requestData sends an asynchronous IndexQuote query for
 * pageSize2 rows, 30 by default, from startPosition and keeps no request id, so onQueryResult
 * handles every 20296 reply. It parses the body, sets totalCount from the first reply that has one
 * and records the received range. It then loads the packet, row count and total into the adapter
 * and posts an OuterPlateRefresher to redraw on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.quote.outerplate;

import android.os.Handler;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.market.IndexQuote;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.requirements.DesktopItem;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.util.StringUtils;

/**
 * 外盘行情
 * 
 */
public class OuterPlateActivity extends AbstractSinglePageHListActivity {

	protected short pageSize2 = 30;

	/** 列表 收到请求返回数据 刷新页面数据 **/
	@Override
	protected final void onQueryResult(ResponseEvent event) {
		int functionId = event.getFunctionId();
		switch (functionId) {
		case 20296: {
			this.startRow = this.startPosition;
			IndexQuote indexquote = new IndexQuote(event.getMessageBody());
			int rowCount = indexquote.getRecordCount();

			// 返回的数据取响应的总条数
			if (this.totalCount == 0) {
				if (StringUtils.isEmpty(indexquote.getTotalCount())) {
					this.totalCount = 0;
				} else {
					this.totalCount = Integer.valueOf(indexquote
							.getTotalCount());
				}

			}
			this.headerOffset = startPosition;
			this.visibleStart = this.startPosition + rowCount - 1;

			if (this.adapter != null) {
				this.adapter.buildRowOrder(this.headerOffset);
				this.adapter.getRowCells(this.visibleStart);
			}

			// The adapter gets its data here, before the post, so the refresher only redraws and
			// scrolls.
			adapter.setIndexSource(indexquote, rowCount);
			adapter.setRowCount(totalCount);

			runOnUiThread(new OuterPlateRefresher(this));

		}
			break;

		default:
			break;
		}
	}

	@Override
	protected final void initViews() {

		fieldNames = new String[] { "名称", "收盘", "涨跌", "涨跌幅", "指数基点", "指数基准日",
				"成交额", "今开", "最高", "最低", "流通市值", "加权均价", "截止日期", "指数简拼", "国家与地区" };
		this.contextMenuEnabled = false;

		this.resumeRequest = false;
		this.sortFieldId = 0;
	}

	@Override
	protected final void requestData() {
		Handler handler = this.updateHandler;
		short position = this.startPosition;
		short pageSize = this.pageSize2;
		IndexQuote indexquote = new IndexQuote();
		indexquote.setPositionStr(String.valueOf(position));
		indexquote.setRequestNum(pageSize);
		ConnectionManager.sendAsync(indexquote, handler);
	}

	@Override
	public CharSequence getCustomeTitle() {
		DesktopItem currItem = WinnerApplication.getInstance().getTaskManager()
				.getDesktopItems().get("1-15");
		if (currItem != null) {
			return currItem.getName();
		}
		return "外盘行情";
	}

}
