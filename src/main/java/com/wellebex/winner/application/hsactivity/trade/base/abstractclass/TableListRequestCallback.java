package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import com.wellebex.winner.application.hsactivity.trade.base.common.PositionPageLoader;
import com.wellebex.winner.net.TradeRequests;

final class TableListRequestCallback extends PositionPageLoader {

	final WinnerTradeTableListPage page;

	TableListRequestCallback(WinnerTradeTableListPage page) {
		this.page = page;
	}

	@Override
	protected final void loadPage(int pageId, String positionStr, String requestNum) {
		// renderData(null) only empties itemPositions. The adapter keeps its rows until the
		// response arrives.
		page.renderData(null);
		// The paging values are written into the page's own request packet and stay there for
		// later sends; the page's marker replaces the one of the page before (putString keeps a
		// value it has).
		page.requestPacket.getDataSet().putString("position_str", positionStr);
		page.requestPacket.putString("request_num", requestNum);
		TradeRequests.sendRequestWithFlag(page.requestPacket, page.mHandler, true);
		page.listView.setPageInfo(pageId, true, true);
	}

	@Override
	protected final void onPagesExhausted() {
		page.listView.resetState();
	}

}
