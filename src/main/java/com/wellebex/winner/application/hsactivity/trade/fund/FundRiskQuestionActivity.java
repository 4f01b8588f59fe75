/*
 * Shows the fund risk questionnaire. onWellebexCreate either requests it through handler or, when
 * questionGroups is already filled, draws it at once. parseQuestions groups the returned records
 * by question code into the static questionGroups. buildQuestionViews turns each group into a
 * title and a set of choices, then appends a submit button whose RiskQuestionSubmitListener reads
 * the answers.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.wellebex.a.c.a.a.i.entrust.QuestionnaireRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.net.TradeRequests;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * 风险测评问卷界面
 *
 */
public class FundRiskQuestionActivity extends TradeAbstractActivity {
	/**
	 * One choice container per drawn question, in quCodes order; cleared at the start of each
	 * build so a redraw keeps no stale groups.
	 */
	ArrayList<RadioGroup> radioGroups=new ArrayList<RadioGroup>();	
	/** Question codes in the order shown; RiskQuestionSubmitListener reads the answers in it. */
	ArrayList<String> quCodes;
	Handler handler=new RiskQuestionCallback(this);	
	private LinearLayout questionContainer;
	/**
	 * Static, so a parsed questionnaire outlives this activity and later instances draw it without
	 * sending the request again; each parseQuestions call replaces the whole map.
	 */
	static HashMap<String, ArrayList<RiskQuestionItem>> questionGroups=null;

	/**
	 * 按问题编号对问卷结果分组
	 */
	void parseQuestions(QuestionnaireRequest request){
		int count=request.getRecordCount();
		questionGroups=new HashMap<String, ArrayList<RiskQuestionItem>>();
		// setIndex moves the request to each record. Records sharing a quCode are appended to one
		// list in record order, so three records with code "1" become one group of three choices.
		for(int i=0;i<count;i++){
			request.setIndex(i);
			RiskQuestionItem item=new RiskQuestionItem(FundRiskQuestionActivity.this);
			String key=request.getQuCode();
			item.quCode=request.getQuCode();
			item.quText=request.getQuText();
			item.quChoice=request.getQuChoice();
			item.choiceText=request.getChoiceText();
			item.choiceScore=request.getChoiceScore();
			item.choiceFlag=request.getChoiceFlag();
			item.questionKind=request.getQuestionKind();
			ArrayList<RiskQuestionItem> group;
			if(questionGroups.containsKey(key))
				group=questionGroups.get(key);
			else
				group=new ArrayList<RiskQuestionItem>();
			group.add(item);
			questionGroups.put(key, group);
		}
	}
	
	/**
	 * 生成问题
	 */
	final void buildQuestionViews(){
		if(questionGroups==null||questionGroups.size()<=0)
			return;
		radioGroups.clear();
		questionContainer.removeAllViews();
		//构建问题表
		quCodes=new ArrayList<String>(questionGroups.keySet());
		Collections.sort(quCodes, new Comparator<String>(){
			public int compare(String a, String b){
				return compareQuCodes(a, b);
			}
		});
		for(int i=0;i<quCodes.size();i++){
			// Every group is shown, numeric codes first in numeric order, then other codes.
			ArrayList<RiskQuestionItem> group=questionGroups.get(quCodes.get(i));
			if(group==null||group.size()<=0)
				continue;
			// The first item supplies the question text and kind; the other items only add
			// choices.
			RiskQuestionItem questionItem=group.get(0);
			//显示问题
			TextView titleView=new TextView(FundRiskQuestionActivity.this);
			titleView.setTextColor(Color.BLACK);
			titleView.setText(questionItem.quCode+"."+questionItem.quText);
			questionContainer.addView(titleView);
			//生成选择项
			RadioGroup radioGroup=new RadioGroup(FundRiskQuestionActivity.this);
			// Kind "1" fills the RadioGroup with CheckBoxes, which RadioGroup does not make
			// mutually exclusive, so several can be checked; any other kind uses RadioButtons, one
			// choice at a time. Each view's id is its index in the group, so a checked id maps to
			// group.get(id).
			if(questionItem.questionKind.equals("1")){//多选
				for(int j=0;j<group.size();j++){
					RiskQuestionItem loitem=group.get(j);
					CheckBox checkbox=new CheckBox(FundRiskQuestionActivity.this);
					checkbox.setTextColor(Color.BLACK);
					checkbox.setText(loitem.quChoice+"."+loitem.choiceText);
					checkbox.setId(j);
					radioGroup.addView(checkbox);
				}
			}
			else{
				for(int j=0;j<group.size();j++){
					RiskQuestionItem loitem=group.get(j);
					RadioButton radioButton=new RadioButton(FundRiskQuestionActivity.this);
					radioButton.setTextColor(Color.BLACK);
					radioButton.setText(loitem.quChoice+"."+loitem.choiceText);
					radioButton.setId(j);
					radioGroup.addView(radioButton);
					
				}
			}
			radioGroups.add(radioGroup);
			questionContainer.addView(radioGroup);
		}
		Button submitButton=new Button(FundRiskQuestionActivity.this);
		submitButton.setText("确定");
		submitButton.setOnClickListener(new RiskQuestionSubmitListener(FundRiskQuestionActivity.this));
		questionContainer.addView(submitButton);
	}

	private static Integer parseQuCode(String code){
		try{
			return code==null?null:Integer.valueOf(code.trim());
		}catch(NumberFormatException e){
			return null;
		}
	}

	/**
	 * Codes are trimmed before parsing, and null or unparseable ones count as non-numeric. Numeric
	 * codes sort by value and ahead of the others, which compare as strings: "10", "2", "A" come
	 * out as "2", "10", "A", where a plain string sort gives "10", "2", "A".
	 */
	private static int compareQuCodes(String a, String b){
		Integer na=parseQuCode(a);
		Integer nb=parseQuCode(b);
		if(na!=null&&nb!=null)
			return na.compareTo(nb);
		if(na!=null)
			return -1;
		if(nb!=null)
			return 1;
		return String.valueOf(a).compareTo(String.valueOf(b));
	}
	
	@Override
	public void onWellebexCreate(Bundle icicle) {
		setContentView(R.layout.fund_risk_question_activity);
		questionContainer=(LinearLayout) findViewById(R.id.fund_risk_question_linear);
		if(questionGroups == null){
			QuestionnaireRequest request = new QuestionnaireRequest();
			request.setOrganFlag("0");
			request.setClientType("0");
			TradeRequests.sendRequestWithFlag(request, handler,
					false);
		}else{
			buildQuestionViews();
		}
		
	}
}
