/*
 * Pages a financing product list from function 720016. animateScrollTo sends a page request, and
 * onResponse builds a new adapter and posts a display or empty task. onItemClick opens the detail
 * page for the tapped row.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.application.hsactivity.productstore.adapter.FinancingProductAdapter;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.util.StringUtils;

public class FinancingListView extends ProductBaseListView {

	public FinancingListView(Context context) {
		super(context);
	}

	public FinancingListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Starts true and is set false by clearFirstLoad.
	 */
	boolean firstLoad = true;

	static boolean clearFirstLoad(FinancingListView view) {
		view.firstLoad = false;
		// Always returns false, whatever the flag held before.
		return false;
	}

	@Override
	protected final void isRefreshing() {
		super.isRefreshing();
		requestId = 720016;
	}

	@Override
	protected final void animateScrollTo(int offset) {
		if (loading) {
			return;
		}
		DatasetPacket request = new DatasetPacket(115, 720016);
		request.putString("start", "" + (offset / pageSize + 1));
		// The limit asks for one row more than a page: with pageSize 3, offset 3 gives start 2 and
		// limit 4.
		request.putString("limit", "" + (pageSize + 1));
		ConnectionManager.sendRequest(request, responseHandler);
	}

	FinancingProductAdapter adapter;

	@Override
	protected final void onResponse(DatasetPacket response) {
		resetState();
		adapter = new FinancingProductAdapter(getContext(),
				FinancingListItemView.class);
		// There is no autoHeight check here: every empty reply takes this branch and then blocks
		// further requests through loading.
		if (response.getRecordCount() == 0) {
			responseHandler.post(new FinancingListLoadTask(this));
			StringUtils.showToast("无展示内容");
			loading = true;
			return;
		}

		// No total count is read from this reply before paging is updated.
		updatePaging();
		this.response = response;
		adapter.setData(response);
		responseHandler.post(new FinancingListPageTask(this));
	}

	@Override
	protected final void onItemClick(int index) {
		Intent intent = new Intent();
		// Selects the tapped row before its code and name are read.
		response.setIndex(index);
		intent.putExtra("product_detail_type", "3");
		intent.putExtra("product_code", response.getString("prod_code"));
		intent.putExtra("product_name", response.getString("prod_name"));
		intent.putExtra("product_detail_type", "1");
		ActivityNavigator.startPageWithIntent(getContext(), "1-50_1", intent);
	}
}
