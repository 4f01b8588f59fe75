/*
 * Follows the same request flow as the agreement-sign confirm listener but with agreement type
 * "701": a dialog click builds an agreement action request from fixed codes and the selected stock
 * account and sends it so that the automatic-sign business's handler receives the reply.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.content.DialogInterface;

import com.wellebex.trade.query.AgreementActionRequest;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.net.TradeRequests;

final class SZBjhgAutomaticSignConfirmListener implements DialogInterface.OnClickListener {
  final SZBjhgAutomaticSignBusiness business;
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    AgreementActionRequest request = new AgreementActionRequest();
    request.setActionIn("2");
    request.setAgreementType("701");
    request.setExchangeType("2");
    request.setStockAccount(this.business.getEntrustPage().getSpinnerValue(TradeColumn.stockaccount));
    TradeRequests.sendRequestWithFlag(request, this.business.getHandler(), false);
  }

  SZBjhgAutomaticSignConfirmListener(SZBjhgAutomaticSignBusiness business) {
    this.business = business;
  }
}
