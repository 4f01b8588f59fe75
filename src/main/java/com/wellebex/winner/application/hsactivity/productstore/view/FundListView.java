/*
 * Pages a fund product list from function 720001. animateScrollTo sends a page request with
 * optional type and order filters through responseHandler. onResponse rebuilds the adapter and
 * posts a display or empty task. onItemClick opens the detail page for the stored row. setFilter
 * changes all three filters at once and restarts from page 1.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.application.hsactivity.productstore.adapter.FundProductAdapter;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.util.StringUtils;

public class FundListView extends ProductBaseListView {

	public FundListView(Context context) {
		super(context);
	}

	public FundListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FundListView(Context context, boolean autoHeight) {
		super(context);
		this.autoHeight = autoHeight;
	}

	@Override
	protected final void isRefreshing() {
		super.isRefreshing();
		// Keeps requestId equal to the function number that animateScrollTo sends.
		requestId = 720001;
	}

	String orderColumn;
	String orderDirection;
	private String prodType;

	@Override
	protected final void animateScrollTo(int offset) {
		if (loading) {
			return;
		}
		DatasetPacket request = new DatasetPacket(115, 720001);
		// Start is 1-based: with pageSize 3, offset 9 gives start 4; the limit is exactly one
		// page.
		request.putString("start", "" + (offset / pageSize + 1));
		request.putString("limit", "" + pageSize);
		if (!StringUtils.isEmpty(prodType)) {
			request.putString("prod_type", prodType);
		}
		if (!StringUtils.isEmpty(orderColumn)) {
			request.putString("order_column", orderColumn);
		}
		if (!StringUtils.isEmpty(orderDirection)) {
			request.putString("order_direction", orderDirection);
		}
		ConnectionManager.sendRequest(request, responseHandler);
	}

	FundProductAdapter adapter;

	@Override
	protected final void onResponse(DatasetPacket response) {
		resetState();
		adapter = new FundProductAdapter(getContext(), FundListItemView.class);
		if (response.getRecordCount() == 0 && !autoHeight) {
			responseHandler.post(new FundListLoadTask(this));
			StringUtils.showToast("无展示内容");
			// Leaves loading set, so animateScrollTo sends nothing more until setFilter clears it.
			loading = true;
			return;
		}

		// Integer.valueOf throws NumberFormatException if this field is missing or not numeric.
		totalCount = Integer.valueOf(response.getString("l_total_count"));
		updatePaging();
		this.response = response;
		adapter.setData(response);
		responseHandler.post(new FundListPageTask(this));
	}

	public final void setFilter(String prodType, String column, String direction) {
		orderColumn = column;
		orderDirection = direction;
		this.prodType = prodType;
		// Clearing loading is required before the call below, since animateScrollTo returns at
		// once while it is set.
		loading = false;
		offset = 0;
		animateScrollTo(0);
	}

	public final void canPull() {
		pageSize = 3;
	}

	@Override
	protected final void onItemClick(int index) {
		Intent intent = new Intent();
		response.setIndex(index);
		intent.putExtra("product_detail_type", "3");
		intent.putExtra("product_code", response.getString("prod_code"));
		intent.putExtra("product_name", response.getString("prod_abbrname"));
		// Adds the product id, which this list passes alongside code and name.
		intent.putExtra("product_id", response.getString("prod_id"));
		ActivityNavigator.startPageWithIntent(getContext(), "1-50_1", intent);
	}
	
	public final void setAllowEmpty() {
		// An empty reply then skips the toast and goes through the normal binding path.
		autoHeight = true;
	}
}
