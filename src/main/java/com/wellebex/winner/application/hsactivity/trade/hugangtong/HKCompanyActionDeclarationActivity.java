/*
 * Builds a declaration form for company actions: the user picks one of twelve action kinds in a
 * spinner and types a company code, a security code and an amount through the custom soft
 * keyboard. validateInput checks the fields, getBusinessCode turns the spinner position into a
 * business code and clearInputs empties the fields. The declaration button gets a
 * SubmitClickListener built with this activity. These static helpers read views found in
 * onWellebexCreate, so they only work after it has run.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.util.DataResponseHandler;

public class HKCompanyActionDeclarationActivity extends TradeAbstractActivity{
	EditText companyCodeEt;
	EditText securityCodeEt;
	EditText declarationCountEt;
	Spinner businessTypeSpinner;
	Button declarationButton;
	String fundAccount;

	/**
	 * Spinner labels whose order must match the positions in getBusinessCode, three per action
	 * group (declare, cancel, query).
	 */
	private String[] actionTypeNames = {"公司收购申报业务", "公司收购撤销申报", "公司收购查询申报", "公司招股申报业务", "公司招股撤销申报",
			"公司招股查询申报", "供股行权申报业务", "供股行权撤销申报", "供股行权查询业务", "红利现金选择权申报", "红利现金选择权撤销申报", "红利现金选择权查询申报"};
	
	// Maps an operation digit to its action type code
	static String getActionTypeCode(char operation) {
		// Any other character, including digits above 2, gives an empty code.
		switch (operation) {
			case '0':
				return "HSB";
			case '1':
				return "HCD";
			case '2':
				return "HCX";
			default:
				return "";
		}
	}
	
	final void showConfirmDialog(String title, String message,
			DialogInterface.OnClickListener proc, boolean cancel) {
		// With cancel true, the dialog also gets a cancel button that just closes it; in both
		// cases the OK button runs proc.
		AlertDialog.Builder builder;
		if (cancel)
			builder = new AlertDialog.Builder(this).setTitle(title).setMessage(message)
				.setPositiveButton("确定", proc).setNegativeButton("取消", null);
		else
			builder = new AlertDialog.Builder(this).setTitle(title).setMessage(message)
			.setPositiveButton("确定", proc);
		
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	static void clearInputs(HKCompanyActionDeclarationActivity activity) {
		activity.companyCodeEt.setText("");
		activity.securityCodeEt.setText("");
		activity.declarationCountEt.setText("");
	}
	
	static boolean validateInput(HKCompanyActionDeclarationActivity activity) {
		String message = "";
		// Fields are checked in form order and only the first failure is shown. Each field is
		// trimmed, so blank text counts as empty, and only the exact text 0 is caught as zero.
		if ("".equals(activity.companyCodeEt.getText().toString().trim())) {
			message = "公司行为代码不能为空";
		} else if ("".equals(activity.securityCodeEt.getText().toString().trim())) {
			message = "证券代码不能为空";
		} else if ("".equals(activity.declarationCountEt.getText().toString().trim())) {
			message = "申报数量不能为空";
		} else if ("0".equals(activity.declarationCountEt.getText().toString().trim())) {
			message = "申报数量不能为零";
		}
		// "".endsWith(message) is true only when message is empty, that is when no check failed.
		if ("".endsWith(message)) {
			return true;
		}
		activity.showConfirmDialog("提示", message, new PromptClickListener(activity), false);
		return false;
	}
	
	static String getBusinessCode(HKCompanyActionDeclarationActivity activity) {
		String code = "";
		// Positions 0-11 follow actionTypeNames: the first digit cycles 0, 1, 2 within a group and
		// the H6x part steps every three positions, so position 4 gives 1H64. Any other position,
		// such as -1 when nothing is selected, leaves the code empty.
		switch (activity.businessTypeSpinner.getSelectedItemPosition()) {
			case 0:
				code = "0H63";
				break;
			case 1:
				code = "1H63";
				break;
			case 2:
				code = "2H63";
				break;
			case 3:
				code = "0H64";
				break;
			case 4:
				code = "1H64";
				break;
			case 5:
				code = "2H64";
				break;
			case 6:
				code = "0H65";
				break;
			case 7:
				code = "1H65";
				break;
			case 8:
				code = "2H65";
				break;
			case 9:
				code = "0H66";
				break;
			case 10:
				code = "1H66";
				break;
			case 11:
				code = "2H66";
				break;
			default:
				break;
		}
		return code;
	}
	
	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_stock_hk_company_action_vote_layout);
		super.onWellebexCreate(bundle);
		// A session without a G value leaves fundAccount empty rather than null.
		fundAccount = WinnerApplication.getInstance().
						getCacheManager().getCurrentSession().
							getFirstValue("G");
		if (fundAccount == null)
			fundAccount = "";
		
		mSoftKeyBoardForEditText = new MySoftKeyBoard(this, 0);
		mSoftKeyBoardForEditText.attachScrollView((ScrollView) findViewById(R.id.sv));
		
		companyCodeEt = (EditText) findViewById(R.id.trade_hk_company_code_et);
		securityCodeEt = (EditText) findViewById(R.id.trade_hk_zhengquan_code_et);
		declarationCountEt = (EditText) findViewById(R.id.trade_hk_declaration_count_et);
		
		mSoftKeyBoardForEditText.bindEditText(companyCodeEt);
		mSoftKeyBoardForEditText.bindEditText(securityCodeEt);
		mSoftKeyBoardForEditText.bindEditText(declarationCountEt);
		
		businessTypeSpinner = (Spinner) findViewById(R.id.business_type);
		// Items use spinner_item_mktbuy when the spinner is closed and the platform dropdown
		// layout when it is open.
		ArrayAdapter<String> actionTypeAdapter = new ArrayAdapter<String>(this,
	            R.layout.spinner_item_mktbuy, actionTypeNames);
		actionTypeAdapter.setDropDownViewResource(android.R.layout
	            .simple_spinner_dropdown_item);
		businessTypeSpinner.setAdapter(actionTypeAdapter);
		
		declarationButton = (Button) findViewById(R.id.declaration);
		declarationButton.setOnClickListener(new SubmitClickListener(this));
	}
	
	/**
	 * This field is created when the instance is constructed, before onWellebexCreate has looked up
	 * any views.
	 */
	DataResponseHandler softKeyBoardListener = new CompanyActionHandler(this);
}
