/*
 * Holds one strike-price row of an option chain: the strike, a title, and for each of the call and
 * put sides a quote field, a code and a name. OptionChain sets the title and strike when it
 * creates the row and fills in the quotes and names. The codes have setters, but OptionChain
 * leaves them unset.
 */
package com.wellebex.winner.application.hsactivity.trade.base.common;

import com.wellebex.core.packet.FieldId;

/**
 * 期权合约
 */
public final class OptionContract {

    /**
     * OptionChain always passes the same fixed label as the title.
     */
    private String title;

    // 行权价
    private String strikePrice;
    private FieldId callQuote;
    // 认购合约代码
    private String callCode;
    private String callName;
    /**
     * Put-side counterparts of the call fields; a side stays null when the chain gets only one
     * type for a strike.
     */
    private FieldId putQuote;
    private String putCode;
    private String putName;

    /**
     * The strike price identifies the row inside OptionChain and has no setter.
     */
    public OptionContract(String title, String strikePrice) {
        this.title = title;
        this.strikePrice = strikePrice;
    }

    public final FieldId getCallQuote() {
        return callQuote;
    }

    public final String getCallCode() {
        return callCode;
    }

    public final String getStrikePrice() {
        return strikePrice;
    }

    public final FieldId getPutQuote() {
        return putQuote;
    }

    public final String getPutCode() {
        return putCode;
    }

    public final String getTitle() {
        return title;
    }

    public final void setCallQuote(FieldId callQuote) {
        this.callQuote = callQuote;
    }

    public final void setPutQuote(FieldId putQuote) {
        this.putQuote = putQuote;
    }

    public final void setCallCode(String callCode) {
        this.callCode = callCode;
    }

    public final void setPutCode(String putCode) {
        this.putCode = putCode;
    }

    public final void setCallName(String callName) {
        this.callName = callName;
    }

    public final void setPutName(String putName) {
        this.putName = putName;
    }

    public final String getCallName() {
        return callName;
    }

    public final String getPutName() {
        return putName;
    }
}
