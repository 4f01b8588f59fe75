/*
 * Share-transfer entrust form that adds agreement number, counterparty seat and counterparty
 * account fields to the base entrust activity. confirmEntrust validates the inputs, builds an
 * EntrustOrderRequest and shows a dialog whose OK button sends it through
 * EachBuyConfirmDialogListener. A 333 reply's stock codes are sent in a lookup, and the 1039 reply
 * fills the static code-to-name map and shows a single-choice dialog of the records.
 * awaitingResult and choosing track whether a query or a selection dialog is in progress.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.trade.message.request.EntrustOrderRequest;
import com.wellebex.trade.message.request.EntrustQueryRequest;
import com.wellebex.core.packet.FieldId;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.TradeItemAdapter;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 
 * 
 * 个人协议转让买入
 */
public class ShareTransferEachBuyActivity extends  NewthridmarketEntrustBaseActivity {

	private EditText agreementNoEdit;
	private EditText counterpartySeatEdit;
	private ImageButton quoteQueryButton;
	private EditText counterpartyAccountEdit;
	
	///////////////// 以下为询价单选框使用时的变量 ////////////////////////////////
 
	boolean awaitingResult;
	/**
	 * Last entrust query reply, kept so the selection dialog can list its records once names
	 * arrive.
	 */
	private EntrustQueryRequest queryResult;
	/**
	 * Stock codes taken from queryResult, sent in the name lookup and used as the keys of
	 * codeToName; resetForm sets it to null.
	 */
	private ArrayList<FieldId> agreementList;
	/**
	 * Cleared by clearChoosing, and also when onAgreementsReceived finds the dialog gone or fails
	 * to build it.
	 */
	boolean choosing;
	private AlertDialog chooseDialog;

	// 点击转让选择弹出页面

	private View.OnClickListener quoteQueryListener = new ShareTransferBuyClickListener(this);



	/**
	 * Static so list rows can read it; rebuilt on each 1039 reply and null before the first one.
	 */
	static HashMap<String,String> codeToName ;
	/**
	 * @param copyCode 要转换的代码
	 * @return 返回代码对应的名字
	 */
	public static String isNotBlank(String copyCode){
		// Returns the name stored for copyCode, or null if there is none; a null map before the
		// first reply makes this throw NullPointerException.
		return codeToName.get(copyCode) ;
	}
	
	private void onAgreementsReceived(byte[] body) {
		// The pending query counts as settled as soon as this reply arrives, even if no dialog is
		// then shown.
		awaitingResult = false;

		HoldingMessage holdResp = new HoldingMessage(body);
		// Row 0 is selected first, and a code is added to the map only when selectSecurity finds
		// it, so unmatched codes stay unnamed.
		holdResp.selectRow(0);
		codeToName = new HashMap<String, String>();
		if (agreementList != null) {
			for (FieldId field : agreementList) {
				if (holdResp.selectSecurity(field)) {
					codeToName.put(field.getName(), holdResp.getName());
				}
			}
		}
		EntrustQueryRequest tmp = queryResult;

		// A dialog dismissed by any other path leaves choosing set, so it is reset here once the
		// dialog is gone; a dialog still showing blocks a second one.
		if (chooseDialog == null || !chooseDialog.isShowing()) {
			choosing = false;
		}

		if (!choosing) {
			if (tmp == null || tmp.getRecordCount() == 0) {
				showToast("没有委托记录");

				return;
			}

			choosing = true;

			try {
				TradeItemAdapter<ShareTransferDiaglogListView> adapter = new TradeItemAdapter<ShareTransferDiaglogListView>(this, ShareTransferDiaglogListView.class);
				adapter.setData(tmp);
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				// The checked item is set to the record count, one past the last row index, and
				// taps go to ShareTransferDialogListener with the same query result.
				builder
						.setCancelable(true)
						.setTitle("请选择要交易的委托编号")
						.setSingleChoiceItems(
								adapter,
								tmp.getRecordCount(),
								new ShareTransferDialogListener(this,tmp));

				chooseDialog = builder.show();
				builder.setOnCancelListener(new ShareTransferCancelListener(this));

			} catch (Exception e) {
				// A failure while building the dialog clears choosing, so a later reply can try
				// again.
				choosing = false;
				e.printStackTrace();
			}
		}
	}

