/*
 * Decodes replies for a BaseHList and loads them into its adapter. A reply is kept only when its
 * id matches the list's requestId or requestSeq and its function id is 5009 (read as DdxQuery) or
 * 5012 (read as DdxQueryExt). A kept reply fixes currentOffset, decides whether another page
 * exists, rebuilds stockItems and the adapter data, posts the redraw and, when autoRefresh is on,
 * re-registers the push keys.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.chart.indicator.DdxQuery;
import com.wellebex.chart.indicator.DdxQueryExt;
import com.wellebex.winner.push.PushCache;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

final class BaseHListHandler extends DataResponseHandler {
	final BaseHList listView;

	BaseHListHandler(BaseHList listView) {
		this.listView = listView;
	}

	@Override
	public final void onComplete() {
	}

	@Override
	public final void onMessage(final Message msg) {
		if (null == msg.obj) {
			return;
		}
		if (msg.obj instanceof ResponseEvent) {
			ResponseEvent packet = (ResponseEvent) msg.obj;
			if (packet.getRequestId() != listView.requestId
					&& packet.getRequestId() != listView.requestSeq) {
				return;
			}

			int functionId = packet.getFunctionId();

			if (functionId == 5009 || functionId == 5012) {
				DdxQuery query;
				if (packet.getFunctionId() == 5009) {
					query = new DdxQuery(
							packet.getMessageBody());
				} else {
					query = new DdxQueryExt(
							packet.getMessageBody());
				}
				listView.currentOffset = listView.requestOffset;

				if (packet.getRequestId() == listView.requestId) {
					// Pages count from 1: offset 40 with pageSize 20 gives 40 / 20 + 1 = 3, and
					// the total is added only when totalPages is positive.
					final int page = listView.currentOffset / listView.pageSize + 1;
					String msgString = "第" + page + "页";
					if (listView.totalPages > 0) {
						msgString += ",总共"
								+ ((int) listView.totalPages) + "页";
					}
					StringUtils.showToast(msgString);
				}

				final int count;
				// With pageSize 20, a reply of 21 rows means another page exists and only 20 are
				// shown; 20 or fewer rows are all shown.
				if (query.getItemCount() == (listView.pageSize + 1)) {
					listView.lastPage = true;
					count = listView.pageSize;
				} else {
					listView.lastPage = false;
					count = query.getItemCount();
				}
				listView.fillItems(query, count);

				this.listView.getAdapter().setQuoteData(query, count);

				int requestId = packet.getRequestId();
				this.post(new PostNotifyRunnable(this, requestId));

				if (listView.autoRefresh) {
					// 设置fieldID
					listView.quoteList = StringUtils
							.toStockList(query);
					PushCache.refresh(listView);
				}
			}
		}
	}

}
