/*
 * Routes responses for the e-contract flow by function id and drives the flow's dialogs from them,
 * with all state kept on the shared EtcContractFlow owner. A product-info reply (10300) stores the
 * sign mode and contract list and, for mode "1" or "2", sends the signing-status query. Reply
 * 28385 then either proceeds because records show a signature, or checks the cached client rights
 * for the configured tag: it shows the contract introduction when the tag is present and builds
 * the signature-agreement dialog when it is absent. Reply 207 is parsed as a ClientRightsRequest,
 * and 28384 closes the contract dialog and completes.
 */
package com.wellebex.winner.application.hsactivity.trade.otc;

import android.content.DialogInterface;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.a.c.a.a.i.product.ProductInfoRequest;
import com.wellebex.trade.request4.ClientRightsRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.items.ContractDialog;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

final class ContractMessageHandler extends DataResponseHandler {
	final EtcContractFlow owner;

	ContractMessageHandler(EtcContractFlow owner) {
		this.owner = owner;
	}

	/**
	 * Nothing happens when a request finishes; all handling is per response in onMessage.
	 */
	@Override
	public void onComplete() {

	}

	@Override
	public void onMessage(Message msg) {
		// Each message handled here must carry a ResponseEvent in obj; any other type fails the
		// cast.
		ResponseEvent event = ((ResponseEvent) msg.obj);
		if (event.getFunctionId() == 10300) {
			ProductInfoRequest request = new ProductInfoRequest(
					event.getMessageBody());

			// An empty product-info result leaves signMode and contractFiles unchanged and sends
			// nothing further.
			if (request.getRecordCount() > 0) {
				owner.signMode = request.getEcontractFlag();
				// Only modes "1" and "2" need the signing-status query; for any other mode this
				// branch sends no request and calls no callback.
				if (owner.signMode.equals("1") || owner.signMode.equals("2")) {

					TradeRequests
							.sendStockRequest("",
									owner.clientAccount,
									owner.productCode,
									owner.messageHandler);
				}
				owner.contractFiles = request
						.getEcontractContent();
			}
		} else if (event.getFunctionId() == 28385) {
			DatasetPacket request = new DatasetPacket(
					event.getMessageBody());
			// Any record in the signing-status reply counts as already signed;
			// AgreementSubmitListener later reads signed to skip re-signing in mode "2".
			if (request.getRecordCount() > 0) {
				owner.signed = true;
				// 显示相关文档
				// 签约成功
				if (owner.signMode.equals("2")) {
					// Mode "2" still shows the contract documents after signing, while mode "1"
					// completes at once.
					owner.showContractIntro();
				} else {
					owner.callback.onSignCompleted();
				}
			} else {
				// 未签约
				if (owner.signMode.equals("1")
						|| owner.signMode.equals("2")) {
					// The rights come from the cached user session, not from this reply.
					String rights = WinnerApplication
							.getInstance()
							.getCacheManager()
							.getUserSession()
							.getAttributes()
							.get("client_rights");
					// This is a substring test. With cached rights "XY" and configured tag "Z",
					// the check fails and the signature dialog below is built; after a successful
					// 207 reply the cache holds "XYZ" and the check passes.
					if (StringUtils.isEmpty(rights) == false
							&& rights.contains(WinnerApplication
									.getInstance()
									.getConfigManager()
									.getConfig(
											"etc_agreement_right_tag"))) {
						// 有权限，
						if (owner.signMode.equals("1")
								|| owner.signMode.equals("2")) {
							// 需要强制查看协议
							owner.showContractIntro();
						} else {
							// 自由电子合同不强制看
							owner.callback
									.onSignCompleted();
						}
					} else {
						// 无权限
						owner.signatureDialog = new ContractDialog(
								owner.activity);
						// A new dialog replaces any earlier one. AgreeCheckListener and the 207
						// branch enable or disable its button through this shared field.
						owner.signatureDialog
								.setTitle("电子签名约定书");
						LayoutInflater inflater;
						View view;
						LinearLayout contentView = new LinearLayout(
								owner.activity);
						contentView
								.setOrientation(LinearLayout.VERTICAL);
						String details = WinnerApplication
								.getInstance()
								.getConfigManager()
								.getConfig(
										"etc_agreement_doc_details");
						// Without configured details the content view stays empty, so the dialog
						// shows only its title and buttons.
						if (TextUtils.isEmpty(details) == false) {
							if (TextUtils.isEmpty(details) == false) {
								inflater = owner.activity
										.getLayoutInflater();
								view = inflater
										.inflate(
												R.layout.fund_etc_agreement_sign_activity,
												null);
								((TextView) view
										.findViewById(R.id.agreement_text))
										.setText(details);
								View submit = view
										.findViewById(R.id.agreement_submit);
								// 隐藏提交按钮
								owner.submitButton = (Button) submit;
								// The layout's own submit button and status views are hidden, so
								// signing goes only through the dialog's positive button.
								owner.submitButton
										.setVisibility(View.GONE);
								View check = view
										.findViewById(R.id.agreement_check);
								((CheckBox) check)
										.setOnCheckedChangeListener(new AgreeCheckListener(
												owner));
								// The button starts disabled; AgreeCheckListener turns it on when
								// the box is ticked, while sRightsCheckEnabled is true.
								owner.signatureDialog
										.getButton()
										.setEnabled(false);
								// 隐藏提交状态
								submit = view
										.findViewById(R.id.agreement_status);
								submit.setVisibility(View.GONE);
								submit = view
										.findViewById(R.id.textView1);
								submit.setVisibility(View.GONE);
								contentView.addView(view);
							}
						}
						owner.signatureDialog
								.setContentView(contentView);
						// The positive button goes to SignClickListener, which sends a
						// ClientRightsRequest carrying the configured tag.
						owner.signatureDialog
								.addButton(
										DialogInterface.BUTTON_POSITIVE,
										"签署协议",
										owner.signClickListener);

						owner.signatureDialog
								.addButton(
										DialogInterface.BUTTON_NEGATIVE,
										"取消", null);

						// The dialog is shown only if not already visible. The button is disabled
						// again after show, so signing stays off until the checkbox is ticked.
						if (!owner.signatureDialog
								.isShowing()) {
							owner.signatureDialog.show();
							owner.signatureDialog.getButton()
									.setEnabled(false);
						}

					}
				} else {
					// Modes other than "1" and "2" need no signing, so the flow completes right
					// away.
					if(owner.callback != null){
						owner.callback.onSignCompleted();
					}
				}
			}
		} else if (event.getFunctionId() == 207) {
			// Result of agreement signing. A nonzero error number shows the server's message and
			// leaves the dialog open. On success the static flag is cleared and the configured tag
			// is added to the cached rights, so the rights check goes on to the contract documents.
			ClientRightsRequest request = new ClientRightsRequest(event.getMessageBody());
			String ret = request.getErrorNo();
			if (!"0".equals(ret)) {
				// 错误
				StringUtils.showToast(owner.activity, "签署失败,错误信息："
						+ request.getErrorInfo());

			} else {
				StringUtils.showToast(owner.activity, "签署成功");
				// The signing button is turned off as soon as signing succeeds.
				owner.signatureDialog.getButton().setEnabled(false);
				// Because the flag is static, clearing it affects every flow in the process:
				// AgreeCheckListener stops enabling the button and SignClickListener ignores
				// further clicks.
				EtcContractFlow.sRightsCheckEnabled = false;
				// The tag is appended to the cached rights and written back, so later rights
				// checks in this session find it without a new query.
				String rights = WinnerApplication
						.getInstance()
						.getCacheManager()
						.getUserSession()
						.getAttributes()
						.get("client_rights")
						+ WinnerApplication.getInstance().getConfigManager()
								.getConfig("etc_agreement_right_tag");
				WinnerApplication.getInstance().getCacheManager()
						.getUserSession().setAttribute("client_rights", rights);
				// Runs the same tag test as the 28385 branch, now on the updated rights string.
				if (StringUtils.isEmpty(rights) == false
						&& rights.contains(WinnerApplication
								.getInstance()
								.getConfigManager()
								.getConfig("etc_agreement_right_tag"))) {
					// 有权限，显示电子协议
					if (owner.signMode.equals("1")
							|| owner.signMode.equals("2")) {
						// 需要强制查看协议
						owner.showContractIntro();
					} else {
						// 自由电子合同不强制看
						owner.callback.onSignCompleted();
					}
				} else {
					// 无权限
					owner.signatureDialog = new ContractDialog(
							owner.activity);
					// Builds the same dialog as the 28385 branch, so a change to one copy needs
					// the matching change in the other.
					owner.signatureDialog.setTitle("电子签名约定书");

					LayoutInflater inflater;
					View view;
					LinearLayout contentView = new LinearLayout(
							owner.activity);
					contentView.setOrientation(LinearLayout.VERTICAL);
					String details = WinnerApplication
							.getInstance()
							.getConfigManager()
							.getConfig(
									"etc_agreement_doc_details");
					if (TextUtils.isEmpty(details) == false) {
						if (TextUtils.isEmpty(details) == false) {
							inflater = owner.activity
									.getLayoutInflater();
							view = inflater
									.inflate(
											R.layout.fund_etc_agreement_sign_activity,
											null);
							((TextView) view
									.findViewById(R.id.agreement_text))
									.setText(details);
							View submit = view
									.findViewById(R.id.agreement_submit);
							// 隐藏提交按钮
							owner.submitButton = (Button) submit;
							owner.submitButton.setVisibility(View.GONE);
							final View check = view
									.findViewById(R.id.agreement_check);
							((CheckBox) check)
									.setOnCheckedChangeListener(new AgreeCheckListener(
											owner));
							owner.signatureDialog.getButton()
									.setEnabled(false);
							// 隐藏提交状态
							submit = view
									.findViewById(R.id.agreement_status);
							submit.setVisibility(View.GONE);
							submit = view.findViewById(R.id.textView1);
							submit.setVisibility(View.GONE);
							contentView.addView(view);
						}
					}
					owner.signatureDialog.setContentView(contentView);
					owner.signatureDialog.addButton(
							DialogInterface.BUTTON_POSITIVE, "签署协议",
							owner.signClickListener);
					owner.signatureDialog.addButton(
							DialogInterface.BUTTON_NEGATIVE, "取消", null);
					if (!owner.signatureDialog.isShowing()) {
						owner.signatureDialog.show();
						owner.signatureDialog.getButton()
								.setEnabled(false);
					}
				}
			}
		} else if (event.getFunctionId() == 28384) {
			// riskDocDialog must already exist from showContractIntro. It is dismissed before the
			// flow continues.
			owner.riskDocDialog.dismiss();
			owner.activity.showToast("签署成功！");
			owner.callback.onSignCompleted();
		}
	}

}
