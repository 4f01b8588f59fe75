package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.hsactivity.productstore.ContractSignActivity;
import com.wellebex.winner.application.menu.ActivityNavigator;

/**
 * Opens the contract sign page (合同签署) of the financing product shown.
 */
final class FinancingDetailSubmitListener implements View.OnClickListener {
    final FinancingDetailView view;

    FinancingDetailSubmitListener(FinancingDetailView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ActivityNavigator.startIntent(view.getContext(), new Intent(view.getContext(), ContractSignActivity.class));
    }
}
