/*
 * Sign-up form for a cash product with a reserved amount and a status. On create it builds links
 * from the configured protocol content, or hides that section when the config is empty. It binds
 * the custom soft keyboard to the amount field and sends a fund type request whose replies go to
 * registerCallback. It also watches the code spinner. The ok button validates code, amount and the
 * agreement checkbox, then sends a FundStatusRequest through the same callback. resetInput returns
 * the amount and status fields to their defaults.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.trade.request4.FundStatusRequest;
import com.wellebex.a.c.a.a.i.entrust.FundNameQueryRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

public class CashRegisterActivity extends AbstractActivity implements View.OnClickListener{

	private Button okButton;
	Spinner codeSpinner;
	TextView nameText;
	Spinner statusSpinner;
	EditText moneyEdit;
	ArrayAdapter<String> listAdapter;
	private CheckBox agreeCheck;
	/**
	 * Handles both the fund type reply and the sign-up reply.
	 */
	private DataResponseHandler registerCallback = new CashRegisterResultHandler(this); 
	String accountCode;
	FundNameQueryRequest fundInfo;
	private String protocolContent;

	/**
	 * Clears the amount and puts status back on position 0, normal.
	 */
	static void resetInput(CashRegisterActivity activity) {
		activity.moneyEdit.setText("");
		activity.statusSpinner.setSelection(0);
	}
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cash_register_activity);
		// An empty or missing value hides the whole protocol area, so no links are built.
		protocolContent = WinnerApplication.getInstance().getConfigManager().getConfig("cash_register_protocol_content");
		if(StringUtils.isEmpty(protocolContent)){
			findViewById(R.id.cash_register_protocol).setVisibility(View.GONE);
		}else{
			LinearLayout protocolLayout = (LinearLayout) findViewById(R.id.cash_register_protocol_linear);
			// Each entry is "title;link", entries are separated by commas
			String[] contents = protocolContent.split(",");
			// Each entry must contain ';' because index 1 is read. For example "A;u1,B;u2" yields
			// two underlined texts: "A" tagged "u1" and "B" tagged "u2".
			for (int i = 0; i < contents.length; i++) {
				LinearLayout layout = (LinearLayout) ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cash_register_protocol_layout, null);
				TextView tv = (TextView) layout.findViewById(R.id.cash_register_protocol_tv);
				tv.setText(contents[i].split(";")[0]);
				tv.setTag(contents[i].split(";")[1]);
				tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
				// CashRegisterUrlClickListener gets the clicked view, whose tag holds the text
				// after ';'.
				tv.setOnClickListener(new CashRegisterUrlClickListener(this));
				protocolLayout.addView(layout);
			}
		}
		codeSpinner = (Spinner) findViewById(R.id.cash_register_code);
		moneyEdit = (EditText) findViewById(R.id.cash_register_money);
		nameText = (TextView) findViewById(R.id.cash_register_name);
		statusSpinner = (Spinner) findViewById(R.id.cash_register_status);
		// Position order matters because onClick sends the selected position as the status: 0 for
		// normal (正常), 1 for stop (停止).
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"正常", "停止"});
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		statusSpinner.setAdapter(adapter);
		okButton = (Button) findViewById(R.id.ok_btn);
		okButton.setOnClickListener(this);
		agreeCheck = (CheckBox) findViewById(R.id.cash_register_check);
		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		mSoftKeyBoardForEditText = new MySoftKeyBoard(this, 0);
		mSoftKeyBoardForEditText.attachScrollView(sv);
		mSoftKeyBoardForEditText.bindEditText(moneyEdit);
		TradeRequests.sendFundTypeRequest(registerCallback);
		codeSpinner.setOnItemSelectedListener(new CashRegisterSpinnerSelectListener(this));
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ok_btn:
			// With no selected code the button does nothing.
			if(codeSpinner.getSelectedItem() != null) {
				String code = codeSpinner.getSelectedItem().toString();
				if(StringUtils.isEmpty(code)){
					StringUtils.showToast("产品代码不能为空");
					return;
				}
				String amount = moneyEdit.getText().toString();
				if(StringUtils.isEmpty(amount)) {
					StringUtils.showToast("预留金额不能为空");
					return;
				}
				// Only the format is checked; the typed text is sent unchanged as the reserved
				// balance.
				try {
					Double.parseDouble(amount);
				} catch (Exception e) {
					showToast("预留金额输入错误");
					return;
				}
				// The agreement check comes last, so a bad amount is reported before a missing
				// agreement.
				if(!agreeCheck.isChecked()) {
					showToast("请查看并同意协议书内容");
					return;
				}
				showProgressDialog();
				FundStatusRequest fundStatusRequest = new FundStatusRequest();
				fundStatusRequest.setFundCode(code);
				fundStatusRequest.setOfcashBalance(amount);
				// Converts the spinner position into the status value, "0" or "1".
				fundStatusRequest.setOfcashStatus(String.valueOf(statusSpinner.getSelectedItemPosition()));
				fundStatusRequest.setFundCompany(accountCode);
				// Both date fields are always included, with no value.
				fundStatusRequest.putString("begin_date", "");
				fundStatusRequest.putString("end_date", "");
				TradeRequests.sendRequestWithFlag(fundStatusRequest, registerCallback, false);
			}
			break;
		}
	}
	
}
