/*
 * Click handler for the corporate-action declaration button. Only when validateInput passes does
 * it show a cancelable confirm dialog, and SubmitConfirmListener handles that dialog's OK by
 * sending the declaration.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.view.View;

final class SubmitClickListener implements android.view.View.OnClickListener {

    final HKCompanyActionDeclarationActivity activity;

    SubmitClickListener(HKCompanyActionDeclarationActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
    	if(HKCompanyActionDeclarationActivity.validateInput(activity))
    	{
    		activity.showConfirmDialog("提示", "确定提交申报?", new SubmitConfirmListener(this), true);
    	}
    }
}
