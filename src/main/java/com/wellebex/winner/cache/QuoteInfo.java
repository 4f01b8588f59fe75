/*
 * Carries one quote's fields as ready-to-display strings, plus a FieldId, the code and a numeric
 * status. Every text field starts at a placeholder, so an unfilled quote still renders. Numeric
 * values start at "0", prices and changes at "--", and times and dates at "". It is Serializable
 * so it can be passed whole, for example inside an Intent or Bundle. Setters store whatever they
 * are given, so passing null replaces the placeholder with null.
 */
package com.wellebex.winner.cache;

import com.wellebex.core.packet.FieldId;

import java.io.Serializable;

public final class QuoteInfo implements Serializable {
	public final FieldId getQuote() {
		return quote;
	}

	public final void setQuote(FieldId quote) {
		this.quote = quote;
	}

	public final void setCode(String code) {
		this.code = code;
	}

	public final String getCode() {
		return code;
	}

	public final void setLastPrice(String lastPrice) {
		this.lastPrice = lastPrice;
	}

	public final String getLastPrice() {
		return lastPrice;
	}

	public final void setChange(String change) {
		this.change = change;
	}

	public final String getChange() {
		return change;
	}

	public final void setChangeRate(String changeRate) {
		this.changeRate = changeRate;
	}

	public final String getChangeRate() {
		return changeRate;
	}

	public final void setVolume(String volume) {
		this.volume = volume;
	}

	public final String getVolume() {
		return volume;
	}

	public final void setAmount(String amount) {
		this.amount = amount;
	}

	public final String getAmount() {
		return amount;
	}

	public final void setHigh(String high) {
		this.high = high;
	}

	public final String getHigh() {
		return high;
	}

	/**
	 * Serializing an instance requires the FieldId object here to be Serializable; otherwise
	 * writeObject throws NotSerializableException.
	 */
	private FieldId quote;
	private String code;
	/**
	 * Last price and volume start at "0", while change, rate, amount, high, low, open, deposit and
	 * hang-out price start at "--".
	 */
	private String lastPrice = "0";
	private String change = "--";
	private String changeRate = "--";
	private String volume = "0";
	private String amount = "--";
	private String high = "--";
	private String low = "--";
	private String open = "--";
	private String deposit = "--";
	/**
	 * The hang-out date, hang-out finish time and filling finish time start empty rather than
	 * "--".
	 */
	private String hangOutDate = "";
	private String hangOutPrice = "--";
	private String hangOutFinishTime = "";
	private String fillingFinishTime = "";
	/**
	 * Defaults to 0 until setStatus is called.
	 */
	private long status;

	public final String getDeposit() {
		return deposit;
	}

	public final void setDeposit(String deposit) {
		this.deposit = deposit;
	}

	public final String getHangOutDate() {
		return hangOutDate;
	}

	public final void setHangOutDate(String hangOutDate) {
		this.hangOutDate = hangOutDate;
	}

	public final String getHangOutPrice() {
		return hangOutPrice;
	}

	public final void setHangOutPrice(String hangOutPrice) {
		this.hangOutPrice = hangOutPrice;
	}

	public final String getHangOutFinishTime() {
		return hangOutFinishTime;
	}

	public final void setHangOutFinishTime(String hangOutFinishTime) {
		this.hangOutFinishTime = hangOutFinishTime;
	}

	public final String getFillingFinishTime() {
		return fillingFinishTime;
	}

	public final void setFillingFinishTime(String fillingFinishTime) {
		this.fillingFinishTime = fillingFinishTime;
	}

	public final long getStatus() {
		return status;
	}

	public final void setStatus(long status) {
		this.status = status;
	}
}
