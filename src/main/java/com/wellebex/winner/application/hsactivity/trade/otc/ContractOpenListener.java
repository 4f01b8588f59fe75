/*
 * After the user accepts the risk-assessment prompt from showRiskPrompt, opens the page for the
 * given menu id for result, passing the activity's own intent.
 */
package com.wellebex.winner.application.hsactivity.trade.otc;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.application.menu.ActivityNavigator;

final class ContractOpenListener implements
		DialogInterface.OnClickListener {

	final EtcContractFlow owner;

	ContractOpenListener(EtcContractFlow owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = owner.activity.getIntent();
		// The extra is put on the activity's own intent rather than a copy, so it stays there for
		// later readers of getIntent.
		intent.putExtra("etc_contract", 1);
		ActivityNavigator.startPageForResult(owner.activity,
				"1-21-4-27-1", intent);
	}
}
