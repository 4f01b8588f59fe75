/*
 * Submit-button handler for the questionnaire. It walks the groups in questionGroups order, takes
 * the checked option of each single-choice question and sends them all as one batch. The first
 * unanswered single-choice question stops submission with a toast naming its number.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.view.View;
import android.widget.Toast;

import com.wellebex.trade.request4.CorpRiskEvalRequest;
import com.wellebex.winner.application.hsactivity.trade.base.model.AdequacyQuestion;
import com.wellebex.winner.net.TradeRequests;

import java.util.ArrayList;

final class SubmitAnswersListener implements View.OnClickListener {
    final STAdequacyQuestionnaire activity;

    SubmitAnswersListener(STAdequacyQuestionnaire sTAdequacyQuestionnaire) {
        this.activity = sTAdequacyQuestionnaire;
    }

    @Override
    public final void onClick(View v) {
        String batchAnswer = null;
        // index counts only single-choice groups, because rgs holds one entry per such group while
        // pos counts every group.
        int index = 0;
        for (int pos = 0; pos < STAdequacyQuestionnaire.groups.size(); pos++) {
            ArrayList<AdequacyQuestion> grps = STAdequacyQuestionnaire.groups.get(STAdequacyQuestionnaire.questionGroups.get(pos));
            if (grps != null && grps.size() > 0) {
                String questionType = grps.get(0).getQuestionType();
                if (questionType.equals("0")) {
                    int selected = this.activity.rgs.get(index).getCheckedRadioButtonId();
                    index++;
                    // A RadioGroup reports -1 when nothing is checked.
                    if (selected < 0) {
                        int questionCount = pos + 1;
                        Toast.makeText(this.activity, "第" + questionCount + "题没有选择", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    AdequacyQuestion sta = grps.get(selected);
                    // Each answer is group,code,score, and answers are joined by semicolons; for
                    // example, "1,A,5" then "2,B,3" give "1,A,5;2,B,3".
                    String answer = sta.getGroupKey() + "," + sta.getAnswerCode() + "," + sta.getScore();
                    if (batchAnswer != null) {
                        answer = batchAnswer + ";" + answer;
                    }
                    batchAnswer = answer;
                } else if (questionType.equals("1")) {
                    // 多选题不计入答案
                }
            }
        }
        // With no single-choice answers the batch stays null and no request is sent.
        if (batchAnswer != null) {
            this.activity.showProgressDialog();
            CorpRiskEvalRequest answerRequest = new CorpRiskEvalRequest();
            answerRequest.setBatchEntrustInfo(batchAnswer);
            TradeRequests.sendRequestWithFlag(answerRequest, this.activity.responseHandler, false);
        }
    }
}
