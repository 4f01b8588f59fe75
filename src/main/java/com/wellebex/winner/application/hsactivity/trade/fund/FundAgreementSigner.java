/*
 * Runs the checks a fund purchase must pass before callback.proceed() is called: an optional
 * fund-company account query, the electronic-signature agreement, and then the electronic
 * contract. The constructor reads the config, loads the fund fields and starts the flow at once.
 * Later steps run from SignMessageHandler replies, which read and write this object's
 * package-visible fields such as needSign, signStatus, contractText and the two dialogs. Every
 * listener in this package keeps a reference back to this object as owner.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.a.c.a.a.i.entrust.EntrustSessionRequest;
import com.wellebex.a.c.a.a.i.entrust.FundNameQueryRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.base.items.ConfirmDialog;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;

/**
 * 基金合同签订
 *
 */
public final class FundAgreementSigner {
	/**
	 * 当前基金公司
	 */
	String fundCompany;

	/**
	 * 基金公司名称
	 */
	String companyName;

	/**
	 * 基金代码
	 */
	String fundCode;

	/**
	 * 收费类型
	 */
	String chargeType;

	/**
	 * 到期日期
	 */
	String endDate;

	/**
	 * 签署状态，0为未签署，3为需要补签
	 */
	String signStatus = "";

	/**
	 * 是否需要签署电子合同
	 */
	boolean needSign = false;

	/**
	 * 签署方式，由配置 trade_etc_contract_sign_type 决定
	 */
	String signType = "0";

	/**
	 * 是否需要签署电子签名约定书
	 */
	boolean needRights = false;

	/**
	 * 合同列表，格式为 名称|地址;
	 */
	String contractText = "";

	/**
	 * Activity
	 */
	AbstractActivity activity;

	/**
	 * 返回 回调函数
	 */
	FundActionCallback callback;

	/**
	 * 请求应答处理
	 */
	DataResponseHandler responseHandler = new SignMessageHandler(this);

	/**
	 * 电子签名约定书签署窗口
	 */
	ConfirmDialog signDialog;

	/**
	 * 合同相关介绍窗口
	 */
	ConfirmDialog contractDialog;

	/**
	 * 所有checkbox 合同相关节介绍窗口的
	 */
	ArrayList<CheckBox> contractCheckBoxes;

	/**
	 * Sized to two thirds of the splash screen height and shared by the sign dialog here and the
	 * open-account dialog in SignMessageHandler. Because of integer division, a height of 1000 px
	 * gives 333 * 2 = 666.
	 */
	LinearLayout.LayoutParams layoutParams;

