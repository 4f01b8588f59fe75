/*
 * Drives electronic-contract signing for one OTC product and holds the state that its
 * package-private listeners and ContractMessageHandler read and write. The constructor calls
 * setup, which shows a risk-assessment prompt or calls requestSign. requestSign sends a
 * product-info query, or a signing-status query for sign mode "1" or "2", and the replies in the
 * handler open the signature or contract dialogs. Completion goes through
 * ContractCallback.onSignCompleted, and checkRiskLevel separately compares account and product
 * risk before onRiskConfirmed.
 */
package com.wellebex.winner.application.hsactivity.trade.otc;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.base.items.ContractDialog;
import com.wellebex.winner.cache.UserSession;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.AccountUtils;
import com.wellebex.winner.util.DataResponseHandler;

import java.util.ArrayList;
import java.util.Map;

public final class EtcContractFlow {

	// flow
	AbstractActivity activity;

	/**
	 * Modes "1" and "2" require signing, and "2" also shows the contract documents after signing.
	 * Any other value skips signing. The mode is replaced by setup and by the product-info reply.
	 */
	String signMode = "0";
	/**
	 * Set by the signing-status reply when it has records.
	 */
	boolean signed = false;
	/**
	 * Nothing here changes it, so setup always runs the risk-assessment check.
	 */
	private boolean riskCheckRequired = true;
	/**
	 * Holds entries separated by semicolons, each split further on "|" in showContractIntro.
	 */
	String contractFiles = "";
	String clientAccount;
	String productCode;
	private String productRiskLevel = "";
	/**
	 * Static, so it is shared by every flow in the process. It is cleared after a successful
	 * agreement signing, and nothing here sets it back to true.
	 */
	static boolean sRightsCheckEnabled = true;

	// ui
	ContractCallback callback;
	ContractDialog signatureDialog;
	/**
	 * The contract-introduction dialog, created anew on each showContractIntro call.
	 */
	ContractDialog riskDocDialog;

	Button submitButton;
	/**
	 * Holds one checkbox per non-empty contract entry; AllAgreeCheckListener enables
	 * riskDocDialog's button only when all of them are checked.
	 */
	ArrayList<CheckBox> agreeBoxes;

	// listeners

	DataResponseHandler messageHandler = new ContractMessageHandler(this);

	DialogInterface.OnClickListener signClickListener = new SignClickListener(this);

	private CompoundButton.OnCheckedChangeListener allAgreeListener = new AllAgreeCheckListener(this);

	private DialogInterface.OnClickListener agreeClickListener = new AgreementSubmitListener(this);

	// flow methods

	public EtcContractFlow(AbstractActivity activity, ContractCallback callback,
			String clientAccount, String productCode, String signMode,
			String contractFiles, String productRiskLevel) {
		super();
		this.activity = activity;
		this.callback = callback;

		// The flow starts at once. Field initializers, including every listener, have already run
		// by this point.
		setup(clientAccount, productCode, signMode, contractFiles, productRiskLevel);
	}

	private void showRiskPrompt() {
		String msg = "您的风险承受能力评测已经过期，请重新评测！";
		String title = "风险测评过期";
		Map<String, String> user_info = AccountUtils.getUserInfoMap();
		// A corp_valid_flag of "2" switches the text from an expired assessment to a missing one;
		// the positive button goes to ContractOpenListener.
		if ("2".equals(user_info.get("corp_valid_flag"))) {
			msg = "您尚未进行风险承受能力评测，请先进行评测！";
			title = "风险测评提示";
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title)
				.setMessage(msg)
				.setNegativeButton("否", null)
				.setPositiveButton("是", new ContractOpenListener(this)).show();
	}

