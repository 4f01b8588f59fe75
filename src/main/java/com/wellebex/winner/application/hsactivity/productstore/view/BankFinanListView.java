package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.application.hsactivity.productstore.adapter.FinanceProductAdapter;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.util.StringUtils;

/**
 * Bank finance product list backed by function 729001; a row opens the bank finance detail
 * (detail type "4").
 */
public class BankFinanListView extends ProductBaseListView {

	public BankFinanListView(Context context) {
		super(context);
	}

	public BankFinanListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final void isRefreshing() {
		super.isRefreshing();
		// Keep this id in step with the function id sent by animateScrollTo.
		requestId = 729001;
	}

	String orderColumn;
	String orderDirection;

	FinanceProductAdapter listAdapter;

	@Override
	protected final void animateScrollTo(int offset) {
		if (loading) {
			return;
		}
		DatasetPacket request = new DatasetPacket(115, 729001);
		// Pages are 1-based, as in the other product lists.
		request.putString("start", "" + (offset / pageSize + 1));
		request.putString("limit", "" + pageSize);
		if (!StringUtils.isEmpty(orderColumn)) {
			request.putString("order_column", orderColumn);
		}
		if (!StringUtils.isEmpty(orderDirection)) {
			request.putString("order_direction", orderDirection);
		}
		// The single quotes are part of the value sent, as for the other kinds.
		request.putString("prod_kind", "'b'");
		ConnectionManager.sendRequest(request, responseHandler);
	}

	@Override
	protected final void onResponse(DatasetPacket response) {
		resetState();
		listAdapter = new FinanceProductAdapter(getContext(), FinanceListItemView.class);
		if (response.getRecordCount() == 0 && !autoHeight) {
			StringUtils.showToast("无展示内容");
			loading = true;
			return;
		}
		String total = response.getString("l_total_count");
		try {
			totalCount = Integer.valueOf(total);
		} catch (NumberFormatException e) {
			totalCount = 0;
		}
		updatePaging();
		this.response = response;
		listAdapter.setData(response);
		responseHandler.post(new BankFinanListPageTask(this));
	}

	/**
	 * Restarts from the first page with the new sort.
	 */
	public final void setOrder(String column, String direction) {
		orderColumn = column;
		orderDirection = direction;
		loading = false;
		offset = 0;
		animateScrollTo(0);
	}

	/**
	 * Three rows per page.
	 */
	public final void canPull() {
		pageSize = 3;
	}

	/**
	 * With autoHeight on, the list sizes itself to its rows and shows no page info.
	 */
	public final void enableAutoHeight() {
		autoHeight = true;
	}

	@Override
	protected final void onItemClick(int index) {
		response.setIndex(index);
		Intent intent = new Intent();
		intent.putExtra("product_detail_type", "4");
		intent.putExtra("product_code", response.getString("prod_code"));
		intent.putExtra("product_name", response.getString("prod_abbrname"));
		ActivityNavigator.startPageWithIntent(getContext(), "1-50_1", intent);
	}
}
