/*
 * Pages a product list from function 721001. animateScrollTo sends a page request through
 * responseHandler. onResponse rebuilds the adapter from the reply and posts a display task back
 * through that handler. onItemClick opens the detail page for a row of the stored reply. The
 * loading flag blocks new requests after an empty reply until setOrder clears it.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.application.hsactivity.productstore.adapter.FinanceProductAdapter;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.util.StringUtils;

public class FinanceListView extends ProductBaseListView {

	public FinanceListView(Context context) {
		super(context);
	}

	public FinanceListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FinanceListView(Context context, boolean autoHeight) {
		super(context);
		this.autoHeight = autoHeight;
	}

	@Override
	protected final void isRefreshing() {
		super.isRefreshing();
		// Runs the base refresh step, then sets requestId to the same function number that
		// animateScrollTo sends.
		requestId = 721001;
	}

	String prodType;
	String orderColumn;
	String orderDirection;

	@Override
	protected final void animateScrollTo(int offset) {
		if (loading) {
			return;
		}
		DatasetPacket request = new DatasetPacket(115, 721001);
		// Pages are numbered from 1: with pageSize 3, offset 6 gives start 3.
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

	FinanceProductAdapter adapter;

	@Override
	protected final void onResponse(DatasetPacket response) {
		resetState();
		adapter = new FinanceProductAdapter(getContext(),
				FinanceListItemView.class);
		// With autoHeight set, an empty reply skips this branch and goes through the normal
		// binding path.
		if (response.getRecordCount() == 0 && !autoHeight) {
			responseHandler.post(new FinanceEmptyTask(this));
			StringUtils.showToast("无展示内容");
			loading = true;
			return;
		}

		// Integer.valueOf throws NumberFormatException when this field is absent or not a number.
		totalCount = Integer.valueOf(response.getString("l_total_count"));
		updatePaging();
		// Stored before the page task is posted, because onItemClick reads rows from this packet.
		this.response = response;
		adapter.setData(response);
		responseHandler.post(new FinanceListPageTask(this));
	}

	public final void setOrder(String column, String direction) {
		orderColumn = column;
		orderDirection = direction;
		// Clearing prodType, loading and offset makes this call start again from page 1 without
		// the type filter.
		prodType = null;
		loading = false;
		offset = 0;
		animateScrollTo(0);
	}

	public final void canPull() {
		// Affects both the start page and the limit of every later request.
		pageSize = 3;
	}

	@Override
	protected final void onItemClick(int index) {
		Intent intent = new Intent();
		// Moves the packet's row cursor, so the getString calls below read the tapped row.
		response.setIndex(index);
		String incomeType = response.getString("prod_profit_mode");
		if (!TextUtils.isEmpty(incomeType))
			if (incomeType.equals("0")) {
			} else if (incomeType.equals("1")) {
			}
		intent.putExtra("product_detail_type",
				"2");
		intent.putExtra("product_code", response.getString("prod_code"));
		intent.putExtra("product_name", response.getString("prod_abbrname"));
		ActivityNavigator.startPageWithIntent(getContext(), "1-50_1", intent);
	}

	public final void setAllowEmpty() {
		autoHeight = true;
	}
}
