package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.application.hsactivity.trade.base.common.PositionPageLoader;
import com.wellebex.winner.net.TradeRequests;

final class TablePageRequestCallback extends PositionPageLoader {
	
	final WinnerTradeTablePage page;
	
	TablePageRequestCallback(WinnerTradeTablePage page) {
		this.page = page;
	}

	@Override
	protected final void loadPage(int pageId, String positionStr, String requestNum) {
		// With a null packet, renderData only empties itemPositions, and the adapter keeps its
		// current rows.
		page.renderData((RecordRequest) null);//结果集丢掉
		// The paging values are written into the page's shared request packet and persist there;
		// the page's marker replaces the one of the page before (putString keeps a value it has).
		page.requestPacket.getDataSet().putString("position_str", positionStr);
		page.requestPacket.putString("request_num", requestNum);
		TradeRequests.sendRequestWithFlag(page.requestPacket, page.mHandler, true);
		page.listView.setPageInfo(pageId, true, true);
	}

	@Override
	protected final void onPagesExhausted() {
		// There are no more pages, so the pull-to-refresh indicator is ended without sending a
		// request.
		page.listView.resetState();
	}

}
