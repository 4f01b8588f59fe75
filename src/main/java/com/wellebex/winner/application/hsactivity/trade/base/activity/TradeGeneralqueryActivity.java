/*
 * Runs a record query set up by configuration. The FunctionItem for this activity id supplies an
 * action of the form "id" or "id-sub". That action is parsed into functionId and an optional
 * subFunctionId. The item's date flag decides whether the date inputs are shown. doQuery builds a
 * RecordRequest whose code depends on the session level and adds the optional fields. It sends the
 * request keyed by the sub id when one exists, and with a flag otherwise.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Bundle;
import android.view.View;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.trade.function.FunctionItem;
import com.wellebex.winner.util.StringUtils;

public class TradeGeneralqueryActivity extends TradeWithDateActivity {
	FunctionItem functionInfo = null;

	int functionId = 0;

	String subFunctionId = null;

	/**
	 * Without a function item, no date filter is applied.
	 */
	private boolean hasDateFilter() {
		if (functionInfo != null)
			return functionInfo.isDatejug();
		else
			return false;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		String activityID = this.getActivityId();

		functionInfo = (FunctionItem) WinnerApplication.getInstance().getQuoteManager()
				.getFunctionMap().get(activityID);
		// A FunctionItem must be registered for this activity id, because it is dereferenced here.
		String func = functionInfo.getAction();

		if (func == null) {
			StringUtils.showToast("未配置功能号!");
		} else {

			// For example, "10302-5" gives functionId 10302 and subFunctionId "5". "10302" leaves
			// subFunctionId null. If the number fails to parse, functionId stays 0 after the
			// toast.
			String[] str = func.split("-");
			try {
				functionId = Integer.valueOf(str[0]);
			} catch (Exception e) {
				StringUtils.showToast("功能号配置错误!");
			}

			if (str.length > 1) {
				subFunctionId = str[1];
			}
		}

		// tradeMode is set before the base setup runs, so that setup sees the configured function
		// id.
		this.tradeMode = functionId;
		super.onWellebexCreate(savedInstanceState);

		if (!hasDateFilter()) {
			dateInput.setVisibility(View.GONE);
		}
	}

	@Override
	protected final boolean doQuery() {
		int userType = 1;

		if (WinnerApplication.getInstance().getCacheManager().getCurrentSession() != null) {
			userType = WinnerApplication.getInstance().getCacheManager()
					.getCurrentSession().getLevelInfo().getLevel();
		}
		// Level 3 maps to 112 and level 2 to 111. Any other level maps to 103, including the
		// default of 1 used when there is no session.
		int rCode = 103;
		if (userType == 3) {
			rCode = 112;
		} else if (userType == 2) {
			rCode = 111;
		}
		RecordRequest q = new RecordRequest(rCode, functionId);

		if (hasDateFilter()) {
			String start = startDateEdit.getText().toString();
			String finish = endDateEdit.getText().toString();
			// The start date is sent under both start_date and begin_date.
			q.putString("start_date", start);
			q.putString("begin_date", start);
			q.putString("end_date", finish);
		}

		String type = WinnerApplication.getInstance().getConfigManager().getConfig(
				"app_type");
		// The fund account is left out when app_type is "neimenggu", or in special mode for
		// function 13009. In every other case a current session must exist.
		if (!"neimenggu".equals(type)
				&& !(WinnerApplication.getInstance().getTaskManager().isSpecialMode() && functionId == 13009)) {
			q.putString("fund_account", WinnerApplication.getInstance()
					.getCacheManager().getCurrentSession()
					.getFundAccount());
		}

		boolean combined = WinnerApplication.getInstance().getTaskManager()
				.isQueryTypeEnabled();
		// When query types are enabled, the function id is replaced by 118 and query_type "1" is
		// added. The sub id still decides which send call is used.
		if (combined) {
			q.setFunctionId(118);
			// 请求中加入查询类型字段
			q.putString("query_type", "1");
		}

		if( StringUtils.isEmpty(this.subFunctionId ) == false){			
			TradeRequests.sendRequestWithKey(q, responseCallback, subFunctionId);
		}else{
			TradeRequests.sendRequestWithFlag(q, responseCallback, true);
		}
		
		return true;
	}

}