	/**
	 * Sets awaitingResult and always returns true; clearChoosing below always returns false.
	 */
	static boolean markAwaitingResult(ShareTransferEachBuyActivity activity) {
		activity.awaitingResult = true;
		return true;
	}

	static boolean clearChoosing(ShareTransferEachBuyActivity activity) {
		activity.choosing = false;
		return false;
	}


	@Override
	protected final void handleResponse(int funcId, final byte[] body) {
		//初始化查询返回
		if (funcId == 333) {

			queryResult = new EntrustQueryRequest(body);
			// The cursor is set to -1 before the loop, which then advances it with moveNext once
			// per record and stops early if moveNext fails.
			queryResult.setIndex(-1);
			int length = queryResult.getRecordCount();
			if (length > 0) 
			{
				agreementList = new ArrayList<FieldId> ();
				for (int i = 0; i < length; i++) {
					if (queryResult.moveNext()) {
						FieldId field = new FieldId();
						field.setName(queryResult.getStockCode());
						field.setType((short) 7173);
						agreementList.add(field);
					} else {
						break;
					}

				}
				// A one-byte payload holding 1 is sent with the code list; handleResponse routes
				// 1039 replies to onAgreementsReceived.
				byte[] request = new byte[1];
				request[0] = 1;
				TradeRequests.sendRawListBytes(agreementList, request, responseHandler);
			} else {
				awaitingResult = false;
				showToast("没有委托记录");

			}
		} else if (funcId == 1039) {

			onAgreementsReceived(body);
		}  else {
			super.handleResponse(funcId, body);
		}
	}

	@Override
	protected final void showErrorToast(ResponseEvent ehe) {
		showToast(ehe.getErrorInfo());
		// Only a failed 333 query clears awaitingResult; errors from other requests leave it set.
		if (awaitingResult) {
			if (ehe.getFunctionId() == 333) {
				awaitingResult = false;
			}
		}
	}

	@Override
	protected final void submitEntrust() 
	{
		super.submitEntrust();
		// For entrustType ES the order goes through sendCheckedEntrust without the price check.
		// Otherwise an empty price sets the amount view to "--" and nothing is sent.
		if(entrustType==TradeType.ES){
			sendCheckedEntrust(marketCode);
			return;
		}
		
		if (StringUtils.isEmpty(priceEdit.getText())) {
			canBuyAmountView.setText("--");
			return;
		}
		submitOrder(marketCode);
	}

