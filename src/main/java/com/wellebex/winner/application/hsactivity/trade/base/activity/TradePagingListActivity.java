/*
 * Base for list screens that load records one page at a time. fillPagingParams asks for pageSize +
 * 1 rows starting at positionStr. onMessage replaces currentResult and sets hasMore when the extra
 * row arrives. onLoadNext pushes the current page onto pageStack, takes the last row's
 * position_str, and requests again. onLoadPrev pops a page and shows it without a request. Paging,
 * loading and responses all synchronize on lock. initPaging installs the list listeners only when
 * scroll loading is enabled.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Bundle;
import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.util.StringUtils;

import java.util.Stack;

public abstract class TradePagingListActivity extends
		TradeAbstractListActivity {

	protected String positionStr;

	protected Stack<RecordRequest> pageStack;

	public RecordRequest currentResult;

	protected boolean hasMore;

	/**
	 * The zero-length array serves only as the monitor object.
	 */
	private byte[] lock = new byte[0];

	/**
	 * Cleared after the first response that reaches the result check, so initPaging reruns only
	 * once after it.
	 */
	private boolean firstLoad = true;

	private void initPaging() {
		if (this.isScrollLoadEnabled()) {
			hasMore = true;
			pageStack = new Stack<RecordRequest>();
			getListView().setOnScrollListener(getScrollListener());
			getListView().setOnKeyListener(getKeyListener());
			getListView().setOnTouchListener(getTouchListener());
		} else {
			hasMore = false;
			pageStack = null;
			getListView().setOnScrollListener(null);
			getListView().setOnKeyListener(null);
			getListView().setOnTouchListener(null);
		}
	}

	protected final void fillPagingParams(DatasetPacket request) {
		if (this.isScrollLoadEnabled()) {
			// One row more than a page is requested. With pageSize 10, 11 rows are asked for, and
			// getting back more than 10 means another page exists.
			request.putString("request_num", String.valueOf(pageSize + 1));
			if (positionStr != null) {
				request.putString("position_str", positionStr);
			} else {
				request.putString("position_str", "");
			}
		}

	}

	@Override
	protected final void onLoadNext(short requestGroup) {
		synchronized (lock) {
			if (hasMore) {
				// The page is pushed only while hasMore is true, which requires scroll loading, so
				// pageStack exists here.
				pageStack.push(currentResult);
				// The cursor for the next page is the last row's position_str. With 11 rows, row
				// 10 is read.
				currentResult.setIndex(currentResult.getRecordCount() - 1);
				positionStr = currentResult.getString("position_str");

				refreshData();
			}
		}
	}

	@Override
	protected final void onMessage(Message msg) {
		synchronized (lock) {
			ResponseEvent event = (ResponseEvent) msg.obj;
			if (event.getReturnCode() != 0) {
				dismissProgressDialog();
				String errorInfo = event.getErrorInfo();
				StringUtils.showToast(errorInfo);
			} else {
				int functionId = event.getFunctionId();
				byte[] packet = event.getMessageBody();

				dismissProgressDialog();
				// Responses for other function ids, or with no body, leave the list unchanged, but
				// the progress dialog is still dismissed.
				if (packet != null && functionId == tradeMode) {

					currentResult = new RecordRequest(packet);
					currentResult.setReturnCode(functionId);
					if (currentResult != null
							&& currentResult.asObject() != null) {

						if (currentResult.getRecordCount() == 0) {
							showToast("没有记录!");
						} else {

							if (currentResult.getRecordCount() > pageSize
									&& isScrollLoadEnabled()) {
								// An extra row beyond pageSize means another page exists. With
								// pageSize 10, receiving 11 rows sets hasMore.
								currentResult.seek(currentResult
										.getRecordCount() - 1);
								hasMore = true;
							} else {
								hasMore = false;
							}

							updateTitleLabels(currentResult);
							showResultView(currentResult);
						}

						if (firstLoad) {
							initPaging();
							// initPaging sets hasMore to true when scroll loading is on, so it is
							// recomputed here. With pageSize 10 and 8 records, the result is
							// false.
							hasMore = currentResult.getRecordCount() > pageSize
									&& isScrollLoadEnabled();
						}

						firstLoad = false;

					}
				}
			}

		}
	}

	@Override
	protected final void onLoadPrev(short requestGroup) {
		synchronized (lock) {
			// Nothing happens with an empty stack. A popped page is shown again from memory, and
			// hasMore is true because a later page was loaded from it.
			if (pageStack.size() > 0) {
				currentResult = pageStack.pop();
				currentResult.setIndex(currentResult.getRecordCount() - 1);
				positionStr = currentResult.getString("position_str");

				showResultView(currentResult);
				hasMore = true;
			}
		}

	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// The listeners and stack are in place before the base setup runs, which may start the
		// first load.
		initPaging();

		super.onWellebexCreate(savedInstanceState);
	}
}
