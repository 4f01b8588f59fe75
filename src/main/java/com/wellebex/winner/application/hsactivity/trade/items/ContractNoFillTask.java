package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.protocol.message.DatasetPacket;

/**
 * Puts the queried contract numbers of TradeMarginEntrustView into its list, selecting the
 * pending contract number when one was given.
 */
final class ContractNoFillTask implements Runnable {
	private final TradeMarginEntrustView view;

	ContractNoFillTask(TradeMarginEntrustView view, DatasetPacket content) {
		this.view = view;
	}

	@Override
	public final void run() {
		view.contractNoSpinner.setAdapter(view.contractNoAdapter);
		if (view.pendingContractNo != null) {
			int position = view.contractNoAdapter.getPosition(view.pendingContractNo);
			if (position >= 0) {
				view.contractNoSpinner.setSelection(position);
			}
			view.pendingContractNo = null;
		}
	}
}
