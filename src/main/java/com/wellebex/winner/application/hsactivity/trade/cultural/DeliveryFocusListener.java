/*
 * A focus listener for a date field: gaining focus passes the field, cast to EditText, to
 * DeliveryApplicationView.showDatePicker, and losing focus does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.view.View;
import android.widget.EditText;

final class DeliveryFocusListener implements View.OnFocusChangeListener {
	final DeliveryApplicationView view;
	DeliveryFocusListener(DeliveryApplicationView deliveryApplicationView) {
		super();
		view = deliveryApplicationView;
	}

	@Override
    public final void onFocusChange(final View v, final boolean hasFocus) {
        if (hasFocus) {
            DeliveryApplicationView.showDatePicker(this.view, (EditText) v);

            // 弹出日期选择时隐藏自定义键盘
            if (this.view.business.getEntrustPage().getMySoftKeyBoard() != null) {
                // Reached only when the entrust page actually has a custom keyboard.
                this.view.business.getEntrustPage().getMySoftKeyBoard().hide();
            }

        }
    }
}
