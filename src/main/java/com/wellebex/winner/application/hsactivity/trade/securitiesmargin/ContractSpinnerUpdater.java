/*
 * Posted to the UI thread once a contract list arrives, it installs contractAdapter on the
 * contract spinner and reselects selectedContractNo when the adapter still lists it.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

final class ContractSpinnerUpdater implements Runnable {
private final XianJinHaiKuanActivity activity;

ContractSpinnerUpdater(XianJinHaiKuanActivity activity) {
	this.activity = activity;
}

@Override
public final void run() {
	this.activity.contractNoSpinner
			.setAdapter(this.activity.contractAdapter);
	if (this.activity.selectedContractNo != null) {
		int pos = this.activity.contractAdapter
				.getPosition(this.activity.selectedContractNo);
		if (pos >= 0)
			this.activity.contractNoSpinner.setSelection(pos);
	}
}
}
