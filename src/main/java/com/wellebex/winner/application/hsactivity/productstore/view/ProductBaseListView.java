/*
 * Base class for the product store's paged pull-to-refresh lists. Subclasses set requestId,
 * override animateScrollTo to request the rows at a given offset, and override onResponse to bind
 * the reply. ProductBaseHandler routes replies by requestId, and ProductPagingListener moves
 * offset by one page on each pull. updatePaging derives the next and previous page flags from
 * totalCount and offset, and fitHeight sizes the view to all its rows for auto-height use.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.widget.pulllist.PullToRefreshListView;

/**
 * 类 名 称： ProductBaseListView
 * 类 描 述： 产品超市分页列表基类
 */
public class ProductBaseListView extends PullToRefreshListView{

	
	public ProductBaseListView(Context context) {
		super(context);
		// Runs after the field initializers, so itemClickListener is already built when
		// isRefreshing registers it; subclasses override isRefreshing to set their requestId.
		isRefreshing();
	}
	
	public ProductBaseListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		isRefreshing();
	}
	
	public ProductBaseListView(Context context,boolean autoHeight) {
		super(context);
		// Assigned after the field initializer's false, so the argument wins.
		this.autoHeight = autoHeight;
		isRefreshing();
	}

	/**
	 * 是否自动计算高度(不可滚动,不做分页)
	 */
	protected boolean autoHeight = false;
	/**
	 * 分页大小
	 */
	protected int pageSize = 20;
	/**
	 * 分页触发
	 */
	protected int offset;
	/**
	 * 是否有下一页
	 */
	protected boolean hasNextPage = false;
	/**
	 * 是否有上一页
	 */
	protected boolean hasPrevPage = false;
	/**
	 *是否正在加载数据
	 */
	protected boolean loading = false;
	/**
	 * 请求的ID
	 */
	protected int requestId = -1;
	protected DatasetPacket response;
	/**
	 * 总条数
	 */
	protected int  totalCount = 0;
	
	/**
	 * Takes pageSize's value at construction, 20; a later change to pageSize does not update it.
	 */
	protected int lastPageSize = pageSize;
	
	/**
	 * 初始化列表样式及监听
	 */
	protected void isRefreshing(){
		// Rows get transparent one-pixel dividers and a transparent selector.
		ColorDrawable drawable = new ColorDrawable(getResources().getColor(R.color.transparent));
		listView.setDrawSelectorOnTop(false);
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setDivider(drawable);
		listView.setDividerHeight(1);
		listView.setSelector(R.drawable.transparent);
		setOnItemClickListener(itemClickListener);
		setOnRefreshListener(new ProductPagingListener(this));
	}
	
	/**
	 * 此方法需要调用子类根据不同的type加载不同数据
	 * @param offset
	 */
	protected void animateScrollTo(int offset){}
	
	/**
	 * 加载数据
	 */
	public final void reload() {
		// Always asks for the first page; whether a request is actually sent is up to the
		// subclass, e.g. ServiceListView sends nothing while loading is true.
		animateScrollTo(0);
	}
	/**
	 * 处理响应
	 * @param response
	 */
	protected void onResponse(DatasetPacket response){}
	Handler responseHandler = new ProductBaseHandler(this);
	
	/**
	 * 响应
	 */
	AdapterView.OnItemClickListener itemClickListener = new ProductItemClickListener(this);

	/**
	 * 更新分页
	 */
	protected final void updatePaging() {
		// With totalCount 7 and pageSize 3, pages is 2, the last zero-based page index. At offset
		// 3 the page is 1, so hasNextPage is true and lastPageSize becomes 7 % 3 = 1. At offset 6
		// the page is 2, so hasNextPage is false. A totalCount of 0 gives pages 0, so there is no
		// next page.
		int pages = (totalCount - 1) / pageSize;
		int page = offset / pageSize;
		if (page < pages) {
			hasNextPage = true;
			if (page == pages - 1) {
				lastPageSize = totalCount % pageSize;
			}
		}else {
			hasNextPage = false;
		}
		
		// Any non-zero offset means an earlier page exists.
		if (offset != 0) {
			hasPrevPage = true;
		} else {
			hasPrevPage = false;
		}
	} 
	
	/**
	 * 是否适应高度(用于ScrollView中)
	 */
	public final void fitHeight() {
		final ListAdapter la = listView.getAdapter();
		if (la == null) {
			return;
		}
		int totalHeight = 0;
		// Each row is built afresh and measured with no size limit, since measure(0, 0) passes
		// UNSPECIFIED in both directions.
		for (int i = 0; i < la.getCount(); i++) {
			View item = la.getView(i, null, this);
			item.measure(0, 0);
			totalHeight += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = getLayoutParams();
		// Dividers are counted only between rows: three 50 px rows with a 1 px divider give 152.
		params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, la.getCount() - 1));
		setLayoutParams(params);
	}
	/**
	 * 点击效果
	 * @param position
	 */
	protected void onItemClick(int position) {
	}
}
