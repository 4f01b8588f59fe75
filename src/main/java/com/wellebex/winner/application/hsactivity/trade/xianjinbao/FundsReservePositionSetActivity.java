/*
 * Screen for setting a reserved cash amount and its expiry. On create it wires up the views, sets
 * the expiry field to today's date and queries the current settings; replies go to
 * FundsReserveResultHandler. The set button checks the input, builds a FundExpiryRequest and asks
 * for confirmation, and ReserveConfirmDialogListener sends the request. Tapping the expiry field
 * opens a date picker whose result goes through ExpiryDateSetListener.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.trade.request4.FundExpiryRequest;
import com.wellebex.trade.request4.FundInfoResponse;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 资金保留仓位设置界面
 */
public class FundsReservePositionSetActivity extends AbstractActivity implements View.OnClickListener {

	TextView reserveAmountView;

	TextView xyzjbView;

	EditText expiryEdit;

	CheckBox longTermCheck;

	/**
	 * Created when the activity object is, so it is ready before onWellebexCreate sends the first
	 * query.
	 */
	Handler requestHandler = new FundsReserveResultHandler(this);

	/**
	 * Null until it is set elsewhere. While it is null, the set button only shows a notice.
	 */
	String productCode;

	/**
	 * Eight-digit year, month and day with no separators.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

	final void queryReservePosition() {
		showProgressDialog();
		// Shows the progress dialog first; the reply reaches requestHandler.
		TradeRequests.sendRequestWithFlag(new FundInfoResponse(), requestHandler, false);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_sheding) {
			if (productCode != null) {
				// Requires a non-empty amount and either the long-term box ticked or a non-empty
				// expiry text.
				if ((longTermCheck.isChecked() || !expiryEdit.getText().toString().equals(""))
						&& !"".equals(reserveAmountView.getText().toString())) {
					FundExpiryRequest request = new FundExpiryRequest();
					request.setFundCode(productCode);
					String dialogMessage = "";
					// When long-term is ticked, no expiry date is set on the request; only the
					// dialog text says long-term.
					if (longTermCheck.isChecked()) {
						dialogMessage = "期限：" + "长期有效" + "\r\n\r\n" + "保留金额：" + reserveAmountView.getText().toString();
					} else {
						dialogMessage = "期限：" + expiryEdit.getText().toString() + "\r\n" + "保留金额："
								+ reserveAmountView.getText().toString();
						request.setExpiryDate(expiryEdit.getText().toString());
					}
					// The amount is set in both branches, so it is always in the request.
					request.setOfcashBalance(reserveAmountView.getText().toString());
					Dialog dialog = new AlertDialog.Builder(this)
							.setTitle(getResources().getString(R.string.confirm_title)).setMessage(dialogMessage)
							.setPositiveButton(getResources().getString(R.string.submit),
									new ReserveConfirmDialogListener(this, request))
							.setNegativeButton(R.string.cancel_btn_text, null).create();
					dialog.show();

				} else {
					StringUtils.showPopup(this, "请设置期限和金额后在提交。");
				}
			} else {
				StringUtils.showPopup(this, "7470功能号没有数据，不能操作。");
			}
		} else if (id == R.id.et_qixian) {
			// Records which field was tapped before the base class's date dialog opens.
			clickedEdit = (EditText) v;
			showDialog(DIALOG_DATE);
		}
	}

	@Override
	protected DatePickerDialog.OnDateSetListener getDateSetListener() {
		// Supplies the listener for the date dialog; each call creates a new one bound to this
		// screen.
		return new ExpiryDateSetListener(this);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_cash_protect_funds_reserve_position_set_activity);
		xyzjbView = (TextView) findViewById(R.id.tv_xyzjbled);
		reserveAmountView = (TextView) findViewById(R.id.et_funds_reserve_position);
		reserveAmountView.addTextChangedListener(new ReservePositionLengthWatcher(this));
		Button btn = (Button) findViewById(R.id.btn_sheding);
		btn.setOnClickListener(this);
		expiryEdit = (EditText) findViewById(R.id.et_qixian);
		// TYPE_NULL suppresses the soft keyboard, so the date is entered only through the picker.
		expiryEdit.setInputType(InputType.TYPE_NULL);
		expiryEdit.setOnClickListener(this);
		Calendar c = Calendar.getInstance();
		String text = dateFormat.format(c.getTime());
		// The default expiry is today, so the expiry text is filled before the user does anything.
		expiryEdit.setText(text);
		longTermCheck = (CheckBox) findViewById(R.id.cb_changqiyouxiao);
		longTermCheck.setOnCheckedChangeListener(new ReservePositionToggleListener(this));
		// The query runs only after all views and listeners are set up.
		queryReservePosition();
	}

}
