package com.wellebex.winner.application.hsactivity.trade.base.model;

/**
 * One option row of the risk questionnaire: the question it belongs to (group key, text, type
 * "0" single or "1" multiple choice) and the option's code, text and score.
 */
public class AdequacyQuestion {
    private String groupKey;
    private String questionText;
    private String questionType;
    private String answerCode;
    private String optionText;
    private String score;

    public String getGroupKey() {
        return groupKey;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public String getQuestionText() {
        return questionText;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getAnswerCode() {
        return answerCode;
    }

    public void setAnswerCode(String answerCode) {
        this.answerCode = answerCode;
    }

    public String getOptionText() {
        return optionText;
    }

    public void setOptionText(String optionText) {
        this.optionText = optionText;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
