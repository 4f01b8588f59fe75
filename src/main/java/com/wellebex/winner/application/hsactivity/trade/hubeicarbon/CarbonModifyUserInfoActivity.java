/*
 * Backs a user-info screen. At VIEW_INIT it requests the client's details, and the 415 reply fills
 * the page's name, email, certificate and contact fields, turning the certificate code into its
 * label. On submit it reads the editable fields back, turns the certificate label into its code,
 * and sends them in a CarbonModifyUserInfoPacket. The 206 reply shows a toast on failure or a
 * popup on success, and in both cases calls onSubmitEx on the page. Both requests carry function
 * id 118 and go to getHandler().
 */
package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import android.content.Context;
import android.text.TextUtils;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.request4.ClientInfoRequest;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustBusinessHandler;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class CarbonModifyUserInfoActivity extends EntrustBusiness
		implements EntrustBusinessHandler {

	public CarbonModifyUserInfoActivity(WinnerTradeEntrustPage page) {
		super(page);
	}

	@Override
	public boolean checkEtcContract() {
		return false;
	}

	@Override
	public String getEntrustConfirmMsg() {
		return getEntrustPage().getEntrustConfirmMsg(new TradeColumn[]{TradeColumn.available_funds, TradeColumn.balance});
	}

	@Override
	public String getListParam() {
		return null;
	}

	@Override
	public void handleEvent(ResponseEvent event) {
		if(415 == event.getFunctionId()) {
			ClientInfoRequest clientInfo = new ClientInfoRequest(event.getMessageBody());
			// A blank error number counts as success; on failure only the error info is shown, and
			// the fields keep their current text.
			if(!StringUtils.isEmpty(clientInfo.getErrorNo()) && !clientInfo.getErrorNo().equals("0")) {
				StringUtils.showToast(getContext(), clientInfo.getErrorInfo());
				return;
			}
			else {
				getEntrustPage().getView(TradeColumn.name).setText(clientInfo.getClientName());
				getEntrustPage().getView(TradeColumn.email).setText(clientInfo.getEMail());

				// The certificate field shows a label, not the raw code; a code other than "0",
				// "1" or "2" yields null.
				String idKind = setCertificateType(clientInfo.getIdKind());
				getEntrustPage().getView(TradeColumn.IdKind).setText(idKind);

				getEntrustPage().getView(TradeColumn.IdNo).setText(clientInfo.getIdNo());
				getEntrustPage().getView(TradeColumn.IDAddress).setText(clientInfo.getIdAddress());
				getEntrustPage().getView(TradeColumn.phoneCode).setText(clientInfo.getPhonecode());
				getEntrustPage().getView(TradeColumn.mobilePhone).setText(clientInfo.getMobiletelephone());
				getEntrustPage().getView(TradeColumn.contactAddress).setText(clientInfo.getAddress());
			}
		} else if(206 == event.getFunctionId()) {
			CarbonModifyUserInfoPacket packet = new CarbonModifyUserInfoPacket(event.getMessageBody());
			String errorMsg = null;
			// Unlike the 415 reply, a failure here still calls onSubmitEx after the toast.
			if(!StringUtils.isEmpty(packet.getString("error_no")) && !"0".equals(packet.getString("error_no"))) {
				errorMsg = packet.getErrorInfo();
				if(TextUtils.isEmpty(errorMsg)) {
					errorMsg = "修改失败!";
				}
				StringUtils.showToast(getContext(), errorMsg);
				getEntrustPage().onSubmitEx();
			}
			else {
				Context context = getContext();
				new CarbonModifyUserInfoDialogListener(this);
				StringUtils.showPopup(context, "修改成功!");
				getEntrustPage().onSubmitEx();
			}
		}
	}

	/**
	 * Maps the server's certificate code to its display label: "0", "1" and "2" each have a label,
	 * and anything else gives null.
	 */
	private String setCertificateType(String idKind) {
		if(idKind.equals("0")) {
			return "身份证";
		} else if(idKind.equals("1")) {
			return "护照";
		} else if(idKind.equals("2")) {
			return "营业执照";
		}
		return null;
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		getEntrustPage().setSubmitText("修改");
		return new CarbonModifyUserInfoView(getEntrustPage());
	}

	@Override
	public void onEntrustViewAction(EntrustAction action) {
		if(EntrustAction.VIEW_INIT == action) {
			requestClientInfo();
		}
	}

	/**
	 * Called only from onEntrustViewAction at VIEW_INIT, so the fields are filled each time the
	 * view reports init.
	 */
	private void requestClientInfo() {
		ClientInfoRequest req = new ClientInfoRequest();
		req.setFunctionId(118);
		TradeRequests.sendRequestWithFlag(req, getHandler(), false);
	}

	@Override
	public DatasetPacket onListQuery() {
		return null;
	}

	@Override
	public void onSubmit() {
		// The name field is not read into the packet, so only the other seven values are sent.
		CarbonModifyUserInfoPacket packet = new CarbonModifyUserInfoPacket();
		packet.setAddress(getEntrustPage().getValue(TradeColumn.contactAddress));
		packet.setPhoneCode(getEntrustPage().getValue(TradeColumn.phoneCode));
		packet.setIdNo(getEntrustPage().getValue(TradeColumn.IdNo));
		// getIntIdKind reverses setCertificateType, so a round trip keeps the code; for example,
		// "护照" goes out as "1".
		packet.setIdKind(getIntIdKind(getEntrustPage().getValue(TradeColumn.IdKind)));
		packet.setMobileTelephone(getEntrustPage().getValue(TradeColumn.mobilePhone));
		packet.setIdAddress(getEntrustPage().getValue(TradeColumn.IDAddress));
		packet.setEMail(getEntrustPage().getValue(TradeColumn.email));
		packet.setFunctionId(118);
		TradeRequests.sendRequestWithFlag(packet, getHandler(), false);

	}

	/**
	 * Any non-empty label other than the first two maps to "2", so an unknown typed-in label is
	 * sent as "2"; an empty string gives null.
	 */
	private String getIntIdKind(String stringIdkind) {
		if(stringIdkind.equals("") || stringIdkind == null) {
			return null;
		} else if(stringIdkind.equals("身份证")) {
			return "0";
		} else if(stringIdkind.equals("护照")) {
			return "1";
		} else {
			return "2";
		}
	}

}
