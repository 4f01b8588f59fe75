/*
 * Entering a fund code sends two queries: one for the fund's details and one for its redeemable
 * shares. Submit validates the code and amount, then opens the warning dialog. refreshData builds
 * and sends the redeem order from the current field values. onMessageReceived handles every reply
 * and dispatches on the function id: 7411 fills the share total, 7413 shows the fund info and 7403
 * reports the order result in a dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.a.c.a.a.i.entrust.FundNameQueryRequest;
import com.wellebex.a.c.a.a.i.entrust.FundOrderRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Redeem screen on top of AbstractFundActivity. The max-redeem spinner takes part in the order
 * only when the function switch read in onWellebexCreate is on.
 */
public class FundShuhuiActivity extends AbstractFundActivity {
	private EditText amountEdit;
	private TextView totalSharesView;
	private Spinner maxRedeemSpinner;
	/**
	 * Set once in onWellebexCreate; refreshData reads the spinner only when this is true.
	 */
	private boolean maxRedeemEnabled = false;

	@Override
	protected final void onMessageReceived(Message msg) {
		// Anything other than a ResponseEvent is ignored, and the progress dialog then stays up.
		if (!(msg.obj instanceof ResponseEvent)) {
			return;
		}

		dismissProgressDialog();

		ResponseEvent resp = (ResponseEvent) msg.obj;
		byte[] result = resp.getMessageBody();
		// On a failed response only the server's error text is shown; no per-function handling
		// runs.
		if (!ConnectionManager.isSuccess(resp)) {
			showToast(resp.getErrorInfo());
			return;
		}

		int functionId = resp.getFunctionId();
		switch (functionId) {
		case 7411: {
			RecordRequest mRecord = new RecordRequest(resp.getMessageBody());
			// An empty record set leaves the share view unchanged.
			if (mRecord.getRecordCount() <= 0) {
				break;
			}

			// The share total is read from the record at index 1; a null enable_shares leaves the
			// view as it was.
			mRecord.setIndex(1);
			String totalShares = mRecord.getString("enable_shares");
			if (totalShares != null) {
				totalSharesView.setText(totalShares);
			}

		}
			break;

		case 7413: {
			// A null body is reported as no such fund, and the fund info is not touched.
			if (result == null) {
				showToast(R.string.nullsuchfund);
				return;
			}

			FundNameQueryRequest queryFund = new FundNameQueryRequest(result);
			showFundInfo(queryFund);
			break;
		}
		case 7403:
			FundOrderRequest tradeFund = new FundOrderRequest(result);
			String errorNo = tradeFund.getErrorNo();
			CharSequence msg0 = null;

			// Success is errorNo "0" or empty by StringUtils.isEmpty. On success the form is
			// cleared and focus returns to the code field for the next order.
			if ("0".equals(errorNo) || StringUtils.isEmpty(errorNo)) {
				msg0 = "基金赎回已提交！";
				amountEdit.setText("");
				fundCodeEdit.setText("");
				fundNameView.setText("");
				fundNavView.setText("");
				fundCodeEdit.requestFocus();
			} else {
				msg0 = tradeFund.getErrorInfo();
			}

			// The result dialog appears for both outcomes, and its only button just closes it.
			new AlertDialog.Builder(this)
					.setTitle(R.string.ft_shuhui).setNegativeButton("确定", null)
					.setIcon(android.R.drawable.ic_menu_agenda).setMessage(msg0)
					.show();

			break;
		}
	}

	@Override
	protected final void onSubmitClick(View v) {
		switch (v.getId()) {
		case R.id.fund_ok_button:
			String fundCode = fundCodeEdit.getText().toString();
			// Only an empty code is rejected; its format is not checked here.
			if (fundCode.length() == 0) {
				showToast(R.string.codeisnull);
				return;
			}
			String balance = amountEdit.getText().toString();
			// err holds the string resource id of the failed check; 0 means the amount passed.
			int err = 0;
			if (StringUtils.isEmpty(balance)) {
				err = R.string.amountisnull;
			} else {
				try {
					Double temp = Double.parseDouble(balance);
					// Values within 0.0001 of zero count as zero, so "0.00001" gives amountiszero.
					// "-0.0001" or less gives amountisnegative, and "abc" throws and gives
					// amountiserror.
					if (temp > -0.0001 && temp < 0.0001) {
						err = R.string.amountiszero;
					} else if (temp <= -0.0001) {
						err = R.string.amountisnegative;
					}

				} catch (NumberFormatException e) {
					e.printStackTrace();
					err = R.string.amountiserror;
				}
			}
			if (err != 0) {
				showToast(err);
			} else {
				// The confirmation shows the amount exactly as typed, not the parsed value.
				WaringDialogMessage = "基金代码：" + fundCode + "\n赎回数量：" + balance;
				showDialog(DIALOG_WARNING);
			}
			break;
		}
	}

