package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.view.View;

/**
 * 条目点击监听器
 */
final class CashQueryItemClickListener implements View.OnClickListener {
	final CashQueryActivity activity;

	CashQueryItemClickListener(CashQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The tag must be an Integer row index. setIndex points the response at that row before
		// the popup is shown.
		int pos = (Integer) v.getTag();
		activity.response.setIndex(pos);
		CashQueryActivity.showOperatePopup(activity, v);
	}
}
