/*
 * Makes the clicked site row the only checked one and stores its address as the selected site.
 */
package com.wellebex.winner.application.hsactivity.sites;

import android.view.View;
import android.widget.RadioButton;

import com.wellebex.stockwinner.hbtjs.R;

final class SiteRadioListener implements View.OnClickListener {

	final SiteSelectActivity activity;

	SiteRadioListener(SiteSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		RadioButton site_radiobtn_c = (RadioButton) v
				.findViewById(R.id.site_radiobtn);
		// The rows sit in a plain LinearLayout, so single choice is kept by hand: every row's
		// button except the clicked one is unchecked.
		for (int i = 0; i < activity.sitesList.getChildCount(); i++) {
			RadioButton site_radiobtn = (RadioButton) activity.sitesList
					.getChildAt(i).findViewById(R.id.site_radiobtn);
			if (site_radiobtn.equals(site_radiobtn_c)) {
				site_radiobtn.setChecked(true);
				activity.selectedSite = site_radiobtn.getTag()
						.toString();
			} else {
				site_radiobtn.setChecked(false);
			}
		}
	}
}
