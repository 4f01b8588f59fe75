/*
 * Screen for changing a cash agreement's status, either to normal with an expiry date or long-term
 * validity, or to paused. On create it builds the two-item status spinner and puts today's date in
 * the read-only date field. It also shows a progress dialog and sends a fund info request whose
 * reply goes to handler. The set button reads the spinner position and builds a
 * FundOperationRequest with status "0" or "1". It then shows a confirm dialog whose submit
 * listener receives that request. Both actions need agreementNo to be non-null, and no method here
 * assigns it.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.wellebex.trade.request4.FundInfoResponse;
import com.wellebex.trade.request4.FundOperationRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AgreementStatusActivity extends AbstractActivity implements
		View.OnClickListener {

	/**
	 * Receives the reply to the fund info request sent at the end of onWellebexCreate.
	 */
	Handler handler = new AgreementStatusCallback(this);
	/**
	 * Produces eight digits with no separators: four-digit year, then two-digit month and day.
	 * This is both the default text of dateEdit and the expiry date sent when long-term is
	 * unchecked.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
	EditText dateEdit;
	/**
	 * Fund code put on every operation request; while it is null, either action only shows the
	 * no-data popup.
	 */
	String agreementNo;
	Spinner actionSpinner;
	CheckBox longTermCheck;

	/**
	 * Status values matching the spinner order: position 0 is normal and position 1 is paused.
	 */
	public static String normalStatusCode = "0";
	public static String pausedStatusCode = "1";

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_cash_protect_agreement_status_maintain_activity);
		actionSpinner = (Spinner) findViewById(R.id.spinner1);
		// The item order fixes the ids onClick tests: id 0 is normal (正常) and id 1 is pause (暂停).
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.spinner_item_mktbuy, new String[] { "正常", "暂停" });
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		actionSpinner.setAdapter(adapter);

		dateEdit = (EditText) findViewById(R.id.et_qixian);
		// TYPE_NULL keeps the soft keyboard closed, so the date can only change through the dialog
		// that onClick opens for this field.
		dateEdit.setInputType(InputType.TYPE_NULL);

		Calendar calendar = Calendar.getInstance();
		String date = dateFormat.format(calendar.getTime());
		dateEdit.setText(date);

		Button btn = (Button) findViewById(R.id.btn_sheding);
		btn.setOnClickListener(this);

		longTermCheck = (CheckBox) findViewById(R.id.cb_changqiyouxiao);
		longTermCheck
				.setOnCheckedChangeListener(new AgreementStatusCheckListener(
						this));

		dateEdit.setOnClickListener(this);

		// The progress dialog goes up before the fund info request, which is sent without waiting
		// for a result here.
		showProgressDialog();

		FundInfoResponse response = new FundInfoResponse();
		TradeRequests.sendRequestWithFlag(response, handler, false);
	}

	@Override
	protected DatePickerDialog.OnDateSetListener getDateSetListener() {
		// Supplies the listener for the DIALOG_DATE dialog that clicking the date field opens.
		return new AgreementDateListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.et_qixian:
			// Stores the clicked field in the inherited clickedEdit before opening the date
			// dialog.
			clickedEdit = (EditText) view;
			showDialog(DIALOG_DATE);
			break;
		case R.id.btn_sheding:
			if (actionSpinner.getSelectedItemId() == 0) {
				// 正常
				if (agreementNo != null) {

					// An empty date is refused only when long-term is unchecked; with long-term
					// checked the date field is ignored entirely.
					if (!longTermCheck.isChecked() && "".equals(dateEdit.getText().toString())) {
						StringUtils.showPopup(this, "请设置期限后在提交。");
						return;
					}

					FundOperationRequest fundOperationRequest = new FundOperationRequest();
					fundOperationRequest.setFundCode(agreementNo);
					fundOperationRequest.setOfcashStatus("0");
					String msg;
					// Long-term sends the status alone, while a fixed term also sets the pause
					// expiry date from the field text.
					if (longTermCheck.isChecked()) {
						msg = "协议状态：正常\r\n协议期限: 长期有效";
					} else {
						msg = "协议状态：正常\r\n协议期限: "
								+ dateEdit.getText().toString();
						fundOperationRequest.setPauseExpiryDate(dateEdit.getText().toString());
					}
					// Nothing is sent yet: the request goes to AgreementSubmitListener on the
					// submit button, and cancel just closes the dialog.
					AlertDialog.Builder builder = new AlertDialog.Builder(this)
							.setTitle(getResources()
									.getString(R.string.confirm_title))
							.setMessage(msg)
							.setPositiveButton(
									getResources().getString(R.string.submit),
									new AgreementSubmitListener(this,
											fundOperationRequest))
							.setNegativeButton(R.string.cancel_btn_text,
									null);
					AlertDialog progressDialog = builder.create();
					progressDialog.show();
				} else {
					StringUtils.showPopup(this,
							"7470功能号没有数据，不能操作。");
				}
			} else if (actionSpinner.getSelectedItemId() == 1) {
				// 暂停
				if (agreementNo != null) {
					// Pausing carries no date, only the fund code and status "1", and its confirm
					// button uses AgreementCancelListener.
					FundOperationRequest fundOperationRequest = new FundOperationRequest();
					fundOperationRequest.setFundCode(agreementNo);
					fundOperationRequest.setOfcashStatus("1");
					AlertDialog.Builder builder = new AlertDialog.Builder(this)
							.setTitle(getResources()
									.getString(R.string.confirm_title))
							.setMessage("确认暂停协议?")
							.setPositiveButton(
									getResources().getString(R.string.submit),
									new AgreementCancelListener(this,
											fundOperationRequest))
							.setNegativeButton(R.string.cancel_btn_text,
									null);
					AlertDialog progressDialog = builder.create();
					progressDialog.show();
				} else {
					StringUtils.showPopup(this,
							"7470功能号没有数据，不能操作。");
				}
			}
			break;
		}
	}
}
