package com.wellebex.winner.application.hsactivity.trade.otc;

/**
 * Told by EtcContractFlow when the electronic contract is signed and when the buyer has accepted
 * the product's risk level.
 */
public interface ContractCallback {

	void onRiskConfirmed();

	void onSignCompleted();
}
