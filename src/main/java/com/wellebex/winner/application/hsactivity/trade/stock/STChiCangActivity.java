/*
 * Shows current positions with an asset summary above the list. onWellebexCreate chooses the
 * function number from client flags, binds the layout and three header labels, and derives
 * creditFlag from the session level. refreshData reloads the asset view, then sends one of two
 * position requests, both answered through responseCallback. An intent extra "needzichan" equal to
 * "1" hides the asset view.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellebex.a.c.a.a.i.stocktrade.StockAccountRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewIncome;
import com.wellebex.winner.application.hsactivity.trade.items.TradeZiChanView;
import com.wellebex.winner.net.TradeRequests;

/**
 * 柜台交易的当前持仓
 * 
 */
public class STChiCangActivity extends TradeListActivity<SixInfoViewIncome> {

	// 是否是信用账户
	private boolean creditFlag;
	// 资产信息
	private TradeZiChanView zichanView;

	/**
	 * 刷新
	 */
	@Override
	protected final boolean refreshData() {
		// The asset view is refreshed before each position request.
		zichanView.refreshAssets();
		zichanView.requestAssetInfo();

		// The account request with exchange type "O1" and a null account is sent only when one of
		// the three OTC/13000 flags is set and the standard-position flag is not. Every other case
		// uses queryPositionRequest with creditFlag.
		if( (WinnerApplication.getInstance().getTaskManager().isOtcCode13000Client() || 
				WinnerApplication.getInstance().getTaskManager().isCode13000Client() ||
				WinnerApplication.getInstance().getTaskManager().isOtcPositionClient()) &&
				!WinnerApplication.getInstance().getTaskManager().isStandardPositionClient()){
			StockAccountRequest request = new StockAccountRequest();
			request.setExchangeType("O1");
			request.setStockAccount(null);
			TradeRequests.sendRequestWithFlag(
					request, responseCallback,true);	
		}else{

			TradeRequests
					.queryPositionRequest(responseCallback, null, creditFlag);
		}
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		//产品定制，按版本选择功能号
		tradeMode = 403;
		if (WinnerApplication.getInstance().getTaskManager()
				.isExtendedCodeClient() || WinnerApplication.getInstance().getTaskManager().isAlternateExtendedCodeClient()) {
			tradeMode = 1503;
		}else if (WinnerApplication.getInstance().getTaskManager().isCode13000Client() || WinnerApplication.getInstance().getTaskManager().isOtcCode13000Client()) {
				tradeMode = 13008;

		}
		
		// The standard-position flag overrides the earlier choices; for example, when both the
		// extended-code and standard flags are set, the result is 403.
		if(WinnerApplication.getInstance().getTaskManager().isStandardPositionClient()){
			tradeMode = 403;
		}
		
		
		this.noRecordMsg = "当前您没有持仓！";
		// The layout is set before views and the list are looked up.
		setContentView(R.layout.trade_stock_chicang_activity);
		zichanView = (TradeZiChanView) this.findViewById(R.id.trade_zichan_view);
		this.getListView().setOnCreateContextMenuListener(this);
		this.getListView().setTextFilterEnabled(false);
		this.getListView().requestFocus();
		this.getListView().requestFocusFromTouch();
		super.onWellebexCreate(savedInstanceState);

		// 处理信用账户
		int accountMode = 1;
		if (WinnerApplication.getInstance().getCacheManager().getCurrentSession() != null) {
			accountMode = WinnerApplication.getInstance().getCacheManager()
					.getCurrentSession().getLevelInfo().getLevel();
		}
		// Only level 3 sets creditFlag to true. Level 2, any other level and no session leave it
		// at its default of false.
		if (accountMode == 1) {
			creditFlag = false;
		} else if (accountMode == 3) {
			creditFlag = true;
		}
		this.extraTitle = "1-21-4-6";

		// Indexes 0 to 2 of the base-class header array get the left, centre and right header
		// views.
		tableHeaderLabels[0] = (TextView) this.findViewById(R.id.leftview);
		tableHeaderLabels[1] = (TextView) this.findViewById(R.id.centerview);
		tableHeaderLabels[2] = (TextView) this.findViewById(R.id.rightview);
		
		if (getIntent() != null && "1".equals(getIntent().getStringExtra("needzichan"))) {
			zichanView.setVisibility(View.GONE);
		}
	}

}
