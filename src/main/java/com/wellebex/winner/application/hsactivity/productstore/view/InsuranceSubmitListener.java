/*
 * Handles the insurance detail submit button: depending on the view's fundNote it either opens the
 * subscription page, passing the product code and the stored prodName as extras, or does nothing.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.util.PageNavigator;

final class InsuranceSubmitListener implements View.OnClickListener {
	final InsuranceDetailView detailView;

	InsuranceSubmitListener(InsuranceDetailView insuranceDetailView) {
		this.detailView = insuranceDetailView;
	}
	
	@Override
	public void onClick(View v) {
		// Clicks from any other view id are ignored.
		if(v.getId() == R.id.submit){
			String url = null;
			// Note "0" picks no page, so, like any value other than "1", it leaves url null and
			// the click returns early.
			if(detailView.fundNote.equals("0")){//可购买
			}else if(detailView.fundNote.equals("1")){//可认购
				url = "1-21-5-2";
			}
			if(null == url)
				return;
			Intent intent = new Intent();
			intent.putExtra("fund_code", detailView.prodCode);
			intent.putExtra("fund_company", detailView.prodName);
			PageNavigator.openPage(detailView.getContext(), url, intent);
		}
	}
}