	/**
	 * Each row's title and read button carry the raw entry as tag and open ViewContractListener,
	 * and its checkbox reports to AllAgreeCheckListener.
	 */
	final void showContractIntro() {
		riskDocDialog = new ContractDialog(activity);
		riskDocDialog.setTitle("电子合同相关介绍");
		CompoundButton.OnCheckedChangeListener allAgreeListener = this.allAgreeListener;
		DialogInterface.OnClickListener submitListener = this.agreeClickListener;
		LinearLayout contentView = new LinearLayout(activity);
		contentView.setOrientation(LinearLayout.VERTICAL);
		if (!TextUtils.isEmpty(contractFiles)) {
			String[] files = contractFiles.split(";");
			// The list is reused and cleared, so AllAgreeCheckListener sees only the current rows.
			if (agreeBoxes == null) {
				agreeBoxes = new ArrayList<CheckBox>(files.length);
			} else {
				agreeBoxes.clear();
			}
			for (String file : files) {
				// Empty entries, such as the middle one in "a;;b", are skipped.
				if (TextUtils.isEmpty(file)) {
					continue;
				}
				String[] fileInfo = file.split("\\|");
				LayoutInflater inflater = activity.getLayoutInflater();
				View view = inflater.inflate(R.layout.fund_etc_contract_item,
						null);
				TextView title = (TextView) view.findViewById(R.id.tract_title);
				title.setText("电子合同文本");
				title.setTag(file);
				title.setOnClickListener(this.viewContractListener);

				Button read = (Button) view.findViewById(R.id.tract_read);
				read.setTag(file);
				read.setOnClickListener(this.viewContractListener);

				CheckBox agree = (CheckBox) view.findViewById(R.id.tract_agree);

				agree.setOnCheckedChangeListener(allAgreeListener);

				contentView.addView(view);

				agreeBoxes.add(agree);
			}
		}

		riskDocDialog.setContentView(contentView);
		riskDocDialog.addButton(DialogInterface.BUTTON_POSITIVE, "同意",
				submitListener);
		riskDocDialog.addButton(DialogInterface.BUTTON_NEGATIVE, "取消", null);
		// Boxes are reset and the agree button disabled only when the dialog is not already
		// showing.
		if (!riskDocDialog.isShowing()) {
			// reset to false
			if (agreeBoxes != null) {
				for (CheckBox checkBox : agreeBoxes) {
					checkBox.setChecked(false);
				}
			}
			riskDocDialog.show();
			// disable submit first
			riskDocDialog.getButton().setEnabled(false);
		}
	}

	private View.OnClickListener viewContractListener = new ViewContractListener(this);

	public final void requestSign() {
		// An empty or other mode first queries product info to learn the mode; modes "1" and "2"
		// go straight to the signing-status query.
		if (TextUtils.isEmpty(signMode)
				|| (!signMode.equals("1") && !signMode.equals("2"))) {
			//无需签约
			TradeRequests.queryProductInfo(productCode, messageHandler);
		} else {
			TradeRequests.sendStockRequest("", clientAccount, productCode,
					messageHandler);
		}
	}

	public final void setup(String clientAccount,
			String prodtaNo, String mode, String contract,
			String riskLevel) {
		this.clientAccount = clientAccount;
		this.signMode = mode;
		this.contractFiles = contract;
		this.productCode = prodtaNo;
		this.productRiskLevel = riskLevel;
		// 检查风险测评
		if (this.riskCheckRequired && AccountUtils.hasValidCorp() == false) {
			this.showRiskPrompt();
		} else {
			this.requestSign();
		}
	}

	public final void checkRiskLevel() {
		final UserSession userSession = WinnerApplication.getInstance()
				.getCacheManager().getUserSession();
		String userRiskLevel = userSession.getCorpRiskLevel();
		// If either level is empty, the purchase is confirmed directly. Levels must be integer
		// strings or valueOf throws. For example, user "2" with product "3" shows the warning,
		// while "3" with "3" confirms directly.
		if (!TextUtils.isEmpty(userRiskLevel)
				&& !TextUtils.isEmpty(productRiskLevel)) {
			// Check if riskLevel of product is higher than user's.
			if (Integer.valueOf(userRiskLevel) < Integer
					.valueOf(productRiskLevel)) {
				String msg = "当前账户风险等级："
						+ userSession.getCorpRisklevelName()
						+ ",产品风险等级大于账户风险等级，是否确定购买？";
				new AlertDialog.Builder(activity)
						.setTitle("风险提示")
						.setMessage(msg)
						.setPositiveButton(android.R.string.ok,
								new RiskConfirmListener(this))
						.setNegativeButton(android.R.string.cancel, null)
						.show();
				// onRiskConfirmed then comes only from OK via RiskConfirmListener; cancel ends
				// with no callback.
				return;
			}
		}
		callback.onRiskConfirmed();
	}

}
