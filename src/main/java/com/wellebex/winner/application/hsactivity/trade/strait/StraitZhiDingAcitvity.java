/*
 * Entrust page for ordering against an existing position. On create it attaches a code watcher
 * and, if the session extras are null, requests the contract list. onListQuery fetches positions
 * for the session's futures account, and tapping a row copies its direction, code, position number
 * and available amount into the form. onSubmit sends the order; its 28398 reply toasts the
 * outcome, re-queries the list and clears the form. A 1508 balance reply fills the
 * available-balance field.
 */
package com.wellebex.winner.application.hsactivity.trade.strait;

import android.os.Bundle;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.a.c.a.a.i.futures.FuturesAccountRequest;
import com.wellebex.a.c.a.a.i.futures.FuturesAccountUpdateRequest;
import com.wellebex.a.c.a.a.i.futures.FuturesBalanceRequest;
import com.wellebex.a.c.a.a.i.futures.FuturesEntrustRequest2;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.items.StraitZhiDingEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

/**   
 * @Description 指定委托
 */
public class StraitZhiDingAcitvity extends WinnerTradeEntrustPage {
	@Override
	protected TradeEntrustMainView onCreateEntrustMain() {
		return new StraitZhiDingEntrustView(this);
	}
	@Override
	protected void handleEvent(ResponseEvent event) {
		// The base page handles every event first; this override only adds the 1510, 1508 and
		// 28398 cases.
		super.handleEvent(event);
		switch (event.getFunctionId()) {
		// Fills the session contract-unit cache with one entry per record: contract_code maps to
		// unit_name. onWellebexCreate sends this query only while the session extras are null.
		case 1510:{ //查询合约
			FuturesAccountRequest request=new FuturesAccountRequest(event.getMessageBody());
			for(int i=0;i<request.getRecordCount();i++){
				request.setIndex(i);
				String code = request.getString("contract_code");
				String order = request.getString("unit_name");
				WinnerApplication.getInstance().getCacheManager().getTradeSession().putExtra(code, order);
			}
		}
		break;
		case 1508: {
			FuturesBalanceRequest fbr=new FuturesBalanceRequest(event.getMessageBody());
			setValue(TradeColumn.enable_balance, fbr.getEnableBalance());
		}break;
		case 28398:
			dismissProgressDialog();
			FuturesEntrustRequest2 efr=new FuturesEntrustRequest2(event.getMessageBody());
			String errorno = efr.getErrorNo();
			String msg="";
			// A null, empty or "0" error number counts as success, and the toast then shows the
			// entrust number.
			if(!StringUtils.isEmpty(errorno) && !"0".equals(errorno)){
				msg=efr.getErrorInfo();
			}else{
				msg="委托成功，委托编号："+efr.getEntrustNo();
			}
			StringUtils.showToast(this, msg);
			//刷新数据
			listQuery();
			getEntrustMainView().clearInputs();
			break;
		}
	}
	@Override
	public DatasetPacket onListQuery() {
		FuturesAccountUpdateRequest far=new FuturesAccountUpdateRequest();
		// The account comes from the session attribute futu_account_comm, the same one onSubmit
		// and the contract query use.
		far.setFuturesAccount(WinnerApplication.getInstance().getCacheManager().getTradeSession().getAttributes().get("futu_account_comm"));
		return far;
	}
	@Override
	protected void onSubmit() {
		showProgressDialog();
		FuturesEntrustRequest2 request = new FuturesEntrustRequest2();
		request.setFuturesAccount(WinnerApplication.getInstance().getCacheManager().getTradeSession().getAttributes().get("futu_account_comm"));
		request.setContractCode(getValue(TradeColumn.code));
		// Spinner position 0 is sent as "1" and position 1 as "2".
		request.setEntrustBs(getSpinner(TradeColumn.bs).getSelectedItemPosition()+1+"");
		request.setEntrustPrice(getValue(TradeColumn.price));
		request.setEntrustAmount(getValue(TradeColumn.amount));
		// The position number comes from mTradeQuery, the row data onListClicked also reads, not
		// from the form's allot_no field.
		request.setPositionDetailNo(mTradeQuery.getString("position_detail_no"));
		TradeRequests.sendRequestWithFlag(request, mHandler, false);
	}
	@Override
	protected String getEntrustConfirmMsg() {
		return "合约代码："+getValue(TradeColumn.code)+"\n买卖方向："+getSpinner(TradeColumn.bs).getSelectedItem()
		   +"\n委托价格："+getValue(TradeColumn.price)+"\n委托数量："+getValue(TradeColumn.amount)+"\n确认进行委托？";
	}
	@Override
	protected void onEntrustViewAction(EntrustAction action) {
		switch (action) {
		case CODE_LOST_FOCUS: {
			break;
		}
		}

	}
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		getView(TradeColumn.code).addTextChangedListener(new StraitZhiDingCodeWatcher(this));
		if(WinnerApplication.getInstance().getCacheManager().getTradeSession().extras==null){
			FuturesAccountRequest request = new FuturesAccountRequest();
			request.setFuturesAccount(WinnerApplication.getInstance().getCacheManager().getTradeSession().getAttributes().get("futu_account_comm"));
			TradeRequests.sendRequestWithFlag(request, mHandler, false);
		}
	}
	@Override
	protected void onListClicked(String info) {
		// A row whose entrust_bs is "1" or 买入 selects position 1, which onSubmit sends as "2"; any
		// other value selects position 0, which is sent as "1".
		if(mTradeQuery.getString("entrust_bs").equals("1")||mTradeQuery.getString("entrust_bs").equals("买入")){
			getSpinner(TradeColumn.bs).setSelection(1);
		}else{
			getSpinner(TradeColumn.bs).setSelection(0);
		}
		setValue(TradeColumn.code, mTradeQuery.getString("contract_code"));
		setValue(TradeColumn.allot_no, mTradeQuery.getString("position_detail_no"));
		// The maximum and the amount are both set to enable_amount, so the form starts with the
		// whole available quantity.
		setValue(TradeColumn.maxcanamount, mTradeQuery.getString("enable_amount"));
		setValue(TradeColumn.amount, mTradeQuery.getString("enable_amount"));
	}
}
