/*
 * Risk questionnaire screen. On first open it shows progress and requests the question list. The
 * response fills the static groups and questionGroups tables and calls buildQuestions.
 * buildQuestions draws each question as a RadioGroup for single choice or as check boxes for
 * multiple choice, then adds a submit button. Because the tables are static, a later open draws
 * from them without a new request.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.wellebex.trade.request4.PriceStepClickListener;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.TradePage;

import com.wellebex.winner.application.hsactivity.trade.base.model.AdequacyQuestion;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;

public class STAdequacyQuestionnaire extends TradeAbstractActivity implements TradePage {
    /**
     * Maps each question number to its option rows; it stays null until the first question
     * response arrives.
     */
    static HashMap<String, ArrayList<AdequacyQuestion>> groups;
    /**
     * Level codes for picker rows 0 to 4; row i of the picker maps to entry i.
     */
    static String[] level = {"1", "2", "3", "5", "6"};
    /**
     * Question numbers in first-seen order; position pos here names the pos-th group drawn and
     * submitted.
     */
    static ArrayList<String> questionGroups = new ArrayList<>();//问题组
    private LinearLayout questionLl;
    /**
     * One RadioGroup per single-choice question, in draw order; SubmitAnswersListener reads them
     * with a separate counter.
     */
    ArrayList<RadioGroup> rgs = new ArrayList<>();
    private ArrayList<CheckBox> cbs = new ArrayList<>();

    DataResponseHandler responseHandler = new QuestionnaireHandler(this);
    /**
     * Picker row index, -1 until a row is tapped; SubmitLevelListener sends nothing while it is
     * negative.
     */
    int selectLevelNum = -1;
    //根据响应渲染问卷数据
    final void buildQuestions() {
        if (groups == null || groups.size() <= 0) {
            return;
        }
        rgs.clear();
        cbs.clear();
        //清空
        questionLl.removeAllViews();
        // The loop bound comes from groups but the lookup goes through questionGroups; both are
        // filled together, so they hold the same keys.
        for (int pos = 0; pos < groups.size(); pos++) {
            ArrayList<AdequacyQuestion> questions = groups.get(questionGroups.get(pos));
            if (questions != null && questions.size() > 0) {
                AdequacyQuestion groupSample = questions.get(0);
                String questionType = groupSample.getQuestionType();
                TextView descriptionTv = new TextView(this);
                descriptionTv.setTextColor(Color.BLACK);
                descriptionTv.setText((pos + 1) + "." + groupSample.getQuestionText());
                //问题加到显示控件内
                questionLl.addView(descriptionTv);
                if (questionType.equals("0")) { //单选
                    RadioGroup rg = new RadioGroup(this);
                    for (int j = 0; j < questions.size(); j++) {
                        AdequacyQuestion questionItem = questions.get(j);
                        RadioButton rb = new RadioButton(this);
                        rb.setTextColor(Color.BLACK);
                        rb.setText(questionItem.getOptionText());
                        // The id is the option's index in questions, and SubmitAnswersListener
                        // uses it directly as the answer position.
                        rb.setId(j);
                        rg.addView(rb);
                    }
                    //保存组信息，提交问卷时使用。
                    rgs.add(rg);
                    questionLl.addView(rg);
                } else if (questionType.equals("1")) { //多选
                    for (int j = 0; j < questions.size(); j++) {
                        AdequacyQuestion questionItem = questions.get(j);
                        CheckBox cb = new CheckBox(this);
                        cb.setText(questionItem.getOptionText());
                        cb.setTextColor(Color.BLACK);
                        cb.setTag(Integer.valueOf(pos));
                        cbs.add(cb);
                        questionLl.addView(cb);
                    }
                }
            }
        }
        //添加提交按钮
        Button submitBtn = new Button(this);
        submitBtn.setText("确定");
        submitBtn.setOnClickListener(new SubmitAnswersListener(this));
        questionLl.addView(submitBtn);
    }

    @Override
    public CharSequence getCustomeTitle() {
        return getResources().getString(R.string.adequacy_question);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.adequacy_question_activity);
        questionLl = (LinearLayout) findViewById(R.id.ade_question_lin);
        // A request is sent only when the static tables are empty; questionGroups stays null until
        // the response replaces it.
        if (groups == null) {
            showProgressDialog();
            questionGroups = null;
            PriceStepClickListener questionRequestPk = new PriceStepClickListener();
            questionRequestPk.setQueryType("0");
            TradeRequests.sendRequestWithFlag(questionRequestPk, this.responseHandler, false);
        } else {
            buildQuestions();
        }
    }
}
