/*
 * On submit, walks the questionnaire's question codes in order and reads the chosen option or
 * options from each question's radio group. Each chosen option is added to one answer string as
 * comma-separated fields ending in a semicolon. An unanswered question shows a toast naming it and
 * stops the submit. When every question is answered, it shows progress and sends a risk level
 * request with operation_type 0 and the answers, and the reply goes to the activity's handler.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.wellebex.a.c.a.a.i.entrust.RiskLevelRequest;
import com.wellebex.winner.net.TradeRequests;

import java.util.ArrayList;
import java.util.HashMap;

final class RiskQuestionSubmitListener implements View.OnClickListener {
    final FundRiskQuestionActivity activity;

    RiskQuestionSubmitListener(FundRiskQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Collects the chosen options of every question as "fields,...;" records
        StringBuffer answerBuf = new StringBuffer();
        int groupIndex = 0;
        int questionIndex = 0;
        // The questions are read in the order the form shows them; an empty question is skipped.
        while (questionIndex < this.activity.quCodes.size()) {
            // questionGroups is a static map on the activity class, keyed by question code.
            HashMap localHashMap = FundRiskQuestionActivity.questionGroups;
            String quCode = this.activity.quCodes.get(questionIndex);
            ArrayList questions = (ArrayList) localHashMap.get("" + quCode);
            if ((questions != null) && (questions.size() > 0)) {
                RiskQuestionItem first = (RiskQuestionItem) questions
                        .get(0);
                // groupIndex advances only for non-empty questions, so radioGroups must hold one
                // group per non-empty question in key order.
                RadioGroup localRadioGroup = this.activity.radioGroups
                        .get(groupIndex);
                groupIndex++;
                // Kind "1" means the group holds CheckBox children, each box id being its option
                // index into questions.
                if (first.questionKind.equals("1")) {
                    // answered becomes 1 once any box is checked, and each checked box adds its
                    // own record, e.g. boxes 0 and 2 add two records.
                    int childCount = localRadioGroup.getChildCount();
                    int answered = 0;
                    for (int i1 = 0; i1 < childCount; i1++) {
                        CheckBox localCheckBox = (CheckBox) localRadioGroup
                                .getChildAt(i1);
                        if (localCheckBox.isChecked()) {
                            answered = 1;
                            int option = localCheckBox.getId();
                            // A negative id, such as a box with no id set, still counts as an
                            // answer but adds no record.
                            if (option >= 0) {
                                RiskQuestionItem selected = (RiskQuestionItem) questions
                                        .get(option);
                                // Each record holds six fields in this order: code, choice, text,
                                // flag, score and kind, with the last one ending in a semicolon,
                                // e.g. 1,A,text,0,5,1; for one option.
                                answerBuf.append(selected.quCode)
                                        .append(",");
                                answerBuf.append(selected.quChoice)
                                        .append(",");
                                answerBuf.append(selected.choiceText)
                                        .append(",");
                                answerBuf.append(selected.choiceFlag)
                                        .append(",");
                                answerBuf.append(selected.choiceScore)
                                        .append(",");
                                answerBuf.append(selected.questionKind)
                                        .append(";");
                            }
                        }
                    }
                    if (answered == 0) {
                        Toast.makeText(this.activity,
                                "第" + quCode + "题没有选择",
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    // For single-choice questions, the checked radio button's id is used directly
                    // as the index into questions, so button ids must equal option positions.
                    int opt = localRadioGroup
                            .getCheckedRadioButtonId();
                    // getCheckedRadioButtonId returns -1 when nothing is checked, which stops the
                    // submit with a toast.
                    if (opt < 0) {
                        Toast.makeText(this.activity,
                                "第" + quCode + "题没有选择",
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    RiskQuestionItem selected = (RiskQuestionItem) questions
                            .get(opt);
                    answerBuf.append(selected.quCode).append(",");
                    answerBuf.append(selected.quChoice).append(",");
                    answerBuf.append(selected.choiceText).append(",");
                    answerBuf.append(selected.choiceFlag).append(",");
                    answerBuf.append(selected.choiceScore).append(",");
                    answerBuf.append(selected.questionKind).append(";");
                }
            }
            questionIndex++;
        }
        // Progress is shown only after every question has passed, since an unanswered one returns
        // earlier.
        this.activity.showProgressDialog();
        String answerStr = answerBuf.toString();
        Handler handler = this.activity.handler;
        RiskLevelRequest req = new RiskLevelRequest();
        req.putString("operation_type", "0");
        // The whole answer string travels in the single field set by setCommBatchEntrustInfo.
        req.setCommBatchEntrustInfo(answerStr);
        TradeRequests.sendRequestWithFlag(req, handler, false);
    }
}
