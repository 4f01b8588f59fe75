/*
 * Copies up to five client-detail strings into the fund account-opening form on the UI thread. A
 * null value leaves its field unchanged. The first two values also disable their fields and make
 * them unclickable, so the prefilled values cannot be edited.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

final class FundAccountInfoRunnable implements Runnable{

	final FundOpenAccountHandler handler;
	
	final String firstText;
	
	final String secondText;
	
	final String thirdText;
	
	final String fourthText;
	
	final String fifthText;
	
	/**
	 * The handler passes the client name, ID number, zip code, mobile number and phone code, in
	 * that order. The second argument is stored as secondText.
	 */
	FundAccountInfoRunnable(FundOpenAccountHandler handler, String firstText, String string, String thirdText, String fourthText, String fifthText){
		this.handler = handler;
		this.firstText = firstText;
		this.secondText = string;
		this.thirdText = thirdText;
		this.fourthText = fourthText;
		this.fifthText = fifthText;
	}
	
	@Override
	public final void run() {
		if (firstText != null) {
			handler.activity.clientNumberEt.setText(firstText);
			handler.activity.clientNumberEt.setEnabled(false);
			handler.activity.clientNumberEt.setClickable(false);
		}
		if (secondText != null) {
			handler.activity.idNumberEt.setText(secondText);
			handler.activity.idNumberEt.setClickable(false);
			handler.activity.idNumberEt.setEnabled(false);
		}
		if (thirdText != null) {
			handler.activity.postCodeEt.setText(thirdText);
		}

		if (fourthText != null) {
			handler.activity.cellNumberEt.setText(fourthText);
		}

		if (fifthText != null) {
			handler.activity.postCodeEt.setText(fifthText);
		}
	}
}
