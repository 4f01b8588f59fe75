/*
 * Service product list built on ProductBaseListView. Unless loading is set, animateScrollTo sends
 * request 729001 for the page holding a given offset, with optional type and sort filters.
 * ProductBaseHandler passes the reply to onResponse, which reads the total count, updates paging,
 * keeps the response for item clicks and posts a task to show the rows. sort restarts from the
 * first page, and onItemClick opens the detail page for the clicked row.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.application.hsactivity.productstore.adapter.ProductListAdapter;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.util.StringUtils;

/**
 * 类 名 称： ServiceListView	
 * 类 描 述： 服务产品列表
 *
 */
public class ServiceListView extends ProductBaseListView{

	public ServiceListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ServiceListView(Context context) {
		super(context);
	}
	
	public ServiceListView(Context context,boolean isShowTitle) {
		super(context);
		autoHeight = isShowTitle;
	}
	
	/**
	 * 列表适配器
	 */
	ProductListAdapter listAdapter;
	
	/**
	 * 产品类别
	 */
	String productType;
	
	/**
	 * 排序名
	 */
	String orderColumn;
	
	/**
	 * 排序方向
	 */
	String orderDirection;

	@Override
	protected final void isRefreshing() {
		super.isRefreshing();
		// Sets the function id ProductBaseHandler matches replies against; the base constructor
		// calls this, so the id is in place before any request.
		requestId = 729001;
	}

	@Override
	protected final void animateScrollTo(int offset) {
		// While loading is true no request is sent; sort and the pull listener clear it before
		// calling.
		if (!loading) {
			DatasetPacket request = new DatasetPacket(115, 729001);
			// start is a 1-based page number, not a row offset: offset 6 with pageSize 3 sends
			// start "3".
			request.putString("start",String.valueOf(offset / pageSize + 1));
			request.putString("limit", String.valueOf(pageSize));
			if(!StringUtils.isEmpty((CharSequence) productType)){
				request.putString("prod_type",productType);	
			}
			if(!StringUtils.isEmpty((CharSequence) orderColumn)){
				request.putString("order_column",orderColumn);
			}
			if(!StringUtils.isEmpty((CharSequence) orderDirection)){
				request.putString("order_direction",orderDirection);
			}
			request.putString("prod_kind", "'s'");
			ConnectionManager.sendRequest(request, responseHandler);
		}
	}

	@Override
	protected final void onResponse(DatasetPacket response) {
		resetState();
		
		listAdapter = new ProductListAdapter(getContext(),ServiceListItemView.class);
		// An empty reply outside auto-height mode shows a toast and sets loading, which blocks
		// requests until it is cleared; in auto-height mode an empty reply takes the normal path.
		if (response.getRecordCount() == 0 && !autoHeight) {
			responseHandler.post(new ServiceListLoadTask(this));
			StringUtils.showToast("无展示内容");
			loading = true;
		} else {
			String cacheStr = response.getString("l_total_count");
			try {
				// A missing or non-numeric count becomes 0, which updatePaging turns into no next
				// page.
				totalCount = Integer.valueOf(cacheStr );
			} catch (NumberFormatException e) {
				totalCount = 0;
			}
			updatePaging();
			// Kept so onItemClick can read the clicked row later.
			this.response = response;
			listAdapter.setData(response);
			responseHandler.post(new ServiceListPageTask(this));
		}
	}
	
	/**
	 * 排序
	 * @param columns
	 */
	public final void sort(String columns,String direction) {
		orderColumn = columns;
		orderDirection = direction;
		// Sorting drops any product type filter and returns to the first page.
		productType = null;
		loading = false;
		offset = 0;
		animateScrollTo(0);
	}
	
	/**
	 * 每页展示3条
	 */
	public final void canPull(){
	    // Pages hold three rows, and ProductPagingListener's offset steps follow this size.
	    this.pageSize = 3;   
	}

	/**
	 * 点击效果
	 */
	@Override
	protected final void onItemClick(int position) {
		Intent intent = new Intent();
		// Moves the response's current row to the clicked position before the code and short name
		// are read.
		response.setIndex(position);
		intent.putExtra("product_detail_type","5");//服务产品的类型
		intent.putExtra("product_code", response.getString("prod_code"));
		intent.putExtra("product_name", response.getString("prod_abbrname"));
		ActivityNavigator.startPageWithIntent(getContext(), "1-50_1", intent);
	}
	
	public final void enableAutoHeight(){
		this.autoHeight = true;
	}
}
