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
 * 产品日历：理财产品列表（功能号 721001），按页加载
 */
public class CalendarListView extends ProductBaseListView {

	public CalendarListView(Context context) {
		super(context);
	}

	public CalendarListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * True until the first page has been shown.
	 */
	boolean firstLoad = true;

	FinanceProductAdapter adapter;

	static void updatePaging(CalendarListView view) {
		view.updatePaging();
	}

	@Override
	protected final void isRefreshing() {
		super.isRefreshing();
		requestId = 721001;
	}

	@Override
	protected final void animateScrollTo(int offset) {
		if (loading) {
			return;
		}
		firstLoad = response == null;
		DatasetPacket request = new DatasetPacket(115, 721001);
		request.putString("start", "" + (offset / pageSize + 1));
		request.putString("limit", "" + pageSize);
		ConnectionManager.sendRequest(request, responseHandler);
	}

	@Override
	protected final void onResponse(DatasetPacket response) {
		resetState();
		adapter = new FinanceProductAdapter(getContext(), FinanceListItemView.class);
		if (response.getRecordCount() == 0) {
			responseHandler.post(new CalendarListLoadTask(this));
			StringUtils.showToast("无展示内容");
			loading = true;
			return;
		}
		totalCount = StringUtils.parseInt(response.getString("l_total_count"), 0);
		this.response = response;
		adapter.setData(response);
		responseHandler.post(new CalendarListPageTask(this));
	}

	@Override
	protected final void onItemClick(int index) {
		Intent intent = new Intent();
		response.setIndex(index);
		intent.putExtra("product_detail_type", "2");
		intent.putExtra("product_code", response.getString("prod_code"));
		intent.putExtra("product_name", response.getString("prod_abbrname"));
		ActivityNavigator.startPageWithIntent(getContext(), "1-50_1", intent);
	}
}