	@Override
	protected final void onFundCodeChanged(String code) {
		// Both replies come back through onMessageReceived on resultHandler and are handled
		// independently.
		TradeRequests.sendFundCodeQuery(code, resultHandler);
		TradeRequests.queryFundShares(code, resultHandler);
	}
	
	@Override
	protected final void clearFundInfo() {
		super.clearFundInfo();
		// Also empties the amount and share fields that only this screen has.
		amountEdit.setText("");
		totalSharesView.setText("");
	}

	@Override
	protected final void refreshData() {
		// show waiting dialog
		showProgressDialog();

		// The map only stages values; each one is copied straight into the FundOrderRequest below.
		Map<String, String> fundPara = new HashMap<String, String>();
		fundPara.put("fund_code", fundCodeEdit.getText().toString());
		fundPara.put("fund_company", fundCompany);
		fundPara.put("amount", amountEdit.getText().toString());
		fundPara.put("charge_type", chargeType);
		String exceedflag = "0";
		// maxRedeemSpinner gets its adapter in onWellebexCreate whether or not the switch is on.
		// Without the switch, the spinner is never read.
		if (maxRedeemEnabled && maxRedeemSpinner.getSelectedItem().toString().equals("顺延")) {
			// For example, switch on with the second label selected sends "1"; switch off always
			// sends "0".
			exceedflag = "1";
		}
		fundPara.put("exceedflag", exceedflag);
		FundOrderRequest orderPacket = new FundOrderRequest();
		orderPacket.setFundCode(fundPara.get("fund_code"));
		orderPacket.setFundCompany(fundPara.get("fund_company"));
		orderPacket.setAmount(fundPara.get("amount"));
		orderPacket.setChargeType(fundPara.get("charge_type"));
		orderPacket.setExceedFlag(fundPara.get("exceedflag"));
		// The progress dialog shown above is dismissed in onMessageReceived once a ResponseEvent
		// arrives.
		TradeRequests.sendRequestWithFlag(orderPacket, resultHandler, false);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getText(R.string.ft_shuhui);
	}

	@Override
	public int getWarningDialogTitle() {
		return R.string.ft_shuhui;
	}

	@Override
	public void onWellebexCreate(Bundle icicle) {
		// These views are bound before super.onWellebexCreate, and clearFundInfo dereferences
		// amountEdit and totalSharesView.
		setContentView(R.layout.trade_fund_shuhui_activity);
		// Read only here, so a change to the switch takes effect on the next creation.
		maxRedeemEnabled = WinnerApplication.getInstance().getQuoteManager()
				.isEnabled("1-21-5-14");
		((TextView) findViewById(R.id.fund_price_label))
				.setText(R.string.shuhuiamount);
		amountEdit = (EditText) findViewById(R.id.balance);
		totalSharesView = (TextView) findViewById(R.id.fundtotalshare);
		maxRedeemSpinner = (Spinner) findViewById(R.id.max_redeem_spinner);
		// Without the switch, the tab keeps whatever visibility the layout gives it.
		if (maxRedeemEnabled) {
			findViewById(R.id.max_reddem_tab).setVisibility(View.VISIBLE);
		}
		// refreshData compares the selected text with the second label, so editing these strings
		// changes when exceedflag becomes "1".
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this,
				R.layout.spinner_item_mktbuy, new String[] { "取消", "顺延" });
		arrayAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		maxRedeemSpinner.setAdapter(arrayAdapter);

		super.onWellebexCreate(icicle);

		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		// The soft keyboard is built after super.onWellebexCreate. fundCodeEdit is bound to it only
		// from this point on.
		mSoftKeyBoardForEditText = new MySoftKeyBoard(this, 0); 
		mSoftKeyBoardForEditText.attachScrollView(sv);
		mSoftKeyBoardForEditText.bindEditText(amountEdit);
		mSoftKeyBoardForEditText.bindEditText(fundCodeEdit);
	}
}
