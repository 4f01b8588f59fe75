/*
 * Fund conversion screen: the user enters the code of the fund to convert out of, the code to
 * convert into and an amount. submitTransfer checks the inputs. When function "1-21-5-13" is
 * enabled it hands off to FundRiskChecker.submitRiskEvaluation; otherwise it calls
 * sendTransferRequest(""). sendTransferRequest builds a FundTransferRequest from the inputs and
 * the company, charge-type and dividend fields and sends it to requestHandler. On create, when
 * risk checking is enabled, checkFundRisk runs unless the session attribute "is_choice" is "true".
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.a.c.a.a.i.entrust.FundTransferRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.input.InputTypeWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class FundPanHouZhuanHuanActivity extends TradeAbstractActivity {

	EditText outCodeEt;
	EditText inCodeEt; 
	TextView availableAmountTv;
	EditText amountEt;
	private Button submitButton;
	/**
	 * These four fields have no initializer and no method of this class assigns them, so they
	 * reach the request as null unless other code sets them.
	 */
	String fundRiskLevel;
	String fundCompanyCode;
	String accountCode;
	String dividendMethod;
	String transferType = "";
	protected  FundRiskChecker riskChecker;
	protected Handler corpFlagHandler;
	
	protected Handler requestHandler = new PanHouResponseCallback(this);
	
	private View.OnClickListener submitClickListener = new SubmitClickListener(this);
	
	/**
	 * Read by getPositiveButtonOnClickListener; -1 means no special dialog state.
	 */
	private int dialogState = -1;
	
	/**
	 * riskFlag is "" on the direct path. The risk level fields are added only when risk checking
	 * is enabled at the time of sending.
	 */
	final void sendTransferRequest(String riskFlag) {
		showProgressDialog();
		final FundTransferRequest localFundTransferRequest = new FundTransferRequest();
		localFundTransferRequest.setFundCode(outCodeEt.getText().toString());
		localFundTransferRequest.setTransCode(inCodeEt.getText().toString());
		localFundTransferRequest.setTransAmount(amountEt.getText().toString());
		localFundTransferRequest.setFundCompany(fundCompanyCode);
		localFundTransferRequest.setChargeType(accountCode);
		localFundTransferRequest.putString("dividendmethod",dividendMethod);

		localFundTransferRequest.putString("risk_flag",riskFlag);
		if (isRiskCheckEnabled()) {
			localFundTransferRequest.putString("client_risklevel",
					FundRiskChecker.getUserInfo().getClientRiskLevel());
			localFundTransferRequest.putString("fund_risklevel", fundRiskLevel);
		}
		TradeRequests.sendRequestWithFlag(localFundTransferRequest,requestHandler,false);
	}

	/**
	 * Builds a one-button info dialog. The OK button has a null listener, so it only dismisses.
	 */
	public static void showResultDialog(String result, Context context) {
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(context).setIcon(
				android.R.drawable.ic_dialog_info).setCancelable(true).setTitle(
				"交易结果").setMessage(result);
		localBuilder.setPositiveButton(android.R.string.ok, null);
		localBuilder.create().show();
	}

	// 校验输入后提交转换，需要风险检查时先交给风险检查
	final void submitTransfer() {
		// Checks run in order (out code, in code, amount), and only the first failure is shown.
		if (StringUtils.isBlank(outCodeEt.getText().toString())) {
			showWarningDialog("转出代码不能为空！", this);
			return;
		}
		if (StringUtils.isBlank(inCodeEt.getText().toString())) {
			showWarningDialog("转入代码不能为空！", this);
			return;
		}
		boolean valid;
		try {
			// validateAmount shows its own toast and returns false for bad input. This catch shows
			// a dialog only if an exception escapes it.
			valid = validateAmount(amountEt.getText().toString());
		} catch (Exception e) {
			showWarningDialog("请输入转换数量！", this);
			return;
		}
		if (!valid) {
			return;
		}
		if (isRiskCheckEnabled()) {
			riskChecker.submitRiskEvaluation(inCodeEt.getText().toString(), transferType, "");
			return;
		}
		sendTransferRequest("");
	}

	public static void showWarningDialog(String warning, Context context) {
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(context).setIcon(
				android.R.drawable.ic_dialog_alert).setCancelable(true).setTitle(
				"提示").setMessage(warning);
		localBuilder.setPositiveButton(android.R.string.ok, null);
		localBuilder.create().show();
	}

	static boolean isRiskCheckEnabled() {
		return WinnerApplication.getInstance().getTaskManager().isFunctionEnabled(
				"1-21-5-13");
	}

	/**
	 * Returns true only for a parsed value of at least 0.0001. Values strictly between -0.0001 and
	 * 0.0001 count as zero, so "0.00005" gives amountiszero, "-0.0001" gives amountisnegative,
	 * "abc" gives amountiserror and "" gives amountisnull. Each failure shows exactly one toast.
	 * The amount is not compared with the available amount.
	 */
	final boolean validateAmount(String amount) {
		int message = 0;
		if (StringUtils.isEmpty(amount))
			message = R.string.amountisnull;
		else {
			try {
				Double number = Double.parseDouble(amount);
				if (number.doubleValue() > -0.0001D
						&& number.doubleValue() < 0.0001D) {
					message = R.string.amountiszero;
				} else if (number.doubleValue() <= -0.0001D) {
					message = R.string.amountisnegative;
				}
			} catch (NumberFormatException localNumberFormatException) {
				localNumberFormatException.printStackTrace();
				message = R.string.amountiserror;
			}
		}
		if (message != 0) {
			showToast(message);
			return false;
		}
		return true;
	}

	protected final void clearInputs() {
		outCodeEt.setText("");
		inCodeEt.setText("");
		// "--" is the placeholder for an unknown available amount.
		availableAmountTv.setText("--");
		amountEt.setText("");
	}

	
	@Override
	public CharSequence getCustomeTitle() {
		return "基金转换";
	}
	
	

	@Override
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		return null;
	}

	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		// Only in state 5 does the positive button get ProgressDialogClickListener. Any other
		// state is reset to -1 and the button gets no listener.
		if (5 == dialogState) {
			return new ProgressDialogClickListener(this);
		}

		dialogState = -1;
		return null;
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		// Created first because riskChecker receives it at the end of this method.
		corpFlagHandler = new CorpFlagHandler(this);

		setContentView(R.layout.trade_fund_panhouzhuanhuan_activity);
		outCodeEt = (EditText)findViewById(R.id.outcode_et);
		inCodeEt = (EditText)findViewById(R.id.incode_et);
		availableAmountTv = (TextView)findViewById(R.id.availableamount_et);
		amountEt = (EditText)findViewById(R.id.amount_et);
		// The available amount is display-only and never takes focus or shows a cursor.
		availableAmountTv.setCursorVisible(false);
		availableAmountTv.setFocusable(false);
		availableAmountTv.setFocusableInTouchMode(false);
		
		amountEt.addTextChangedListener(new DigitInputWatcher(this));
		submitButton = (Button) findViewById(R.id.submit_button);
		submitButton.setOnClickListener(submitClickListener);
		ScrollView localScrollView = (ScrollView) findViewById(R.id.sv);
		this.mSoftKeyBoardForEditText = new MySoftKeyBoard(this, 0);
		this.mSoftKeyBoardForEditText.attachScrollView(localScrollView);
		this.mSoftKeyBoardForEditText.bindEditText(this.outCodeEt);
		this.mSoftKeyBoardForEditText.bindEditText(this.inCodeEt);
		this.mSoftKeyBoardForEditText.bindEditText(this.amountEt);

		// Each code field gets its own InputTypeWatcher with the same arguments: the out code
		// reports to FundCodeInputListener and the in code to FundCodeQueryListener.
		InputTypeWatcher wathcer0 = new InputTypeWatcher(1, 6);
		wathcer0.setListener(new FundCodeInputListener(this));

		InputTypeWatcher wathcer1 = new InputTypeWatcher(1, 6);
		wathcer1.setListener(new FundCodeQueryListener(this));

		inCodeEt.addTextChangedListener(wathcer1);
		outCodeEt.addTextChangedListener(wathcer0);
		

		// The risk setup runs only after every view and watcher is wired.
		 if (isRiskCheckEnabled()) {
           
            String isChoice = WinnerApplication.getInstance().getCacheManager().getUserSession().getAttributes().get("is_choice");
			riskChecker = new FundRiskChecker(this, corpFlagHandler);
			// 如果已经选择过了，不再进行风险设置
			boolean isRisked = ((isChoice == null || isChoice.equals("true") == false ) == false);
			if (!isRisked) {
				riskChecker.checkFundRisk();
			}
		}
	}

}
