/*
 * Sets up the product store's three tabs, "今日精选", "稳健增值" and "多元理财", and reloads a tab's data each
 * time that tab is selected.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.winner.application.widget.TitleViewPage;

import java.util.ArrayList;
import java.util.List;

/**
 * 类 名 称： ProductStoreViewPage	
 * 类 描 述： 产品超市选项卡
 * 
 */
public class ProductStoreViewPage extends TitleViewPage {

	/**
	 * 今日精选
	 */
	CalendarListView calendarList;
	
	/**
	 * 稳健增值
	 */
	InvestListView investList;
	
	/**
	 * 多元理财
	 */
	FinancingListView financingList;
	
	public ProductStoreViewPage(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public ProductStoreViewPage(Context context) {
		super(context);
	}

	@Override
	protected final List<View> createPages() {
		// The order here fixes the indexes checked in onPageChanged.
		List<View> viewList = new ArrayList<View>();
		
		calendarList = new CalendarListView(getContext());
		// Only the first tab loads at creation; the other two wait until their tab is selected.
		calendarList.reload();
		investList = new InvestListView(getContext());
		financingList = new FinancingListView(getContext());
        viewList.add(calendarList);
        viewList.add(investList);
        viewList.add(financingList);
		
		return viewList;
	}

	@Override
	protected final void onPageChanged(int pageIndex) {
		// Every switch to a tab reloads it from the start, and indexes other than 0 to 2 do
		// nothing.
		if(pageIndex == 0){
			calendarList.reload();
		}else if(pageIndex == 1){
			// The invest tab holds two lists, so it uses refresh, which reloads both.
			investList.refresh();
		}else if(pageIndex == 2){
			financingList.reload();
		}
	}
}
