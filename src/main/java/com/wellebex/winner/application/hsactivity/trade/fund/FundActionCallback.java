package com.wellebex.winner.application.hsactivity.trade.fund;

/**
 * Called by FundAgreementSigner once the fund's agreement checks let the order go on.
 */
interface FundActionCallback {
	void proceed();
}
