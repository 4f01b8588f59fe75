/*
 * Installs the given title adapter on the information view, then refreshes its height and
 * invalidates it. Setting the adapter first lets the height and the redraw reflect the new rows.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.winner.application.hsactivity.base.adapter2.ColligateInfoTitleAdapter;

final class ColligateAdapterSetter implements Runnable {

	/** 外部类 */
	final ColligateStockInformationView view;

	/** 适配器 */
	final ColligateInfoTitleAdapter adapter;

	ColligateAdapterSetter(ColligateStockInformationView view, ColligateInfoTitleAdapter adapter) {
		this.view = view;
		this.adapter = adapter;
	}

	@Override
	public final void run() {
		view.setAdapter(adapter);
		view.refreshHeight();
		view.invalidate();
	}
}
