/*
 * Wraps a TradeRequest for message code 28308. A few setters fill client type, organ flag, account
 * and operator fields, and many getters read question and choice columns from the inherited
 * dataSet. No setter here writes any of the columns the getters read, so those values come only
 * from data already in the dataSet. Setters store nothing, and getters return "", when dataSet is
 * null.
 */
package com.wellebex.a.c.a.a.i.entrust;

import com.wellebex.trade.message2.TradeRequest;

public final class QuestionnaireRequest extends TradeRequest {
    /**
     * Building path: 28308 is passed to the superclass constructor.
     */
    public QuestionnaireRequest() {
        super(28308);
    }

    /**
     * Byte path: setReturnCode(28308) follows super(data) so both construction paths carry the
     * same code.
     */
    public QuestionnaireRequest(byte[] data) {
        super(data);
        this.setReturnCode(28308);
    }

    /**
     * Stores client_type as given. The column is added first, then the value is put under the same
     * key.
     */
    public final void setClientType(String value) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("client_type");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }

            this.dataSet.putString("client_type", value);
        }

    }

    /**
     * A null dataSet gives "", indistinguishable from an empty error_info.
     */
    @Override
    public final String getErrorInfo() {
        return this.dataSet != null ? this.dataSet.getString("error_info"): "";
    }

    /**
     * organ_flag is written as text. The same key is also written by the class that wraps message
     * code 28307.
     */
    public final void setOrganFlag(String value) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("organ_flag");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }

            this.dataSet.putString("organ_flag", value);
        }

    }

    @Override
    public final void setFundAccount(String value) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("fund_account");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }

            this.dataSet.putString("fund_account", value);
        }

    }

    @Override
    public final void setOpEntrustWay(String value) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("op_entrust_way");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }

            this.dataSet.putString("op_entrust_way", value);
        }

    }

    /**
     * Reads choice_score as a string. Callers that need a number must parse it themselves, and ""
     * is returned when dataSet is null.
     */
    public final String getChoiceScore() {
        return this.dataSet != null ? this.dataSet.getString("choice_score"): "";
    }

    @Override
    public final void setOpStation(String value) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("op_station");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }

            this.dataSet.putString("op_station", value);
        }

    }

    /**
     * The password is stored unchanged, and only when a dataSet exists.
     */
    @Override
    public final void setPassword(String value) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("password");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }

            this.dataSet.putString("password", value);
        }

    }

    public final String getChoiceFlag() {
        return this.dataSet != null ? this.dataSet.getString("choice_flag"): "";
    }

    public final String getChoiceText() {
        return this.dataSet != null ? this.dataSet.getString("choice_text"): "";
    }

    /**
     * Reads qu_choice, which, like the other question and choice columns, has no setter in this
     * class.
     */
    public final String getQuChoice() {
        return this.dataSet != null ? this.dataSet.getString("qu_choice"): "";
    }

    public final String getQuCode() {
        return this.dataSet != null ? this.dataSet.getString("qu_code"): "";
    }

    public final String getQuestionKind() {
        return this.dataSet != null ? this.dataSet.getString("question_kind"): "";
    }

    public final String getQuText() {
        return this.dataSet != null ? this.dataSet.getString("qu_text"): "";
    }

    /**
     * The last getter, with the same rule: remark text from the dataSet, or "" when dataSet is
     * null.
     */
    public final String getRemark() {
        return this.dataSet != null ? this.dataSet.getString("remark"): "";
    }

}
