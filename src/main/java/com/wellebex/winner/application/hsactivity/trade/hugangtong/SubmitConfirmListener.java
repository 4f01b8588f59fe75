package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

import com.wellebex.trade.request2.HkdcDeclareRequest;
import com.wellebex.winner.net.TradeRequests;

final class SubmitConfirmListener implements android.content.DialogInterface.OnClickListener {
    final SubmitClickListener clickListener;

    SubmitConfirmListener(SubmitClickListener clickListener)    {
        this.clickListener = clickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
		//将输入框中的委托信息发起申报
		HkdcDeclareRequest hkdcDeclareRequest = new HkdcDeclareRequest();
		hkdcDeclareRequest.setHkdcCorpbehaviorCode(clickListener.activity.companyCodeEt.getText().toString().trim());
		// The first character of type selects the report type via getActionTypeCode, and the rest is
		// the business type. For example, "X12" gives report type for 'X' and business type "12".
		// type must not be empty, or charAt(0) throws.
		String type = HKCompanyActionDeclarationActivity.getBusinessCode(clickListener.activity);
		hkdcDeclareRequest.putString("hkdc_report_type", HKCompanyActionDeclarationActivity.getActionTypeCode(type.charAt(0)));
		hkdcDeclareRequest.setHkdcBusinessType(type.substring(1, type.length()));
		hkdcDeclareRequest.setStockCode(clickListener.activity.securityCodeEt.getText().toString().trim());
		hkdcDeclareRequest.setReportAmount(clickListener.activity.declarationCountEt.getText().toString().trim());
		// The account sent is the activity's fundAccount field, not a shareholder code lookup.
		hkdcDeclareRequest.setStockAccount(clickListener.activity.fundAccount);

		// The reply goes to activity.softKeyBoardListener.
		TradeRequests.sendRequestWithFlag(hkdcDeclareRequest, clickListener.activity.softKeyBoardListener, false);

    	// Disabled after sending to block a second declaration while this one is pending.
    	clickListener.activity.declarationButton.setEnabled(false);
    }
}
