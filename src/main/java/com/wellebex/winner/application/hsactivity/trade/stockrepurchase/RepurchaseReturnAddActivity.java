/*
 * Reuses the add page to choose contracts to return. It queries contracts (function 7786, query
 * type "1", empty date range), renames the columns and lists the rows through a
 * StockRepurchaseEditAdapter. Amounts still go to the shared selectedStocks map, and the inherited
 * finishWithTotal returns their sum.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import com.wellebex.trade.credit.request.CreditContractQuery;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.StockRepurchaseEditAdapter;
import com.wellebex.winner.net.TradeRequests;

/**
 * 归还合同
 */
public class RepurchaseReturnAddActivity extends RepurchaseNormalAddActivity {
	/**
	 * Static, so that code outside this instance can reach the adapter currently shown.
	 */
	public static StockRepurchaseEditAdapter returnAdapter;

	@Override
	protected final String[] getRequestHandler() {
		return new String[] { "名称", "应还金额", "归还金额" };
	}

	@Override
	protected final void requestData() {
		showProgressDialog();
		// Must match the reply's function id, or handleEvent passes the reply on instead of
		// rendering it.
		requestType = 7786;
		CreditContractQuery request = new CreditContractQuery();
		request.setBeginDate("");
		request.setEndDate("");
		request.setQueryType("1");
		TradeRequests.sendRequestWithFlag(request, mHandler, true);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "选择合同";
	}

	@Override
	protected final void setupListView() {
		// normalAdapter is still built, but the list shows returnAdapter.
		createNormalAdapter();
		returnAdapter = new StockRepurchaseEditAdapter(this, "date_back");
		if (RepurchaseNormalEntrustPage.selectedStocks != null) {
			returnAdapter
					.setInputValues(RepurchaseNormalEntrustPage.selectedStocks);
		}
		returnAdapter.setScrollView(scrollView);
		returnAdapter
				.setItemClickListener(new RepurchaseReturnAddClickListener(this));
		chooseListView.setAdapter(returnAdapter);
		returnAdapter
				.setDataChangeListener(new ReturnAmountListener(this));
		returnAdapter.setData(responsePacket, null);
		returnAdapter.notifyDataSetChanged();
	}
}
