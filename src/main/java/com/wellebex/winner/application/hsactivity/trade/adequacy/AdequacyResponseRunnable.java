/*
 * Handles a trade response on the UI thread and chooses the work by function number. 28339 fills
 * the shared static question tables of STAdequacyQuestionnaire and asks it to draw them. 28340
 * shows the evaluated score and level, and the user either accepts it or picks a level by hand.
 * 240 confirms a hand-picked level and then sends the 7424 query. 7424 stores the evaluation's
 * valid date and may close the activity with a result. Any other function number is ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.request4.CorpRiskEvalRequest;
import com.wellebex.trade.request4.MovePageKeyListener;
import com.wellebex.trade.request4.PriceStepClickListener;
import com.wellebex.winner.application.base.WinnerApplication;

import com.wellebex.winner.cache.UserSession;
import com.wellebex.winner.application.hsactivity.trade.base.model.AdequacyQuestion;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

final class AdequacyResponseRunnable implements Runnable {
    final QuestionnaireHandler handler;
    private final byte[] data;
    private final int funcNo;

    AdequacyResponseRunnable(QuestionnaireHandler handler, int funcNo, byte[] data) {
        this.handler = handler;
        this.funcNo = funcNo;
        this.data = data;
    }

    @Override
    public final void run() {
        if (this.funcNo == 28339) {
            PriceStepClickListener response = new PriceStepClickListener(this.data);
            // A null asObject() ends here silently; a non-null one with zero records shows a toast
            // instead.
            if (response.asObject() == null) {
                return;
            }
            Object dataset = response.asObject();
            if (dataset == null || response.getRecordCount() <= 0) {
                Toast.makeText(this.handler.activity, "问卷信息不存在", Toast.LENGTH_SHORT).show();
                return;
            }
            // Both tables are replaced, not merged, so each response rebuilds them from scratch.
            STAdequacyQuestionnaire.questionGroups = new ArrayList<>();
            STAdequacyQuestionnaire.groups = new HashMap<>();
            int recordCount = response.getRecordCount();
            for (int i = 0; i < recordCount; i++) {
                response.setIndex(i);
                String groupKey = response.getQuestionNo();
                String questionText = response.getQuestionText();
                String questionType = response.getQuestionKind();
                String option = response.getQuestionChoice();
                String score = response.getChoiceScore();
                String optionText = response.getChoiceText();
                AdequacyQuestion aex = new AdequacyQuestion();
                aex.setAnswerCode(option);
                aex.setGroupKey(groupKey);
                aex.setQuestionText(questionText);
                aex.setQuestionType(questionType);
                aex.setOptionText(optionText);
                aex.setScore(score);
                // questionGroups keeps each question number once, in first-seen order, while
                // groups collects that question's options. For example, records A, A, B give [A,
                // B] and {A: 2 options, B: 1 option}.
                if (!STAdequacyQuestionnaire.questionGroups.contains(groupKey)) {
                    STAdequacyQuestionnaire.questionGroups.add(groupKey);
                }
                ArrayList<AdequacyQuestion> questions = STAdequacyQuestionnaire.groups.containsKey(groupKey) ? STAdequacyQuestionnaire.groups.get(groupKey) : new ArrayList<>();
                questions.add(aex);
                STAdequacyQuestionnaire.groups.put(groupKey, questions);
            }
            // The redraw happens only after both tables are complete.
            this.handler.activity.buildQuestions();
        } else if (this.funcNo == 28340) {
            CorpRiskEvalRequest response2 = new CorpRiskEvalRequest(this.data);
            if (response2.asObject() == null) {
                return;
            }
            WinnerApplication.getInstance().getCacheManager().getUserSession().setAttribute("valid_flag", null);
            String totalScore = response2.getTotalScore();
            String investAdvice = response2.getInvestAdvice();
            String corpRiskLevel = response2.getCorpRiskLevel();
            String formatRiskLevel = StringUtils.getRiskTypeText(corpRiskLevel);
            // The session's level code and display name both come from corp_risk_level, so the
            // query page reads the new level from here.
            UserSession userSession = WinnerApplication.getInstance().getCacheManager().getUserSession();
            userSession.setCorpRiskLevel(corpRiskLevel);
            userSession.setCorpRisklevelName(StringUtils.getRiskTypeText(corpRiskLevel));
            // The positive button sends the 7424 query through ConfirmRequestListener; the
            // negative button opens the manual level picker through RiskLevelDialogListener.
            new AlertDialog.Builder(this.handler.activity).setTitle("风险测评结果").setMessage(investAdvice + "\n您的得分为" + totalScore + "分，风险等级为" + formatRiskLevel + "。您是否认可？（点否直接跳转到设置界面）").setPositiveButton("是", new ConfirmRequestListener(this)).setNegativeButton("否", new RiskLevelDialogListener(this)).create().show();
            // This flag is set as soon as the dialog is shown, before the user presses either
            // button.
            WinnerApplication.getInstance().getCacheManager().getUserSession().getAttributes().put("corp_valid_flag", "0");
        } else if (this.funcNo != 240) {
            if (this.funcNo == 7424) {
                String validDate = new DatasetPacket(this.data).getString("valid_date");

                // A null or blank valid_date leaves the stored end date unchanged.
                if (validDate != null && validDate.trim().length() > 0) {
                    WinnerApplication.getInstance().getCacheManager().getUserSession().setCorpEndDate(validDate);
                }
                Intent intent = this.handler.activity.getIntent();
                // The activity finishes with RESULT_OK only when the launching intent carried
                // etc_contract = 1; otherwise it stays open.
                if (intent.getIntExtra("etc_contract", -1) == 1) {
                    this.handler.activity.setResult(Activity.RESULT_OK, intent);
                    this.handler.activity.finish();
                }
            }
        } else if (new MovePageKeyListener(this.data).asObject() != null) {
            UserSession userSession2 = WinnerApplication.getInstance().getCacheManager().getUserSession();
            // selectLevelNum is a row index from the picker dialog and is mapped through level;
            // for example, row 3 stores "5".
            userSession2.setCorpRiskLevel(STAdequacyQuestionnaire.level[this.handler.activity.selectLevelNum]);
            userSession2.setCorpRisklevelName(StringUtils.getRiskTypeText(STAdequacyQuestionnaire.level[this.handler.activity.selectLevelNum]));
            Toast.makeText(this.handler.activity, "风险等级设置成功！", Toast.LENGTH_SHORT).show();
            // This is the same follow-up query sent after accepting an evaluated level, so both
            // paths end in the 7424 branch.
            TradeRequests.sendRequestWithFlag(new DatasetPacket(103, 7424), this.handler.activity.responseHandler, false);
        }
    }
}
