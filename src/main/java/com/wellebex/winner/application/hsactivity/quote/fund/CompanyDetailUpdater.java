/*
 * Runs on the UI thread to draw a fund detail result into FundCompanyDetailActivity's list. It
 * commits the requested page and creates the adapter on the first result. On later results it
 * reuses the adapter and shifts the offset by one page, in the direction set by pagingEnabled. It
 * then binds the data and works out whether another page exists. On the first scroll-load draw it
 * also takes focus off the header buttons once, guarded by focusApplied.
 */
package com.wellebex.winner.application.hsactivity.quote.fund;

import android.widget.ImageButton;

import com.wellebex.fund.FundDetail;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.adapter.TradeItemAdapter;

/**
 * 机构更新
 *
 */
final class CompanyDetailUpdater implements Runnable {
	final FundCompanyDetailActivity activity;
	final FundDetail result;
	CompanyDetailUpdater(FundCompanyDetailActivity activity, FundDetail result){
		this.activity = activity;
		this.result = result;
	}
	
	@Override
	public final void run() {
		// 根据分页的参数创建不同的相应的adapter.
		activity.pageIndex = activity.targetPage;

		activity.dismissProgressDialog();
		// 第一次请求使用新的adapter, 否则，刷新以前的.
		if (activity.firstLoad == true) {
			activity.adapter2 = new TradeItemAdapter<FundCompanyDetailView>(
					activity, FundCompanyDetailView.class);
			activity.adapter2.ensureFooter();
			activity.adapter2.setSelectedPosition(activity.pageSize);
			activity.firstLoad = false;
		} else {
			activity.adapter2.ensureFooter();
			// 修改offset的值
			if (activity.pagingEnabled) {
				// 下一页的话.
				activity.offset += activity.pageSize;
			} else {
				// 前一页.
				activity.offset -= activity.pageSize;
			}
		}

		// 设置数据.
		activity.adapter2.setData(result);
		// 刷新.
		activity.getListView().setSelection(activity.lastSelected);
		activity.setAdapter(activity.adapter2);

		// A full page means more may follow. With pageSize 20, 20 records set hasNextPage true and
		// 19 set it false, which makes onLoadNext show the edge toast instead of loading.
		activity.hasNextPage = result.getRecordCount() == activity.pageSize;

		// 焦点的处理
		if (activity.isScrollLoadEnabled()) {
			// 复原 list 的 焦点.
			activity.getListView().setSelection(activity.lastSelected);

			if (activity.focusApplied == true) {
				int count = 0;
				// A failure to find or cast these views is printed and skipped, so focusApplied is
				// still cleared below.
				try {
					//顶部右部的按钮去焦点 (none yet while the page is still opening)
					for (count = 0; activity.mContextMenuBtns != null && count < activity.mContextMenuBtns.length; count++) {
						if (null != activity.mContextMenuBtns[count]) {
							activity.mContextMenuBtns[count].setFocusable(false);
						}
					}
					((ImageButton) activity.findViewById(R.id.home_button)).setFocusable(false);
					((ImageButton) activity.findViewById(R.id.search_button)).setFocusable(false);
				} catch (Exception e) {
					e.printStackTrace();
				}
				activity.focusApplied = false;
			}
		}
		new StringBuilder().append(result.getRecordCount());
	}
}
