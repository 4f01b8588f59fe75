package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

/**
 * Outcome of AgencyProtocolHelper's rights check for the agency (泉友利) business.
 */
public interface ProtocolCallback {

	/** The account holds the rights and the agreement was not asked for: the page may open. */
	void onSignRequired();

	/** The agreement was confirmed but the account still holds no rights. */
	void onOpenRequired();

	/** The agreement was confirmed and the account holds the rights. */
	void onAlreadyOpened();
}
