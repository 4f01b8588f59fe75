/*
 * ETC agreement signing screen. It shows the agreement text from config and checks whether the
 * session's client_rights contains the configured right tag; if so, it marks the agreement as
 * signed and shows a notice. Otherwise a submit click sends a ClientRightsRequest carrying that
 * tag, answered by signCallback. The static canSubmit flag gates the submit click and is reset to
 * true on each create. The submit button starts disabled, and the checkbox has its own listener.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.wellebex.trade.request4.ClientRightsRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

/**
 * ETC交易签订
 * 
 */

public class FundEtcContractAgreementSignActivity  extends TradeAbstractActivity  implements View.OnClickListener{
	/** 签署状态 */
	static boolean canSubmit = true;
	/** 状态展示 */
	TextView statusView;
	/** 协议文本 */
	private TextView agreementText;
	/** 提交按钮 */
	Button submitButton;
	/** 打√ */
	private CheckBox agreeCheckBox;
	private boolean checkEnabled = true;

	/**
	 * Clears the static flag shared by every instance and always returns false. Each new screen
	 * sets it back to true when it is created.
	 */
	static boolean disableSubmit()
	{
		// Static, so clearing it blocks submission on every open instance until the next create.
		canSubmit = false;
		return false;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState)
	{
		setContentView(R.layout.fund_etc_agreement_sign_activity);
		// Reset before the status check below, which may set it false again.
		canSubmit = true;
		statusView = (TextView)this.findViewById(R.id.agreement_status);
		agreementText = (TextView)this.findViewById(R.id.agreement_text);
		submitButton = (Button)this.findViewById(R.id.agreement_submit);
		agreeCheckBox = (CheckBox)this.findViewById(R.id.agreement_check);
		agreeCheckBox.setOnCheckedChangeListener(new AgreementCheckListener2(this));
		submitButton.setOnClickListener(this);
		// Starts disabled, so a click cannot reach onClick while the button stays in this state.
		submitButton.setEnabled(false);
		//获得协议文本
		String content = WinnerApplication.getInstance().getConfigManager().getConfig("etc_agreement_doc_details");
		agreementText.setText(content);
		String status = WinnerApplication.getInstance().getCacheManager().getUserSession().getAttributes().get("client_rights");
		//已经签署则弹出对话框并且把状态置为已签署
		if(!StringUtils.isEmpty(status) && status.contains(WinnerApplication.getInstance().getConfigManager().getConfig("etc_agreement_right_tag")))
		{
			statusView.setText("已签署");
			canSubmit = false;
			new AlertDialog.Builder(this).setTitle("已签署").setMessage("约定书已签署")
			.setPositiveButton("确定",new SignedDialogListener(this)).create().show();
		}
		else
		{
			// The flag is reset on create, so this shows 已签署 only if it was cleared since then.
			if(canSubmit)
				statusView.setText("未签署");
			else
				statusView.setText("已签署");
		}

	}

	@Override
	public void onClick(View view)
	{
		//签署逻辑
		if(view.getId() == R.id.agreement_submit && canSubmit)
		{
			this.showProgressDialog();
			ClientRightsRequest request = new ClientRightsRequest();
			String client_rights_config = WinnerApplication.getInstance().getConfigManager().getConfig("etc_agreement_right_tag");
			// The request carries the configured tag itself as the rights value.
			request.setClientRights(client_rights_config);
			TradeRequests.sendRequestWithFlag(request,signCallback, false);
		}
	}

	private DataResponseHandler signCallback = new SignResultHandler(this);

}
