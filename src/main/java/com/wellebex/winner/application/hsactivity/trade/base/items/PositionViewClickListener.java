/*
 * Tab click listener for TradeFenshiChiCangView. A click on its fenshiTab calls requestChiCang,
 * and a click on any other view calls showChicang.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.view.View;

final class PositionViewClickListener implements View.OnClickListener {
	final TradeFenshiChiCangView view;

	PositionViewClickListener(TradeFenshiChiCangView view){
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {

		if(v.getId() == view.fenshiTab.getId()){
			view.requestChiCang();
		}
		else{
			view.showChicang();
		}
		
	}
}