	/**
	 * The flow starts inside the constructor through loadParams, and callback is called on the
	 * direct path without a null check, so it must be set. signType is replaced by the configured
	 * value, overriding its "0" default.
	 */
	public FundAgreementSigner(AbstractActivity activity, FundActionCallback fundActionCallback, FundNameQueryRequest request) {
		this.activity = activity;
		this.callback = fundActionCallback;

		signType = WinnerApplication.getInstance().getConfigManager().getConfig("trade_etc_contract_sign_type");
		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, SplashActivity.screenHeight / 3 * 2);
		loadParams(request);
	}

	/**
	 * 初始化 基金的一些 参数
	 *
	 * @param request
	 */
	public final void loadParams(FundNameQueryRequest request) {

		// The flags and contractText are reset first so that reusing this signer for another fund
		// does not carry over the earlier fund's state. With a null request the old fund fields
		// stay, but the flow still restarts.
		needRights = false;
		needSign = false;

		contractText = "";

		if (request != null) {
			fundCompany = request.getString("fund_company");
			companyName = request.getString("company_name");
			fundCode = request.getString("fund_code");
			chargeType = request.getString("charge_type");
			endDate = request.getString("end_date");
			// 基金类型
			ofundType = request.getString("ofund_type");

			// 合同类型为空时根据 en_other_flag 判断
			String contractTypeStr = request.getString("contract_type");
			// needRights is set when contract_type equals "1", or, when contract_type is empty,
			// when en_other_flag contains "7"; for example, en_other_flag "37" sets it.
			if (StringUtils.isEmpty(contractTypeStr)) {
				contractTypeStr = request.getString("en_other_flag");
				if (contractTypeStr.contains("7")) {
					needRights = true;
				}
			} else {
				if (contractTypeStr.equals("1")) {
					needRights = true;
				}
			}

		}

		needSign = false;
		// Every call to loadParams restarts the flow from the beginning.
		startSignFlow();
	}

	// 基金公司 签署流程
	private void startSignFlow() {
		// 先查询基金公司账户
		if (WinnerApplication.getInstance().getQuoteManager().getFunctionValue("1-21-5-15") != null) {
			// When the 1-21-5-15 function value is configured, the company account is queried
			// first and the rest of the flow is left to SignMessageHandler, whose 7414 branch
			// repeats the needRights-or-proceed choice below.
			EntrustSessionRequest request = new EntrustSessionRequest();
			request.setFundCompany(fundCompany);
			TradeRequests.sendRequestWithFlag(request, responseHandler, false);
			return;
		}
		// Without an account query, a fund that needs no agreement goes straight to callback.
		if (needRights) {
			checkClientRights();
			return;
		}

		callback.proceed();
	}

	// 检查是否已签署电子签名约定书
	final void checkClientRights() {

		String rights = "";
		String rightTag = "";
		// For signType "1" the check looks for "0" in the etcconvention_rights session attribute,
		// the value the 28498 branch stores. Other sign types look for the configured right tag
		// inside client_rights, which the 207 branch appends to.
		if (signType.equals("1")) {
			rights = WinnerApplication.getInstance().getCacheManager().getUserSession().getAttributes().get("etcconvention_rights");
			rightTag = "0";
		} else {
			rights = WinnerApplication.getInstance().getCacheManager().getUserSession().getAttributes().get("client_rights");
			rightTag = WinnerApplication.getInstance().getConfigManager().getConfig("etc_agreement_right_tag");
		}

		// 验证 电子签名册的 字符串是否包含的
		if (!(StringUtils.isEmpty(rights)) && rights.contains(rightTag)) {

			// The agreement is already on record, so the dialog is skipped and requestSign
			// continues the flow.
			requestSign();

		} else {
			showSignDialog();
		}

	}

	/**
	 * 显示签名确认对话框
	 *
	 */
	private void showSignDialog() {

		// No dialog is built for a finishing activity, so the flow stops here.
		if (activity.isFinishing()) {
			return;
		}

		signDialog = new ConfirmDialog(activity);
		signDialog.setTitle("电子签名约定书");

		LinearLayout linearLayout = new LinearLayout(activity);
		linearLayout.setLayoutParams(layoutParams);
		linearLayout.setOrientation(LinearLayout.VERTICAL);

		String docDetails = WinnerApplication.getInstance().getConfigManager().getConfig("etc_agreement_doc_details");
		View linearLayoutprant = activity.getLayoutInflater().inflate(R.layout.fund_etc_agreement_sign_activity, null);
		TextView recode_title_info = (TextView) linearLayoutprant.findViewById(R.id.agreement_text);

		// The config stores line breaks as a backslash followed by n; these pairs are turned into
		// real newlines.
		if (!TextUtils.isEmpty(docDetails)) {
			recode_title_info.setText(docDetails.replace("\\n", "\n"));
		}

		// The layout's own submit button, status text and textView1 are hidden, and the dialog's
		// positive button does the submitting instead.
		submitButton = (Button) linearLayoutprant.findViewById(R.id.agreement_submit);// 提交按钮
		submitButton.setVisibility(View.GONE);
		CheckBox cbAgree = (CheckBox) linearLayoutprant.findViewById(R.id.agreement_check);// 是否同意选择框
		cbAgree.setOnCheckedChangeListener(new AgreementCheckListener(this));

		// The positive button starts disabled and is disabled again after show() below, so only a
		// checked box, through AgreementCheckListener, can enable it.
		signDialog.getPositiveButton().setEnabled(false);
		TextView recode_title_no = (TextView) linearLayoutprant.findViewById(R.id.agreement_status);
		recode_title_no.setVisibility(View.GONE);

		TextView textView1 = (TextView) linearLayoutprant.findViewById(R.id.textView1);
		textView1.setVisibility(View.GONE);

		// 添加控制
		linearLayout.addView(linearLayoutprant);

		signDialog.setContentView(linearLayout);
		signDialog.addButton(DialogInterface.BUTTON_POSITIVE, "签署协议", signClickListener);
		signDialog.addButton(DialogInterface.BUTTON_NEGATIVE, "取消", null);
		if (!signDialog.isShowing()) {
			signDialog.show();
			signDialog.getPositiveButton().setEnabled(false);
		}
	}

	/**
	 * 确认用户同意签名协议
	 */
	private DialogInterface.OnClickListener signClickListener = new ConventionConfirmListener(this);

	/**
	 * 判断通过电子签名协议之后调用
	 */
	final void requestSign() {
		// Sends the fund-info query for the current fundCode and fundCompany; whatever comes back
		// is dispatched by responseHandler.
		TradeRequests.queryFundInfo(fundCode, fundCompany, responseHandler);
	}

	/**
	 * 显示 合同相关 的 介绍窗口
	 */
	final void showContractDialog() {

		if (activity.isFinishing()) {
			return;

		}

		contractDialog = new ConfirmDialog(activity);
		contractDialog.setTitle("电子合同相关介绍");

		LinearLayout linearLayout = new LinearLayout(activity);
		linearLayout.setOrientation(LinearLayout.VERTICAL);

		// The contract source is chosen with later rules winning: the trade_electronic_contract
		// config, then contractText when signType is "1", then the cash-financial config when
		// ofundType is "m".
		String valueStr = WinnerApplication.getInstance().getConfigManager().getConfig("trade_electronic_contract");
		if (signType.equals("1")) {
			valueStr = contractText;
		}

		// 如果是现金理财
		if (ofundType.equals("m")) {
			valueStr = WinnerApplication.getInstance().getConfigManager().getConfig("trade_cash_financial_contract");
		}

		if (!TextUtils.isEmpty(valueStr)) {
			// Entries are "name|url" pairs separated by ";". For example, "Contract
			// A|files/xxxx.pdf;" gives one row whose URL has xxxx replaced by fundCode. Empty
			// entries and entries without a part after "|" are skipped.
			String[] contractArr = valueStr.split(";");
			if (contractArr != null) {

				// The list is reused across dialogs and cleared here, so ContractCheckAllListener
				// only sees the boxes of the dialog being built.
				if (contractCheckBoxes == null) {
					contractCheckBoxes = new ArrayList<CheckBox>(contractArr.length);
				} else {
					contractCheckBoxes.clear();
				}

				for (String v : contractArr) {
					if (!TextUtils.isEmpty(v)) {

						String[] vstr = v.split("\\|");
						if (vstr != null) {

							if (vstr.length >= 2) {
								String realURL = vstr[1].replace("xxxx", fundCode);
								View linearLayoutprant = activity.getLayoutInflater().inflate(R.layout.fund_etc_contract_item, null);

								TextView txt_title = (TextView) linearLayoutprant.findViewById(R.id.tract_title); // 合同名称
								txt_title.setText(vstr[0]);
								// The title and the read button both carry "url;name" as their
								// tag, which is the format ContractLinkClickListener splits on
								// ";".
								txt_title.setTag(realURL + ";" + vstr[0]);
								txt_title.setOnClickListener(contractLinkListener);

								Button btnReadContract = (Button) linearLayoutprant.findViewById(R.id.tract_read); // 读取按钮
								btnReadContract.setTag(realURL + ";" + vstr[0]);
								btnReadContract.setOnClickListener(contractLinkListener);

								CheckBox cbAgree = (CheckBox) linearLayoutprant.findViewById(R.id.tract_agree);
								cbAgree.setOnCheckedChangeListener(contractCheckListener);

								linearLayout.addView(linearLayoutprant);

								contractCheckBoxes.add(cbAgree);

							}// end if
						}// end if
					}// end if
				}// end for
			}// end if
		}// end if

		contractDialog.setContentView(linearLayout);

		contractDialog.addButton(DialogInterface.BUTTON_POSITIVE, "同意", contractConfirmListener);
		contractDialog.addButton(DialogInterface.BUTTON_NEGATIVE, "取消", null);

		// Boxes are unchecked before show() and the agree button is disabled after it, so agreeing
		// requires checking every box again. With no contract rows the agree button stays
		// disabled.
		if (!contractDialog.isShowing()) {

			if (contractCheckBoxes != null) {
				for (CheckBox c : contractCheckBoxes)
					c.setChecked(false);
			}

			contractDialog.show();
			contractDialog.getPositiveButton().setEnabled(false);
		}

	}

	/**
	 * 合同同意选择事件监听<br>
	 * 包含所有全部合同
	 */
	private CompoundButton.OnCheckedChangeListener contractCheckListener = new ContractCheckAllListener(this);

	/**
	 * 合同确认事件监听
	 */
	private DialogInterface.OnClickListener contractConfirmListener = new SignConfirmListener(this);

	/**
	 * 电子合同链接点击事件监听
	 */
	private View.OnClickListener contractLinkListener = new ContractLinkClickListener(this);

	/**
	 * Appends the URL's extension when the name has no dot after its first character: ("Contract",
	 * "a/b.pdf") gives "Contract.pdf", while "Contract.pdf" is kept unchanged.
	 */
	static String resolveFileName(String url, String fileName) {
		if (fileName.lastIndexOf(".") <= 0) {
			fileName += url.substring(url.lastIndexOf("."));
		}
		return fileName;
	}

	/**
	 * Read from ofund_type in loadParams; the value "m" switches showContractDialog to the
	 * cash-financial contract list.
	 */
	private String ofundType;

	private Button submitButton;
}
