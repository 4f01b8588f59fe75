/*
 * Handles replies delivered to a FundAgreementSigner's responseHandler and advances its flow by
 * function id. The steps cover the account check and opening, agreement signing, fund sign status,
 * the purchase-eligibility check, the contract list and contract signing. Each branch reads or
 * updates the owner's fields and then either shows the next dialog, sends the next request with
 * itself as handler, or ends with callback.proceed(). The 7423 and 729004 branches post their view
 * work with runOnUiThread, while the other branches act on views directly.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.common.message.packet.push.PushBaseRequest;
import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.a.c.a.a.i.entrust.EntrustSessionRequest;
import com.wellebex.a.c.a.a.i.entrust.FundEnableRequest;
import com.wellebex.trade.request4.ClientRightsRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.items.ConfirmDialog;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

final class SignMessageHandler extends DataResponseHandler {
	final FundAgreementSigner owner;

	SignMessageHandler(FundAgreementSigner fundagreementsigner) {
		super();
		owner = fundagreementsigner;
	}

	@Override
	public final void onComplete() {
	}

	@Override
	public final void onMessage(Message message) {
		ResponseEvent responseevent;
		responseevent = (ResponseEvent) message.obj;
		if (responseevent.getFunctionId() == 7414) {
			EntrustSessionRequest entrustsessionrequest = new EntrustSessionRequest(responseevent.getMessageBody());
			int recordCount = entrustsessionrequest.getRecordCount();
			// No record means there is no account at this fund company, so an open-account dialog
			// is shown and the flow waits for the user instead of continuing.
			if (recordCount <= 0) {
				// 尚未在该基金公司开户
				if (!owner.activity.isFinishing()) {
					String docDetails = WinnerApplication.getInstance().getConfigManager().getConfig("fund_open_account_doc_details");

					// Configured document text gets a ConfirmDialog whose confirm button is gated
					// by an agreement checkbox through AgreementBoxListener. Without that text, a
					// plain OK/Cancel AlertDialog is used.
					if (!StringUtils.isEmpty(docDetails)) {
						final ConfirmDialog signDialog = new ConfirmDialog(owner.activity);
						signDialog.setTitle(owner.companyName + "开户");

						LinearLayout linearLayout = new LinearLayout(owner.activity);
						linearLayout.setLayoutParams(owner.layoutParams);
						linearLayout.setOrientation(LinearLayout.VERTICAL);

						View linearLayoutprant = owner.activity.getLayoutInflater().inflate(R.layout.fund_etc_agreement_sign_activity, null);
						TextView recode_title_info = (TextView) linearLayoutprant.findViewById(R.id.agreement_text);
						recode_title_info.setText(docDetails.replace("\\n", "\n"));
						final Button btnSubmit = (Button) linearLayoutprant.findViewById(R.id.agreement_submit);// 提交按钮
						btnSubmit.setVisibility(View.GONE);
						CheckBox cbAgree = (CheckBox) linearLayoutprant.findViewById(R.id.agreement_check);// 是否同意选择框
						cbAgree.setOnCheckedChangeListener(new AgreementBoxListener(owner, signDialog));

						signDialog.getPositiveButton().setEnabled(false);
						TextView recode_title_no = (TextView) linearLayoutprant.findViewById(R.id.agreement_status);
						recode_title_no.setVisibility(View.GONE);

						TextView textView1 = (TextView) linearLayoutprant.findViewById(R.id.textView1);
						textView1.setVisibility(View.GONE);

						// 添加控制
						linearLayout.addView(linearLayoutprant);
						signDialog.setContentView(linearLayout);

						// 确定 按钮添加监听器
						DialogInterface.OnClickListener onClickListener = new OpenAccountConfirmListener2(owner);
						signDialog.addButton(DialogInterface.BUTTON_POSITIVE, "确认开户?", onClickListener);
						signDialog.addButton(DialogInterface.BUTTON_NEGATIVE, "取消", null);
						if (!signDialog.isShowing()) {
							signDialog.show();
							// As in showSignDialog, the button is disabled before and after
							// show(), so only checking the box enables it.
							signDialog.getPositiveButton().setEnabled(false);
						}
						return;
					} else {
						String tips = WinnerApplication.getInstance().getQuoteManager().getFunctionValue("基金公司开户");
						new AlertDialog.Builder(owner.activity).setTitle(tips).setMessage("确认开户?")
								.setPositiveButton(android.R.string.ok, new OpenAccountDialogListener(owner))
								.setNegativeButton(android.R.string.cancel, null).show();
					}

				}
				return;
			}
			// An existing account continues as startSignFlow would without the query: the
			// agreement check runs if needed, otherwise the flow proceeds.
			if (owner.needRights) {
				owner.checkClientRights();
				return;
			}
			owner.callback.proceed();

			return;
		}

		if (responseevent.getFunctionId() == 7418) {
			// After the opening request, the flow continues at once without querying the account
			// again.
			StringUtils.showToast("开户申请已提交！");

			if (owner.needRights) {
				owner.checkClientRights();
				return;
			}
			owner.callback.proceed();

			return;
		}

		if (responseevent.getFunctionId() == 7439) {
			TradeRequest tradeRequest = new TradeRequest(responseevent.getMessageBody());
			int recordCount = tradeRequest.getRecordCount();
			// Status "0" (unsigned) or "3" (must re-sign) sets needSign, and any other status
			// counts as signed. No record at all counts as unsigned with status "0".
			if (recordCount > 0) {
				owner.needSign = false;
				owner.signStatus = tradeRequest.getString("status");

				if (owner.signStatus.equals("0") || owner.signStatus.equals("3")) {// 未签署或者需要重新签署时，操作
					owner.needSign = true;
				}

			} else {
				owner.signStatus = "0";
				owner.needSign = true;
			}

			// signType "0" shows the configured contract dialog directly. Other sign types first
			// check purchase eligibility with a FundEnableRequest, whose business flag is "20"
			// inside FundRengouActivity and "22" elsewhere.
			if (owner.signType.equals("0")) {
				if (owner.needSign) {
					// 合同相关介绍弹出层窗口
					owner.showContractDialog();
				} else {
					if (owner.callback != null) {
						owner.callback.proceed();
					}
				}
			} else {
				if (owner.needSign) {
					String businessFlag = "22";
					if (owner.activity instanceof FundRengouActivity) {
						businessFlag = "20";
					}
					// 查询是否可以购买
					FundEnableRequest request = new FundEnableRequest();
					request.setFundCode(owner.fundCode);
					request.setFundCompany(owner.fundCompany);
					request.setBusinessFlag(businessFlag);
					TradeRequests.sendRequestWithFlag(request, owner.responseHandler, false);
				} else {
					if (owner.callback != null) {
						owner.callback.proceed();
					}
				}
			}
			return;

		}
		if (responseevent.getFunctionId() == 207) {
			ClientRightsRequest clientRightsRequest;
			clientRightsRequest = new ClientRightsRequest(responseevent.getMessageBody());
			// On error number "0", the configured right tag is appended to the cached
			// client_rights so that checkClientRights finds it next time, and requestSign
			// continues the flow; for example, rights "ab" and tag "c" become "abc".
			if ("0".equals(clientRightsRequest.getErrorNo())) {
				StringUtils.showToast("电子签名约定书签署成功！");
				// The sign button is disabled so the open sign dialog cannot send the request
				// again.
				owner.signDialog.getPositiveButton().setEnabled(false);

				String clientRights = WinnerApplication.getInstance().getCacheManager().getUserSession().getAttributes().get("client_rights");
				clientRights = clientRights + WinnerApplication.getInstance().getConfigManager().getConfig("etc_agreement_right_tag");
				WinnerApplication.getInstance().getCacheManager().getUserSession().setAttribute("client_rights", clientRights);
				owner.requestSign();
				return;
			}
			// On failure the server's error text is shown and the flow stops.
			StringUtils.showPopup(owner.activity, "电子签名约定书签署失败,错误信息：" + clientRightsRequest.getErrorInfo());
			return;
		}

		if (responseevent.getFunctionId() == 7437) {
			// Codes 7437 and 7438 match the first-sign and re-sign packets sent by
			// SignConfirmListener; both branches close the contract dialog before proceeding.
			owner.contractDialog.dismiss();
			StringUtils.showToast("电子合同签署成功！");
			if (owner.callback != null) {
				owner.callback.proceed();
				return;
			}
		} else if (responseevent.getFunctionId() == 7438) {
			owner.contractDialog.dismiss();
			StringUtils.showToast("电子合同补签成功！");
			if (owner.callback != null) {
				owner.callback.proceed();
				return;
			}
		} else if (7423 == responseevent.getFunctionId()) {
			final FundEnableRequest result = new FundEnableRequest(responseevent.getMessageBody());
			if (!owner.activity.isFinishing()) {
				// The eligibility decision shows dialogs, so it is posted to the UI thread through
				// RiskCheckRunnable2.
				owner.activity.runOnUiThread(new RiskCheckRunnable2(owner, result));
			}
		} else if (responseevent.getFunctionId() == 729004) {
			PushBaseRequest result = new PushBaseRequest(responseevent.getMessageBody());
			// contractText is rebuilt in the "name|url;" form that showContractDialog parses; two
			// records give "A|u1;B|u2;".
			owner.contractText = "";
			for (int i = 0; i < result.getRecordCount(); i++) {
				result.setIndex(i);
				owner.contractText += result.getString("contract_name");
				owner.contractText += "|";
				owner.contractText += result.getString("contract_url");
				owner.contractText += ";";
			}

			if (!owner.activity.isFinishing()) {
				// Showing the dialog is posted to the UI thread, and showContractDialog reads
				// contractText only when signType is "1".
				owner.activity.runOnUiThread(new ContractListRefresher(this));
			}

		} else if (responseevent.getFunctionId() == 28498) {
			StringUtils.showToast("电子签名约定书签署成功！");
			// Storing "0" lets checkClientRights find the agreement for signType "1" later in this
			// session.
			WinnerApplication.getInstance().getCacheManager().getUserSession().setAttribute("etcconvention_rights", "0");
			owner.requestSign();
		}
	}
}
