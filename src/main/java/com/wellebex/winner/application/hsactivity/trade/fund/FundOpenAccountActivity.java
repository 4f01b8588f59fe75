/*
 * Form for opening an account with a fund company. onWellebexCreate binds the views, fills the
 * spinners with fixed option lists and sends two queries, a ClientInfoResult and an
 * ExchangeQueryRequest, whose replies go to submitHandler. The OK button's
 * OpenAccountClickListener leads to submitOpenAccount. That method copies the queried client
 * fields into an OpenAccountRequest and adds the chosen company and the form inputs. It refuses to
 * send while userInfo or fundCompanyRequest is still null.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.wellebex.trade.request4.ClientInfoResult;
import com.wellebex.a.c.a.a.i.entrust.ExchangeQueryRequest;
import com.wellebex.sdk.comm.model.packet.trade.fund.OpenAccountRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.net.TradeRequests;

public class FundOpenAccountActivity extends TradeAbstractActivity {

	Spinner departmentSpinner;
	EditText clientNumberEt;
	private Spinner idTypeSpinner;
	EditText idNumberEt;
	EditText postCodeEt;
	EditText faxEt;
	EditText cellNumberEt;
	EditText telNumberEt;
	Spinner occupationSpinner;
	Spinner sexSpinner;
	Spinner incomeSpinner;
	Spinner educationSpinner;
	Spinner statement1Spinner;
	Spinner statement2Spinner;
	private Button okButton;
	/**
	 * Multi-row dataset. submitOpenAccount selects its row by departmentSpinner's selected
	 * position, so the spinner's items must be in the same order as these rows.
	 */
	ExchangeQueryRequest fundCompanyRequest;
	ClientInfoResult userInfo;
	/**
	 * Receives the replies to both startup queries and to the account submission.
	 */
	Handler submitHandler = new FundOpenAccountHandler(this);

	// 用查询到的用户信息和界面输入组装开户请求并提交
	final void submitOpenAccount() {
		OpenAccountRequest request = new OpenAccountRequest();
		this.WaringDialogMessage = null;
		// Each failed check sets WaringDialogMessage, calls showDialog(DIALOG_WARNING) and returns
		// without sending anything. Both queries started in onWellebexCreate must have filled their
		// fields first.
		if (this.userInfo == null) {
			this.WaringDialogMessage = "无用户信息,请重新开户！";
			showDialog(DIALOG_WARNING);
			return;
		}
		if (this.fundCompanyRequest == null) {
			this.WaringDialogMessage = "无基金公司信息,请重新开户！";
			showDialog(DIALOG_WARNING);
			return;
		}
		// Identity, address and contact fields are taken as returned by the client query, not from
		// the form.
		String address = this.userInfo.getAddress();
		String city = this.userInfo.getCity();
		String clientName = this.userInfo.getClientName();
		String clientStatus = this.userInfo.getClientStatus();
		String clientType = this.userInfo.getClientType();
		String email = this.userInfo.getEmail();
		String idKind = this.userInfo.getIdKind();
		String idNo = this.userInfo.getIdNo();
		String clientId = this.userInfo.getClientId();
		String nationality = this.userInfo.getNationality();
		String openDate = this.userInfo.getOpenDate();
		String phoneCode = this.userInfo.getPhoneCode();
		String province = this.userInfo.getProvince();
		String remark = this.userInfo.getRemark();
		String section = this.userInfo.getSection();
		// branch_no has no typed getter and is read by key.
		String branchNo = this.userInfo.getString("branch_no");
		String fundAccount = this.userInfo.getFundAccount();
		request.setClientId(clientId);
		request.setBranchNo(branchNo);
		request.setFundAccount(fundAccount);
		request.putString("address", address);
		request.putString("city", city);
		request.putString("client_name", clientName);
		request.putString("client_status", clientStatus);
		request.putString("client_type", clientType);
		request.putString("e_mail", email);
		request.putString("id_kind", idKind);
		request.putString("id_no", idNo);
		request.putString("nationality", nationality);
		request.putString("open_date", openDate);
		request.putString("phonecode", phoneCode);
		request.putString("province", province);
		request.putString("remark", remark);
		request.putString("section", section);
		int selectedItemPosition = this.departmentSpinner.getSelectedItemPosition();
		// Example: picking the third spinner entry (position 2) moves the dataset to row 2, so
		// getFundCompany returns that row's company.
		this.fundCompanyRequest.setIndex(selectedItemPosition);
		request.setFundCompany(this.fundCompanyRequest.getFundCompany());
		// Zip code is the only form field that must be non-empty; fax, mobile and home phone may
		// go out as empty strings. This check comes after much of the request has been filled, but
		// nothing is sent until the last line.
		if (this.postCodeEt.getText().length() == 0) {
			this.WaringDialogMessage = "邮政编码不能为空！";
			showDialog(DIALOG_WARNING);
			return;
		}
		request.putString("zipcode", this.postCodeEt.getText().toString());
		request.putString("fax", this.faxEt.getText().toString());
		request.putString("mobiletelephone", this.cellNumberEt.getText().toString());
		request.putString("home_tel", this.telNumberEt.getText().toString());
		// Occupation, education and statement frequency are sent 1-based: "政府部门" sends "1" and
		// "硕士及以上" (position 3) sends "4". Sex, income and JJSHFS are sent 0-based: "男" sends "0"
		// and "10000以上" sends "6".
		request.putString("vocation", String.valueOf(this.occupationSpinner.getSelectedItemPosition() + 1));
		request.putString("sex", String.valueOf(this.sexSpinner.getSelectedItemPosition()));
		request.putString("income", String.valueOf(this.incomeSpinner.getSelectedItemPosition()));
		request.putString("edu_level", String.valueOf(this.educationSpinner.getSelectedItemPosition() + 1));
		request.putString("statementflag", String.valueOf(this.statement1Spinner.getSelectedItemPosition() + 1));
		request.putString("JJSHFS", String.valueOf(this.statement2Spinner.getSelectedItemPosition()));
		// The progress dialog is shown before the asynchronous send; the reply arrives on
		// submitHandler.
		showProgressDialog();
		TradeRequests.sendRequestWithFlag(request, this.submitHandler, false);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.ft_kaihu);
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_fund_openaccount_activity);

		this.departmentSpinner = ((Spinner) findViewById(R.id.register_department_spinner));
		this.clientNumberEt = ((EditText) findViewById(R.id.client_number_et));
		this.idTypeSpinner = ((Spinner) findViewById(R.id.id_type_spinner));
		this.idNumberEt = ((EditText) findViewById(R.id.id_number_et));
		this.postCodeEt = ((EditText) findViewById(R.id.post_code_et));
		this.faxEt = ((EditText) findViewById(R.id.fax_number_et));
		this.cellNumberEt = ((EditText) findViewById(R.id.cell_number_et));
		this.telNumberEt = ((EditText) findViewById(R.id.tel_number_et));
		this.occupationSpinner = ((Spinner) findViewById(R.id.client_occupation_spinner));
		this.sexSpinner = ((Spinner) findViewById(R.id.client_sex_spinner));
		this.incomeSpinner = ((Spinner) findViewById(R.id.client_earning_spinner));
		this.educationSpinner = ((Spinner) findViewById(R.id.client_education_spinner));
		this.statement1Spinner = ((Spinner) findViewById(R.id.client_statement1_spinner));
		this.statement2Spinner = ((Spinner) findViewById(R.id.client_statement2_spinner));
		this.okButton = ((Button) findViewById(R.id.fund_ok_button));
		this.okButton.setOnClickListener(new OpenAccountClickListener(this));
		// One progress dialog covers both queries, which are sent back to back without waiting for
		// each other.
		showProgressDialog();
		TradeRequests.sendRequestWithFlag(new ClientInfoResult(), submitHandler, false);
		TradeRequests.sendRequestWithFlag(new ExchangeQueryRequest(), submitHandler, false);

		// The order of each option array fixes the code that submitOpenAccount sends, so
		// reordering or inserting items changes what the server receives.
		final CharSequence[] Occupation = new CharSequence[] { "政府部门", "教科文", "金融", "商贸",
				"房产地", "制造业", "自由职业", "其他" };
		{
			ArrayAdapter<CharSequence> localArrayAdapter = new ArrayAdapter<CharSequence>(
					this,android.R.layout.simple_spinner_item, Occupation);
			localArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			this.occupationSpinner.setAdapter(localArrayAdapter);
		}

		final CharSequence[] Gender = new CharSequence[] { "男", "女" };
		{
			ArrayAdapter<CharSequence> localArrayAdapter = new ArrayAdapter<CharSequence>(
					this, android.R.layout.simple_spinner_item, Gender);
			localArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			this.sexSpinner.setAdapter(localArrayAdapter);
		}

		final CharSequence[] EarningsStatement = new CharSequence[] { "500以下", "500-1000", "1000-2000",
				"2000-3000", "3000-4000", "5000-10000", "10000以上" };
		{
			ArrayAdapter<CharSequence> localArrayAdapter = new ArrayAdapter<CharSequence>(
					this, android.R.layout.simple_spinner_item, EarningsStatement);
			localArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			this.incomeSpinner.setAdapter(localArrayAdapter);
		}

		final CharSequence[] Education = new CharSequence[] { "初中及以下", "高中/中专", "大专到本科", "硕士及以上" };
		{
			ArrayAdapter<CharSequence> localArrayAdapter = new ArrayAdapter<CharSequence>(
					this, android.R.layout.simple_spinner_item, Education);
			localArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			this.educationSpinner.setAdapter(localArrayAdapter);
		}

		final CharSequence[] Statement1 = new CharSequence[] { "不寄送", "按月", "按季", "半年", "一年" };
		{
			ArrayAdapter<CharSequence> localArrayAdapter = new ArrayAdapter<CharSequence>(
					this, android.R.layout.simple_spinner_item, Statement1);
			localArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			this.statement1Spinner.setAdapter(localArrayAdapter);
		}

		final CharSequence[] Statement2 = new CharSequence[] { "取消", "顺延" };
		{
			ArrayAdapter<CharSequence> localArrayAdapter = new ArrayAdapter<CharSequence>(
					this,android.R.layout.simple_spinner_item, Statement2);
			localArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			this.statement2Spinner.setAdapter(localArrayAdapter);
		}

		final CharSequence[] IdType = new CharSequence[] { "身份证", "护照", "军官证", "士兵证",
				"回乡证", "户口本", "外国护照", "其他" };
		{
			ArrayAdapter<CharSequence> localArrayAdapter = new ArrayAdapter<CharSequence>(
					this, android.R.layout.simple_spinner_item, IdType);
			localArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			this.idTypeSpinner.setAdapter(localArrayAdapter);
		}
		
		ScrollView localScrollView = (ScrollView) findViewById(R.id.sv);
		// The in-app keyboard is given the ScrollView from R.id.sv, and five of the text fields
		// are bound to it.
		this.mSoftKeyBoardForEditText = new MySoftKeyBoard(this, 0);
		this.mSoftKeyBoardForEditText.attachScrollView(localScrollView);
		this.mSoftKeyBoardForEditText.bindEditText(this.clientNumberEt);
		this.mSoftKeyBoardForEditText.bindEditText(this.postCodeEt);
		this.mSoftKeyBoardForEditText.bindEditText(this.faxEt);
		this.mSoftKeyBoardForEditText.bindEditText(this.cellNumberEt);
		this.mSoftKeyBoardForEditText.bindEditText(this.telNumberEt);
	}

}
