/*
 * Handles the order button of a fund row. Funds with an empty code are routed by name to fixed
 * pages or to an app configured under app_url_shbank. Other funds get a popup of three order
 * actions, and OrderMenuListener turns the choice into a page.
 */
package com.wellebex.winner.application.hsactivity.quote.fund;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.wellebex.fund.FundDetail;
import com.wellebex.winner.application.hsactivity.base.items.ActionPopup;
import com.wellebex.winner.util.PageNavigator;
import com.wellebex.winner.util.StringUtils;

/**
 * 交易按钮点击
 *
 */
final class OrderClickListener implements View.OnClickListener {
	final FundCompanyDetailView view;
	
	OrderClickListener(FundCompanyDetailView view){
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {

		FundDetail info = (FundDetail) view.getData();
		// The button's tag is the row position set in bind, and it selects the record before the
		// code and name are read.
		info.setIndex(((Integer)v.getTag()).intValue());

		if ("".equals(info.getFundCode())) {
			String fundName = info.getFundName();
			
			Intent intent = new Intent();

			if ("泉友利".equals(fundName)) {
				PageNavigator.openPage(view.getContext(), "1-21-11", intent);
			}
			if ("金添利".equals(fundName)) {
				PageNavigator.openPage(view.getContext(), "1-21-5", intent);
			}
			if ("慧财宝".equals(fundName) || "惠存宝".equals(fundName)
					|| "易精灵".equals(fundName)) {
				StringUtils.openAppByConfig("app_url_shbank", view.getContext());
			}
		    return;
		}
		
		ActionPopup popup = new ActionPopup(view.getContext());
		popup.setItems(new String[] { "申购", "认购", "赎回" }, new OrderMenuListener(this, info));

		int[] location = new int[2];
		v.getLocationOnScreen(location);
		// Anchors the popup at the button's left edge on screen, half the button's height below
		// its top.
		popup.showAtLocation(v, Gravity.TOP, location[0], location[1] + v.getHeight() / 2);
	}
}
