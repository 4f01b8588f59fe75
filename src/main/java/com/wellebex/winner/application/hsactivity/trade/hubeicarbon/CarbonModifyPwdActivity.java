/*
 * Drives a password-change screen inside the trade entrust page. It builds CarbonModifyPwdView as
 * the form and hooks a listener onto the change-type spinner once the view reports VIEW_INIT. On
 * submit it sends the old and new passwords through TradeRequests with the business's handler.
 * handleEvent turns the reply's error fields into a toast and then calls onSubmitEx on the page.
 * List queries are not used: getListParam and onListQuery return null.
 */
package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import android.text.TextUtils;
import android.widget.AdapterView;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.a.c.a.a.trade.message.request.PasswordChangeRequest;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustBusinessHandler;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class CarbonModifyPwdActivity extends EntrustBusiness implements EntrustBusinessHandler
{
	
	/**
	 * Made once in the constructor and attached to the changePwdType spinner at VIEW_INIT.
	 */
	private AdapterView.OnItemSelectedListener spinnerListener;

	public CarbonModifyPwdActivity(WinnerTradeEntrustPage page)
	{
		super(page);
		spinnerListener = new CarbonModifyPwdSpinnerListener(this);
	}

	@Override
	public boolean checkEtcContract() 
	{
		return false;
	}

	@Override
	public String getEntrustConfirmMsg() 
	{
		return getEntrustPage().getEntrustConfirmMsg(new TradeColumn[]{TradeColumn.available_funds, TradeColumn.balance});
	}

	@Override
	public String getListParam() 
	{
		return null;
	}

	@Override
	public void handleEvent(ResponseEvent event) 
	{
		// Only responses whose function id is 201 are handled; any other event falls through with
		// no toast and no onSubmitEx.
		if(201 == event.getFunctionId())
		{
			PasswordChangeRequest packet = new PasswordChangeRequest(event.getMessageBody());
			String errorMsg = null;
			// A blank error_no counts as success, as does "0"; for example, error_no "-1" with
			// empty error info shows the fixed failure text.
			if(!StringUtils.isEmpty(packet.getString("error_no")) && !"0".equals(packet.getString("error_no")))
			{
				errorMsg = packet.getErrorInfo();
				if(TextUtils.isEmpty(errorMsg))
				{
					errorMsg = "密码修改失败";
				}
			}
			else
			{
				errorMsg = "密码修改成功";
			}
			StringUtils.showToast(getContext(), errorMsg);
			// Called after either outcome, so the page runs its post-submit step whether the
			// change worked or not.
			getEntrustPage().onSubmitEx();
		}
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() 
	{
		getEntrustPage().setSubmitText("确定");
		return new CarbonModifyPwdView(getEntrustPage());
	}

	@Override
	public void onEntrustViewAction(EntrustAction action) 
	{
		if(EntrustAction.VIEW_INIT == action)
		{
			// The spinner comes from CarbonModifyPwdView.getSpinner, which returns the field bound
			// in its initViews; any other column there gives null.
			getEntrustPage().getSpinner(TradeColumn.changePwdType).
				setOnItemSelectedListener(spinnerListener);
		}
	}

	@Override
	public DatasetPacket onListQuery() 
	{
		return null;
	}

	@Override
	public void onSubmit() 
	{
		PasswordChangeRequest req = new PasswordChangeRequest();
		// The old password goes with the new one, for the server to check; CarbonModifyPwdView.isValid
		// has already compared it with the cached user password.
		req.putString("old_password", getEntrustPage().getValue(TradeColumn.oldPWd));
		req.setNewPassword(getEntrustPage().getValue(TradeColumn.newPwd));
		req.setFunctionId(118);
		// Function id 118 is set on the request before sending, and the reply goes to
		// getHandler().
		TradeRequests.sendRequestWithFlag(req, getHandler(), false);		
	}

}
