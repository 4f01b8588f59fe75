/*
 * Declaration button handler. When validateInputs passes, it shows a cancelable confirm dialog
 * whose OK sends the vote through ConfirmSubmitListener. When validation fails, validateInputs has
 * already shown its own error dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.view.View;

final class VoteSubmitClickListener implements android.view.View.OnClickListener {
    final HKVoteDeclarationActivity activity;

    VoteSubmitClickListener(HKVoteDeclarationActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        if (HKVoteDeclarationActivity.validateInputs(activity)) {
            activity.showConfirmDialog("提示", "确定提交申报?", new ConfirmSubmitListener(this), true);
        }
    }
}
