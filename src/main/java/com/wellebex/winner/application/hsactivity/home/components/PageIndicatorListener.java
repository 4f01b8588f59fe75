/*
 * Marks the current advertisement page in its row of indicator dots. Every indicator is set to the
 * off image, and only the one at currPage gets the on image. A page outside the range leaves all
 * of them off, and missing indicators mean nothing happens.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.widget.ImageView;

import com.wellebex.stockwinner.hbtjs.R;

final class PageIndicatorListener implements PageChangeListener {
	final HomeAdvertisement owner;

	PageIndicatorListener(HomeAdvertisement owner) {
		this.owner = owner;
	}

	@Override
	public final void onPageChanged(int currPage) {
		if (owner.indicators == null) {
			return;
		}
		for (int index = 0; index < owner.indicators.length; index++) {
			ImageView imageView = owner.indicators[index];
			int drawableRes = R.drawable.btn_radio_off_main;
			if (index == currPage) {
				drawableRes = R.drawable.btn_radio_on_main;
			}
			imageView.setImageResource(drawableRes);
		}

	}
}
