/*
 * Opens a fixed page when a service detail view's submit button is clicked, passing prodCode as
 * serv_code. Unlike the other submit listeners, it does not look at product status.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.util.PageNavigator;

final class ServiceDetailSubmitListener implements View.OnClickListener {
    final ServiceDetailView view;

    ServiceDetailSubmitListener(ServiceDetailView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if(v.getId() == R.id.submit) {
            Intent intent = new Intent();
            intent.putExtra("serv_code", view.prodCode);
            PageNavigator.openPage(view.getContext(), "1-21-21-4-1", intent);
        }
    }
}
