/*
 * Drives a three-tab entrust page where tabMode selects register (0), modify (1) or cancel (2). On
 * each tab change tabMode is read from the viewtab view's tag. It then steers the submit button
 * text, the list query packet, the list columns, the confirmation text and the packet that
 * sendPacket builds. A code lookup reply with exactly one row stores exchangeType, which the
 * register and modify packets send later. Successful replies to the three order functions refresh
 * the page, the balance and the list, and two of them also send a follow-up flag request.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.trade.packet.stock.OrderBaseRequest;
import com.wellebex.trade.packet.stock.OrderCancelRequest;
import com.wellebex.trade.packet.stock.ReserveTransferRequest;
import com.wellebex.trade.packet.stock.StockInfoRequest;
import com.wellebex.trade.packet.stock.StockTransferRequest;
import com.wellebex.trade.request4.AssetBalanceRequest;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeEntry;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.AccountUtils;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;

public class BjhgAgencyEntrustBusiness extends BjhgAgencyBusiness 
									implements BjhgAgencyQueryHelper {

	public BjhgAgencyEntrustBusiness(BjhgAgencyPage context) {
		super(context);
		title = "泉购通";
	}

	/**
	 * Stays 0 (register) until the first VIEW_TAB_CHANGED. That handler casts the viewtab tag to
	 * Integer, so the tag must hold an Integer.
	 */
	protected int tabMode = 0;
	
	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		return new BjhgAgencyEntrustView(getContext());
	}
	
	@Override
	public void onEntrustViewAction(EntrustAction action) {
		if (action == EntrustAction.VIEW_INIT) {
			TradeRequests.queryAssetBalance("0",getHandler());
		} else if (action == EntrustAction.QUERY_CODE) {
			// In cancel mode entering a code starts no lookup, so exchangeType keeps whatever an
			// earlier lookup stored.
			if(tabMode == 2) {
				return;
			}
			StockInfoRequest request = new StockInfoRequest();
			request.setStockCode(getEntrustPage().getView(TradeColumn.code).getText().toString());
			TradeRequests.sendRequestWithFlag(request,getHandler(),false);
		} else if (action == EntrustAction.VIEW_TAB_CHANGED) {
			// The balance is queried again on every tab change, just as on VIEW_INIT.
			TradeRequests.queryAssetBalance("0",getHandler());
			tabMode = (Integer)getEntrustPage().getView(TradeColumn.viewtab).getTag();
			String submitText = "登记";
			if (tabMode == 0) {
				submitText = "登记";
			} else if (tabMode == 1) {
				submitText = "修改";
			} else if (tabMode == 2) {
				submitText = "取消";
			}
			getEntrustPage().submitButton.setText(submitText);
			
			// Selects the query tab of the same index, limited to the last tab
			BjhgAgencyPage entrustPage = getEntrustPage();
			// Example: with two query tabs the child count is 2, so tabMode 2 gives 2 > 1 and
			// index 1 is clicked. Modes 0 and 1 click their own index, and performClick runs that
			// tab's click handling.
			int tabIndex = tabMode > entrustPage.queryTabGroup.getChildCount() - 1
					? entrustPage.queryTabGroup.getChildCount() - 1 : tabMode;
			entrustPage.queryTabGroup.getChildAt(tabIndex).performClick();
		} 
	}
	
	@Override
	public DatasetPacket onListQuery() {
		// Only the register tab lists with StockInfoRequest; modify and cancel both list with
		// OrderCancelRequest.
		if (tabMode == 0) {
			return new StockInfoRequest();
		}
		return new OrderCancelRequest();
	}
	//7700响应数据保存
	private String exchangeType;
	
	/**
	 * Handles the 7700 code lookup reply. Zero rows return silently. Exactly one row fills the
	 * name and account spinner. More than one row has a record count above zero, so the not-unique
	 * toast is shown.
	 */
	private void fillFromCodeQueryReply(ResponseEvent data) {
		StockInfoRequest packet = new StockInfoRequest(data.getMessageBody());
		int rows = packet.getRecordCount();

		if (rows <= 0) {
			return;
		} else if (rows == 1) {
			// exchangeType is stored before the name check, so a row with an empty name still
			// replaces the earlier value.
			exchangeType = packet.getExchangeType();
			if (packet.getStockName().trim().length() > 0 && exchangeType.trim().length() > 0) {
				getEntrustPage().setValue(TradeColumn.name, packet.getStockName());
				// The account spinner moves to the index that AccountUtils.indexOfMarket returns
				// for the row's exchange type.
				getEntrustPage().setSpinnerSelection(TradeColumn.stockaccount,
					AccountUtils.indexOfMarket(exchangeType));
			} else {
				StringUtils.showToast("无此证券代码");
			}
		} else {
			if (packet.getRecordCount()<=0) {
				StringUtils.showToast("输入的股票代码不存在！");
			} else {
				StringUtils.showToast("输入的股票代码不唯一！");
			}
		}
	}
	
	@Override
	public void handleEvent(ResponseEvent data) {
		// A 405 reply carries the asset balance and fills only the available-funds field.
		if (405 == data.getFunctionId()) {
			AssetBalanceRequest response = new AssetBalanceRequest(data.getMessageBody());
			getEntrustPage().setValue(TradeColumn.enable_balance,response.getEnableBalance());
		} else if (7700 == data.getFunctionId()) {
			fillFromCodeQueryReply(data);
		} else if (255 == data.getFunctionId() 
				|| 257 == data.getFunctionId() 
				|| 256 == data.getFunctionId()) {
			TradeRequest res = new TradeRequest(data.getMessageBody());
			
			// Success is an empty or "0" error number, matching the check in the apply business.
			if (StringUtils.isEmpty(res.getErrorNo()) || "0".equals(res.getErrorNo())) {
				StringUtils.showPopup(getContext(), "委托成功，委托序号："+ res.getString("serial_no") + "。");
				
				BjhgAgencyPage entrustPage = getEntrustPage();
				// Order on success: onSubmitEx first, then a fresh balance query, then a reload of
				// the query list.
				entrustPage.onSubmitEx();
				TradeRequests.queryAssetBalance("0",getHandler());
				entrustPage.listQuery();
				// A 256 reply sends a follow-up request 226 with flag "P", and a 255 reply sends
				// request 225 with flag "P". A 257 reply sends nothing more.
				if (256 == data.getFunctionId()) {
					TradeRequest request = new TradeRequest(103,226);
					request.putString("account_data_char", "P");
					TradeRequests.sendRequestWithFlag(request,getHandler(),false);
				}
				if (255 == data.getFunctionId()) {
					TradeRequest request2 = new TradeRequest(225);
					request2.putString("account_data_char", "P");
					TradeRequests.sendRequestWithFlag(request2,getHandler(),false);
				}
			} else {
				// On failure the popup appends the server's error info, and the page is not reset
				// or requeried.
				StringUtils.showPopup(getContext(), "委托失败。"+ res.getErrorInfo());
			}
		}
	}

	@Override
	public String getEntrustConfirmMsg() {
		// Example: in tab 0 the message lists code, name and available funds, then asks to
		// confirm. Tab 2 adds the reserve amount and tab 1 adds the trigger state before that
		// question.
		String stockCode = getEntrustPage().getValue(TradeColumn.code);
		String stockName = getEntrustPage().getValue(TradeColumn.name);
		String stockBalance = getEntrustPage().getValue(TradeColumn.enable_balance);

		StringBuffer confirmMsg = new StringBuffer();
		confirmMsg.append("证券代码:" + stockCode);
		confirmMsg.append("\n");
		confirmMsg.append("证券名称:" + stockName);
		confirmMsg.append("\n");
		confirmMsg.append("可用资金:" + stockBalance);
		confirmMsg.append("\n");
		if (tabMode == 2) {
			String stockAmount = getEntrustPage().getValue(TradeColumn.amount);
			confirmMsg.append("预留金额:" + stockAmount);
			confirmMsg.append("\n");
		}
		if (tabMode == 1) {
			String stockState = getEntrustPage().getValue(TradeColumn.state);
			confirmMsg.append("触发状态:" + stockState);
			confirmMsg.append("\n");
		}
		confirmMsg.append("确定委托？");
		return confirmMsg.toString();
	}

	@Override
	public ArrayList<Integer> getRadioQuery() {
		ArrayList<Integer> res = new ArrayList<Integer>();
		// The order of these two string resources sets the order of the query radio tabs: product
		// query first, apply query second.
		res.add(R.string.bjhg_agency_product_query);
		res.add(R.string.bjhg_agency_apply_query);
		return res;
	}
	
	@Override
	public ArrayList<TradeEntry> getListParams() {
		ArrayList<TradeEntry> res = new ArrayList<TradeEntry>();
		// Tabs 0 and 2 show the reserve amount, tabs 1 and 2 show the state, and tab 2 shows all
		// four columns.
		if (tabMode == 0) {
			res.add(new TradeEntry(TradeColumn.code,"stock_code"));
			res.add(new TradeEntry(TradeColumn.name,"stock_name"));
			res.add(new TradeEntry(TradeColumn.amount,"reserve_balance"));
		} else if (tabMode == 1) {
			res.add(new TradeEntry(TradeColumn.code,"stock_code"));
			res.add(new TradeEntry(TradeColumn.name,"stock_name"));
			res.add(new TradeEntry(TradeColumn.state,"cbpagentacct_status"));
		} else if (tabMode == 2){
			res.add(new TradeEntry(TradeColumn.code,"stock_code"));
			res.add(new TradeEntry(TradeColumn.name,"stock_name"));
			res.add(new TradeEntry(TradeColumn.amount,"reserve_balance"));
			res.add(new TradeEntry(TradeColumn.state,"cbpagentacct_status"));
		}
		return res;
	}
	
	/**
	 * Set anew each time a tab-0 submit builds the agreement dialog; it stays null until the first
	 * such submit.
	 */
	AlertDialog confirmDialog;
	/**
	 * @explain 发送协议对话框
	 */
	@Override
	public void onSubmit() {
		// Only registration passes through the agreement dialog; modify and cancel send their
		// packet at once.
		if (tabMode == 0) {
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.bjhg_qly_dialog, null);
	        TextView content = (TextView) linearLayout.findViewById(R.id.bjhg_qly_content);
	        
	        content.setText(AgencyProtocolHelper.readLocalFile("url_agency_business_protocol"));
	        
	        CheckBox qlyCheck = (CheckBox) linearLayout.findViewById(R.id.qly_check);
	        // The checkbox listener is given this business, so checking the box can act on
	        // confirmDialog.
	        qlyCheck.setOnCheckedChangeListener(new ConfirmEnableListener(this));
	        
	       AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
	       builder.setTitle("泉购通");
	       builder.setView(linearLayout);
	       builder.setNegativeButton("取消", new CancelClickListener(this));
	       builder.setPositiveButton("确定", new ConfirmClickListener(this,qlyCheck));
	       builder.setCancelable(false);
	       confirmDialog = builder.create();
	       confirmDialog.show();
	       // getButton only returns the button after show() has created the dialog, so this must
	       // follow show(). Disabling it keeps "确定" unusable until the checkbox listener enables
	       // it.
	       confirmDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
		} else {
			sendPacket();
		}
	}
	
	@Override
	protected void sendPacket() {
		if(tabMode == 0) {
			ReserveTransferRequest reservePacket = new ReserveTransferRequest();
			// The spinner value has its market prefix removed by AccountUtils.stripMarketPrefix
			// before it is sent as the stock account.
			reservePacket.setStockAccount(AccountUtils.stripMarketPrefix(getEntrustPage().getSpinnerValue(TradeColumn.stockaccount)));
			reservePacket.setStockCode(getEntrustPage().getValue(TradeColumn.code));
			reservePacket.setReserveBalance(getEntrustPage().getValue(TradeColumn.amount));
			// exchangeType comes from the last single-row code lookup and stays null if no lookup
			// has succeeded yet.
			reservePacket.setExchangeType(exchangeType);
			TradeRequests.sendRequestWithFlag(reservePacket, getHandler(),false);
		} else if (tabMode == 1) {
			StockTransferRequest changePacket = new StockTransferRequest();
			changePacket.setStockAccount(AccountUtils.stripMarketPrefix(getEntrustPage().getSpinnerValue(TradeColumn.stockaccount)));
			changePacket.setStockCode(getEntrustPage().getValue(TradeColumn.code));
			// The displayed state text is turned into a status code by StringUtils.toStatusCode
			// before it is sent.
			changePacket.setCbpAgentAcctStatus(StringUtils.toStatusCode(getEntrustPage().getValue(TradeColumn.state)));
			changePacket.setReserveBalance(getEntrustPage().getValue(TradeColumn.amount));
			changePacket.setExchangeType(exchangeType);
			TradeRequests.sendRequestWithFlag(changePacket, getHandler(),false);
		} else if (tabMode == 2) {
			OrderBaseRequest cancelPacket = new OrderBaseRequest();
			TradeRequests.sendRequestWithFlag(cancelPacket, getHandler(),false);
		}
	}
	
	@Override
	public boolean checkEtcContract() {
		return false;
	}
}
