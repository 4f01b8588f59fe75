/*
 * Protocol-trade entrust screen. The user enters code, price, amount, counter seat and agreement
 * number and confirms in a summary dialog, whose ok button receives the built EntrustOrderRequest.
 * A protocol lookup runs over two responses: 393 lists protocol records, whose codes become
 * FieldIds for a quote request. 1039 then fills the static protocolMap of code to name and shows a
 * single-choice dialog of records drawn by NewthridmarketDiaglogListView. protocolRequested marks
 * a lookup in progress and dialogShowing a dialog on screen.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.wellebex.core.packet.FieldId;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.trade.message.request.EntrustOrderRequest;
import com.wellebex.trade.message.request.TransRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.TradeItemAdapter;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.PageNavigator;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class NewthridmarketConfirmBuySellActivity extends
		NewthridmarketEntrustBaseActivity {

	/**
	 * Marks the protocol query as outstanding, so further submit clicks are ignored until it answers.
	 */
	static boolean markProtocolRequested(NewthridmarketConfirmBuySellActivity activity) {
		activity.protocolRequested = true;
		return true;
	}

	/**
	 * Clears dialogShowing once the protocol choice is made or the dialog is cancelled, as
	 * ShareTransferEachBuyActivity does with its choosing flag.
	 */
	static boolean clearDialogShowing(NewthridmarketConfirmBuySellActivity activity) {
		activity.dialogShowing = false;
		return false;
	}

	/**
	 * Keyed by stock code and filled from the latest 1039 response; it is static so list rows can
	 * read names through isNotBlank, and each response replaces it with a fresh map.
	 */
	static HashMap<String, String> protocolMap;
	/**
	 * The latest 393 response, kept as the row source of the selection dialog; it is null until
	 * one arrives.
	 */
	private TransRequest protocolData;
	private AlertDialog protocolDialog;
	boolean protocolRequested;
	/**
	 * FieldIds built from the codes in the latest 393 response. clearInputs sets it to null, and a
	 * quote response that arrives after that leaves protocolMap empty.
	 */
	private ArrayList<FieldId> protocolList;
	EditText agreementNoEt;
	EditText counterSeatEt;
	private ImageButton queryButton;
	private Button resetButton;
	private View.OnClickListener queryClickListener = new SubmitTradeClickListener(
			this);
	/**
	 * True while the protocol dialog counts as shown; a new dialog is built only when it is false.
	 */
	boolean dialogShowing;

	/**
	 * Returns the name stored for the code, or null when the code is absent; protocolMap must
	 * already exist, created by a 1039 response.
	 */
	public static String isNotBlank(String code) {
		return protocolMap.get(code);
	}

	private void handleProtocolData(byte abyte0[]) {
		// Ends the outstanding lookup first, including on the paths below that return early.
		protocolRequested = false;
		HoldingMessage msg = new HoldingMessage(abyte0);
		// Only the first row is selected; each FieldId that selectSecurity accepts stores
		// msg.getName() under the FieldId's name, which is the stock code.
		msg.selectRow(0);
		protocolMap = new HashMap<String, String>();
		if (protocolList != null) {
			for (FieldId fId : protocolList) {
				if (msg.selectSecurity(fId)) {
					protocolMap.put(fId.getName(), msg.getName());
				}
			}
		}
		TransRequest content = protocolData;
		// 初始化对话框
		if (protocolDialog == null || !protocolDialog.isShowing()) {
			dialogShowing = false;
		}
		if (!dialogShowing) {
			// With no 393 records, the user gets a toast instead of an empty dialog.
			if (content == null || content.getRecordCount() == 0) {
				showToast("没有协议行情");
				return;
			}
			// 显示对话框
			dialogShowing = true;
			try {

				TradeItemAdapter adapter = new TradeItemAdapter<NewthridmarketDiaglogListView>(this, NewthridmarketDiaglogListView.class);
				adapter.setData(content);
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				// Picking a row hands the choice, together with the records, to
				// StockSelectDialogListener.
				builder.setCancelable(true).setTitle("请选择要交易的协议编号!").setSingleChoiceItems(adapter, content.getRecordCount(), new StockSelectDialogListener(this, content));
				protocolDialog = builder.show();
				protocolDialog.getListView().setSelection(0);
				builder.setOnCancelListener(new ConfirmCancelListener(this));
			} catch (Exception e) {
				dialogShowing = false;
				e.printStackTrace();
				return;
			}
		}
	}

	@Override
	protected final void clearInputs() {
		super.clearInputs();
		agreementNoEt.setText("");
		counterSeatEt.setText("");
		protocolList = null;
	}

	@Override
	protected final void handleResponse(int requestId, byte[] data) {
		// Responses 393 and 1039 form the two-step protocol lookup; every other id goes to the
		// base class.
		if (requestId == 393) {
			// 请求协议交易的接口成功返回
			protocolData = new TransRequest(data);
			protocolData.clearRecords();
			int cnt = protocolData.getRecordCount();
			// The loop stops after cnt rows or when moveNext runs out, whichever comes first.
			if (cnt > 0) {
				protocolList = new ArrayList<FieldId>();
				for (int i = 0; i < cnt && protocolData.moveNext(); i++) {
					// 生成协议代码的fieldid集合
					FieldId fieldId = new FieldId();
					fieldId.setName(protocolData.getStockCode());
					fieldId.setType((short) 7173);
					protocolList.add(fieldId);
				}
				// 发送查询协议行情请求
				TradeRequests.sendRawListBytes(protocolList, new byte[] { 1 },
						this.responseHandler);
			} else {
				// An empty list ends the lookup here, since no quote request is sent.
				protocolRequested = false;
				showToast("没有协议行情");
			}
		} else if (requestId == 1039) {
			// 协议交易的报价
			handleProtocolData(data);
		} else {
			super.handleResponse(requestId, data);
		}
	}

	@Override
	protected final void showErrorToast(ResponseEvent responseevent) {
		showToast(responseevent.getErrorInfo());
		// Only a 393 error during an outstanding lookup clears the flag; errors from other
		// requests leave it set.
		if (protocolRequested && responseevent.getFunctionId() == 393) {
			protocolRequested = false;
		}
	}

	@Override
	protected final void submitEntrust() {
		// After the base class runs, a sell goes to sendCheckedEntrust; a buy with an empty price
		// shows "--" as the buyable amount instead of calling submitOrder.
		super.submitEntrust();
		if (entrustType == TradeType.IS) {
			sendCheckedEntrust(marketCode);
		} else {
			if (StringUtils.isEmpty(priceEdit.getText())) {
				canBuyAmountView.setText("--");
			} else {
				submitOrder(marketCode);
			}
		}
	}

	@Override
	protected final void initViews() {
		super.initViews();
		agreementNoEt = (EditText) findViewById(R.id.agreementno_et);
		counterSeatEt = (EditText) findViewById(R.id.duifangxiwei_et);
		mSoftKeyBoardForEditText.bindEditText(counterSeatEt);
		queryButton = (ImageButton) findViewById(R.id.quote_query_bt);
		queryButton.setOnClickListener(queryClickListener);
		resetButton = (Button) findViewById(R.id.reset);
		resetButton.setOnClickListener(new ConfirmBuySellClickListener(this));
	}

	@Override
	protected final void confirmEntrust() {

		// No request is sent here; once the inputs pass checkEntrustInput, the built request goes
		// to the dialog's ok listener.
		String stockCode = getStockCode();
		String amount = getAmount();
		String price = getPrice();
		String gudongcode = "";
		if (checkEntrustInput(stockCode, price, amount)) {
			EntrustOrderRequest request = new EntrustOrderRequest();
			
			// Market flag "1" and exchange type "9" are fixed; price type and direction come from
			// marketType and entrustDirection.
			request.setMarketFlag("1");//市场标志
			request.setExchangeType("9");
			request.setStockCode(stockCode);
			request.setEntrustAmount(amount);
			request.setEntrustPrice(price);
			request.setEntrustProp(marketType);
			request.setEntrustBs(entrustDirection);
			request.setOppoSeatno( counterSeatEt.getText().toString());//对方席位
			request.setConferNo(agreementNoEt.getText().toString());
			// Row 1 of the sorted pairs, indexed by the spinner position, gives the shareholder
			// code; with no pairs the code stays empty.
			CharSequence[][] accountcodes = WinnerApplication.getInstance().getTradeManager().getCurrentSession().getSortedPairs();
			if(accountcodes != null){
				gudongcode = accountcodes[1][accountSpinner.getSelectedItemPosition()].toString();
			}
			request.setStockAccount(gudongcode);//股东代码
			DialogInterface.OnClickListener cancelListener = new DismissProgressListener(this);
			DialogInterface.OnClickListener okListener = new ConfirmBuySellDialogListener(this, request);
			String title = getString(R.string.tradeconfirm_dialog_title);
			String message = "";

			// The summary lists each value placed in the request, plus the direction title.
			message = "股东代码：" + gudongcode;
			message += "\n证券代码：" + stockCode;
			message += "\n委托价格：" + price;
			message += "\n委托数量：" + amount;
			message += "\n买卖方向：" + getCustomeTitle();
			message += "\n对方席位：" + counterSeatEt.getText().toString();
			message += "\n成交约定号：" + agreementNoEt.getText().toString();
			message += "\n";
			message += "\n确定要发出该委托吗?";

			AlertDialog.Builder dialoag = new AlertDialog.Builder(this);
			dialoag.setTitle(title).setIcon(android.R.drawable.ic_menu_agenda)
					.setMessage(message)
					.setPositiveButton(R.string.dialog_ok_btn_text, okListener)
					.setNegativeButton(R.string.dialog_cancel_btn_text, cancelListener).show();
		}

	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		super.onWellebexCreate(bundle);
		setContentView(R.layout.trade_newthridmarket_confirmbuysell);
		// 初始化数据
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// The "tradeType" extra picks sell or buy; if it is absent, the screen is a buy.
		Object tradeType = extras.get("tradeType");
		if (tradeType == null) {
			entrustType = TradeType.IB;
		} else {
			this.entrustType = (TradeType) tradeType;
		}
		initViews();
		// An index of -1 means no cached order; otherwise the fields are filled from the cached
		// dataset at that index, and the entrust flow and a code query run at once.
		int index = intent.getIntExtra("dataset_index", -1);
		inputEnabled = true;
		this.loadStockAccounts();
		if (-1 != index) {
			DatasetPacket dataset = PageNavigator.getCachedSession(index);
			// inputEnabled is false only while the code is written and is set back before the
			// other fields.
			inputEnabled = false;
			codeEdit.setText(dataset.getString("stock_code"));
			inputEnabled = true;
			priceEdit.setText(dataset.getString("entrust_price"));
			amountEdit.setText(dataset.getString("entrust_amount"));
			agreementNoEt.setText(dataset.getString("confer_no"));
			counterSeatEt.setText(dataset.getString("seat_no"));
			this.submitEntrust();
			TradeRequests.queryWithAccountCode(this.responseHandler, 0L, dataset.getString("stock_code"));
		}
		// Funds are queried every time the screen opens, whether or not it was prefilled.
		TradeRequests.queryMoney(this.responseHandler);
	}
}
