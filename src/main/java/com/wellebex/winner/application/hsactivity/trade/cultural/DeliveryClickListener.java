/*
 * A click listener for a date field: it casts the clicked view to EditText and hands it, with the
 * owning DeliveryApplicationView, to showDatePicker.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.view.View;
import android.widget.EditText;

final class DeliveryClickListener implements View.OnClickListener {

	final DeliveryApplicationView view;
	DeliveryClickListener(DeliveryApplicationView deliveryApplicationView) {
		super();
		view = deliveryApplicationView;
	}

	@Override
    public final void onClick(final View v) {
        DeliveryApplicationView.showDatePicker(this.view, (EditText) v);
    }
}
