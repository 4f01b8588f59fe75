package com.wellebex.winner.application.hsactivity.trade.fund;

/**
 * One choice of a risk questionnaire question, as parsed from a questionnaire reply row.
 */
final class RiskQuestionItem {
	final FundRiskQuestionActivity activity;
	String quCode;
	String quText;
	String quChoice;
	String choiceText;
	String choiceScore;
	String choiceFlag;
	String questionKind;

	RiskQuestionItem(FundRiskQuestionActivity activity) {
		this.activity = activity;
	}
}
