/*
 * Runs on the UI thread to rebuild and show the contract dialog of the signer that owns the given
 * SignMessageHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

final class ContractListRefresher implements Runnable {
	final SignMessageHandler owner;

	ContractListRefresher(SignMessageHandler signmessagehandler) {
		owner = signmessagehandler;
	}

	@Override
	public final void run() {
		owner.owner.showContractDialog();
	}
}
