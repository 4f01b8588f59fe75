/*
 * Records the tapped row of the level picker as the activity's selectLevelNum; nothing is sent
 * until SubmitLevelListener reads it.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.content.DialogInterface;

final class LevelSelectListener implements DialogInterface.OnClickListener {
    final STAdequacyQuestionnaire activity;

    LevelSelectListener(STAdequacyQuestionnaire sTAdequacyQuestionnaire) {
        this.activity = sTAdequacyQuestionnaire;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.selectLevelNum = which;
    }
}
