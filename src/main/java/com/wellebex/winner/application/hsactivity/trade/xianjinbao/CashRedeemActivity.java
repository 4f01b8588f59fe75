/*
 * Redemption form for a cash product. On create it binds the custom soft keyboard to the amount
 * field and sends a fund type request whose replies go to redeemCallback. It also listens for
 * product spinner selections. requestEnableAmount sends a FundSellCheckRequest for the current
 * fundCode and accountCode to the same callback, and clearInput empties the amount and
 * available-amount fields. The ok button validates input before sending a FundEntrustRequest,
 * again through redeemCallback. None of the methods shown assign fundCode, accountCode, fundInfo
 * or productAdapter.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.trade.request4.FundSellCheckRequest;
import com.wellebex.trade.request4.FundEntrustRequest;
import com.wellebex.a.c.a.a.i.entrust.FundNameQueryRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

public class CashRedeemActivity extends AbstractActivity implements View.OnClickListener{

	private Button okButton;
	Spinner productSpinner;
	TextView nameText;
	TextView enableAmountText;
	EditText amountEdit;
	ArrayAdapter<String> productAdapter;
	/**
	 * Single handler for the fund type, sell check and entrust replies alike.
	 */
	DataResponseHandler redeemCallback = new CashRedeemCallback(this);
	String accountCode;
	String fundCode;
	FundNameQueryRequest fundInfo;

	/**
	 * Reads fundCode and accountCode as they stand at call time, so they must be set before
	 * calling.
	 */
	static void requestEnableAmount(CashRedeemActivity activity) {
		FundSellCheckRequest query = new FundSellCheckRequest();
		query.setFundCode(activity.fundCode);
		query.setFundCompany(activity.accountCode);
		TradeRequests.sendRequestWithFlag(query, activity.redeemCallback, false);
	}

	static void clearInput(CashRedeemActivity activity) {
		activity.amountEdit.setText("");
		activity.enableAmountText.setText("");
	}
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cash_redeem_activity);
		productSpinner = (Spinner) findViewById(R.id.cash_register_code);
		amountEdit = (EditText) findViewById(R.id.cash_redeem_amount);
		nameText = (TextView) findViewById(R.id.cash_register_name);
		enableAmountText = (TextView) findViewById(R.id.cash_redeem_enable_amount);
		okButton = (Button) findViewById(R.id.ok_btn);
		okButton.setOnClickListener(this);
		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		// The custom keyboard scrolls sv so the amount field stays visible while typing.
		mSoftKeyBoardForEditText = new MySoftKeyBoard(this, 0);
		mSoftKeyBoardForEditText.attachScrollView(sv);
		mSoftKeyBoardForEditText.bindEditText(amountEdit);
		TradeRequests.sendFundTypeRequest(redeemCallback);
		productSpinner.setOnItemSelectedListener(new CashRedeemItemSelectedListener(this));
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ok_btn:
			// With no selected product the button does nothing and shows no message.
			if(productSpinner.getSelectedItem() != null) {
				String code = productSpinner.getSelectedItem().toString();
				if(StringUtils.isEmpty(code)){
					StringUtils.showToast("产品代码不能为空");
					return;
				}
				String amount = amountEdit.getText().toString();
				if(StringUtils.isEmpty(amount)) {
					StringUtils.showToast("赎回数量不能为空");
					return;
				}
				// Parsing only checks the format; the typed text itself is sent, so "100.5" goes
				// out as "100.5".
				try {
					Double.parseDouble(amount);
				} catch (Exception e) {
					showToast("赎回数量输入错误");
					return;
				}
				// The progress dialog appears only after every check has passed.
				showProgressDialog();
				FundEntrustRequest fundEntrustRequest = new FundEntrustRequest();
				fundEntrustRequest.setFundCode(code);
				fundEntrustRequest.setFundCompany(accountCode);
				fundEntrustRequest.setEntrustAmount(amount);
				TradeRequests.sendRequestWithFlag(fundEntrustRequest, redeemCallback, false);
			}
			break;
		}
	}

}