	@Override
	protected final void initViews() {
		super.initViews();
		agreementNoEdit = (EditText) findViewById(R.id.agreementno_et);
		counterpartySeatEdit = (EditText) findViewById(R.id.duifangxiwei_et);
		mSoftKeyBoardForEditText.bindEditText(counterpartySeatEdit);
		
		quoteQueryButton = (ImageButton) findViewById(R.id.quote_query_bt);
		
		
		quoteQueryButton.setOnClickListener(quoteQueryListener);
		// The quote query button gets its listener but is hidden, together with the left_kuang
		// view.
		quoteQueryButton.setVisibility(View.GONE);
		findViewById(R.id.left_kuang).setVisibility(View.GONE);
		
		
		counterpartyAccountEdit = (EditText) findViewById(R.id.duifangstockaccount_et);
		agreementNoEdit.setEnabled(true);
		mSoftKeyBoardForEditText.bindEditText(agreementNoEdit);
		mSoftKeyBoardForEditText.bindEditText(counterpartyAccountEdit);
	}

	
	@Override
	protected final void confirmEntrust() 
	{
		String code = getStockCode();
		String number = getAmount();
		//价格
		String price = getPrice();
		// formatRight starts from the base checks, and the extra fields are then tested in order,
		// so only the first empty or invalid one is toasted.
		boolean formatRight = checkEntrustInput(code, price, number);

		if ( StringUtils.isEmpty(agreementNoEdit.getText().toString())
				) {
			showToast("成交约定号不能为空");
			formatRight = false;
		}else if (StringUtils.isEmpty(counterpartySeatEdit.getText()
				.toString())) {
			showToast("对方席位不能为空");
			formatRight = false;
		} else if (StringUtils.isEmpty(counterpartyAccountEdit.getText()
				.toString())) {
			showToast("对方股东账号不能为空");
			formatRight = false;
		} else if (accountSpinner.getSelectedItem().toString()
				.equals(counterpartyAccountEdit.getText().toString())) {
			showToast("对方股东账号不能与您的股东账号相同");
			formatRight = false;
		}
		if (formatRight) {
			final EntrustOrderRequest request = new EntrustOrderRequest();
			request.setMarketFlag("1");
			request.setExchangeType("9");
			request.setStockCode(code);
			request.setEntrustAmount(number);
			request.setEntrustPrice(price);
			request.setEntrustProp(marketType);//市场类别
			request.setEntrustBs(entrustDirection);
			request.setOppoStkaccount(counterpartyAccountEdit.getText()
					.toString());
			request.setOppoSeatno(counterpartySeatEdit.getText().toString());
			request.setConferNo(agreementNoEdit.getText().toString());
			String shareId = "";
			// Row 1 of the session's sorted pairs is indexed by the spinner position to get the
			// account id; with no pairs the id stays empty.
			CharSequence[][] saccounts = WinnerApplication.getInstance()
					.getCacheManager().getCurrentSession().getSortedPairs();
			if (saccounts != null) {
				shareId = saccounts[1][accountSpinner
						.getSelectedItemPosition()].toString();
			}
			request.setStockAccount(shareId);

			String title = "";// 标题.
			String content = "";// 内容.

			DialogInterface.OnClickListener listener = new DismissProgressListener(this);
			EachBuyConfirmDialogListener onClick = new EachBuyConfirmDialogListener(this, request);

			content += "股东代码：" + shareId;

			content += "\n证券代码：" + code + "\n委托价格：" + price + "\n委托数量：" + number;
			content += "\n买卖方向："+getCustomeTitle();
			content += "\n对方席位："+ counterpartySeatEdit.getText().toString();
			content += "\n成交约定号："+agreementNoEdit.getText().toString();
			content += "\n对方股东账号："+counterpartyAccountEdit.getText().toString();
			title = getString(R.string.tradeconfirm_dialog_title);

			content += "\n";
			
			content += "\n确定要发出该委托吗?";

			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(title);
			builder.setIcon(android.R.drawable.ic_menu_agenda);
			builder.setMessage(content);
			builder.setPositiveButton(R.string.dialog_ok_btn_text, onClick);
			builder.setNegativeButton(R.string.dialog_cancel_btn_text, listener);
			builder.show();
		}
	}

	@Override
	protected final void resetForm() {
		super.resetForm();
		agreementNoEdit.setText("");
		counterpartySeatEdit.setText("");
		counterpartyAccountEdit.setText("");
		// With agreementList cleared, a later name reply builds an empty map until a new query
		// arrives.
		agreementList = null;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		// The layout is set after the base onWellebexCreate, and the type and initViews follow,
		// because initViews looks up views in this layout.
		setContentView(R.layout.trade_newthridmarket_eachbuysell);
		entrustType = TradeType.EB;
		initViews();
		inputEnabled = true;
		loadStockAccounts();
		// The money query reply comes back through responseHandler and reaches the base
		// handleResponse unless its id is 333 or 1039.
		TradeRequests.queryMoney(responseHandler);
	}

	@Override
	protected void onResume() {
		super.onResume();
		agreementNoEdit.requestFocus();
	}
}
