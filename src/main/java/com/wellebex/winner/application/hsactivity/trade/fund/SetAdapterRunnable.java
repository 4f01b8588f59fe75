/*
 * Installs the company adapter built from a 7417 reply into departmentSpinner. It runs on the UI
 * thread because it changes a view.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.widget.ArrayAdapter;

final class SetAdapterRunnable implements Runnable{

	final FundOpenAccountHandler handler;
	
	final ArrayAdapter<CharSequence> adapter;
	
	SetAdapterRunnable(FundOpenAccountHandler handler,ArrayAdapter<CharSequence> adapter){
		this.handler = handler;
		this.adapter = adapter;
	}
	
	@Override
	public final void run() {
		handler.activity.departmentSpinner.setAdapter(adapter);
	}
	
}
