package com.wellebex.winner.application.hsactivity.quote.contract;

import com.wellebex.sdk.comm.packet.business.quote.RealtimePushPacket;

final class ContractUpdateTask implements Runnable {

	final ContractActivity activity;
	
	final RealtimePushPacket quotePush;
	
	ContractUpdateTask(ContractActivity activity, RealtimePushPacket quotePush) {
		this.activity = activity;
		this.quotePush = quotePush;
	}

	/**
	 * moveToCode both checks the code and positions the packet, so it must run before
	 * getRealtimeData.
	 */
	public final void run() {
		if (!this.quotePush.moveToCode(this.activity.stockSelection.getCodeInfo())) {
			return;
		}
		this.activity.stockSelection.setRealtimeData(this.quotePush.getRealtimeData());
		this.activity.stockSelection.setRealtimeData(null);
	}
}
