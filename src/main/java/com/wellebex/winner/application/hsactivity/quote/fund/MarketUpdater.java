/*
 * Runs on the UI thread to draw a FundCompanyList into FundMarketActivity's list. The first result
 * creates the adapter with a footer and clears firstLoad; later results reuse the adapter. The
 * data is then set and the list selection restored. Fewer records than pageSize clear loadAtEnd,
 * and on the first scroll-load draw the header buttons lose focus once.
 */
package com.wellebex.winner.application.hsactivity.quote.fund;

import android.widget.ImageButton;

import com.wellebex.fund.FundCompanyList;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.adapter.TradeItemAdapter;

final class MarketUpdater implements Runnable {
	final FundMarketActivity activity;
	final FundCompanyList info;

	MarketUpdater(FundMarketActivity activity, FundCompanyList info){
		this.activity = activity;
		this.info = info;
	}

	@Override
	public final void run() {

		// 第一次请求使用新的adapter, 否则，刷新以前的.
		if (activity.firstLoad == true) {
			activity.adapter3 = new TradeItemAdapter<FundSituationView>(
					activity, FundSituationView.class);
			activity.adapter3.ensureFooter();
			// Selects the row after a full page.
			activity.adapter3.setSelectedPosition(activity.pageSize);
			activity.firstLoad = false;
		} else {
			activity.adapter3.ensureFooter();
		}

		// 设置数据.
		activity.adapter3.setData(info);
		// 刷新.
		activity.getListView().setSelection(activity.lastSelected);
		activity.setAdapter(activity.adapter3);

		// 小于pageSize即已经到头了
		if (info.getRecordCount() < activity.pageSize) {
			// For example, 7 records against a pageSize of 20 end paging, overriding
			// MarketHandler's setting.
			activity.loadAtEnd = false;
		}

		// 焦点的处理
		if (activity.isScrollLoadEnabled()) {
			// 复原 list 的 焦点.
			activity.getListView().setSelection(activity.lastSelected);

			// focusApplied makes this block run once. It is cleared even when a view lookup fails,
			// because the exception is only printed.
			if (activity.focusApplied == true) {
				int count = 0;
				try {
					//顶部右部的按钮去焦点
					for (count = 0; count < activity.mContextMenuBtns.length; count++) {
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
	}
}
