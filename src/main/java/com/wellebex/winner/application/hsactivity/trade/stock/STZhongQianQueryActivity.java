/*
 * Queries winning-lot records between two dates typed on screen. The function number is chosen
 * from the account level, and one record request is sent per query.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.net.TradeRequests;

public class STZhongQianQueryActivity extends TradeWithDateActivity {
	@Override
	public void onWellebexCreate(Bundle bundle) {
		noRecordMsg = "没有中签记录！";
		setContentView(R.layout.trade_stock_zhongqian_activity);
		super.onWellebexCreate(bundle);
		// Unlike the other screens here, tradeMode is set after the superclass setup. Only the
		// plain KCB edition switches it to 13011.
		tradeMode = 414;
		if (WinnerApplication.getInstance().getTaskManager().isKcbVersion()) {
			tradeMode = 13011;
		}
		extraTitle = "1-21-4-14";
	}
	@Override
	protected final boolean doQuery() {
		showProgressDialog();
		String beginDate = startDateEdit.getText().toString();
		String endDate = endDateEdit.getText().toString();

		// 取不到当前账户时按类型1处理
		int type = 1;
		if (WinnerApplication.getInstance().getCacheManager().getCurrentAccount() != null) {
			type = WinnerApplication.getInstance().getCacheManager().getCurrentAccount().getLevelInfo().getLevel();
		}
		// Level 3 maps to function 112 and level 2 to 111. Any other level maps to 103, including
		// the default 1 used when no account is cached.
		int functionID = 103 ;
		if (type == 3){
			functionID = 112;
		}else if(type == 2) {
			functionID = 111;
		}
		RecordRequest query = new RecordRequest(functionID, tradeMode);
		query.putString("start_date", beginDate);
		query.putString("end_date", endDate);

		// Both dates are sent exactly as typed, and no format check happens here.
		TradeRequests.sendRequestWithFlag(query, responseCallback, true);

		return true;
	}

}
