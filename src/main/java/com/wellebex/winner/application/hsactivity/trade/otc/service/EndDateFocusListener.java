/*
 * When the end-date field of an OTCServiceEntrustView gains focus, this listener hides the
 * keyboard through the view's business page and opens that page's date dialog for the end-date
 * column.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.service;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;

//截止日期焦点监听  
final class EndDateFocusListener implements View.OnFocusChangeListener {	
    final OTCServiceEntrustView view;
	
    EndDateFocusListener(OTCServiceEntrustView view){
		this.view = view;
	}
	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus){
			view.business.getEntrustPage().disposeKeyBoard();
			view.business.getEntrustPage().showDateDialog(TradeColumn.enddate);
		}		
	}
}
