/*
 * Runnable that resets XinKaiHuiGouActivity's form for the selected product. It clears the amount,
 * restores the default date, copies the product's fields into the views, picks the shareholder
 * account for its exchange type, then requests the product's details from the server. The reply
 * goes to the activity's requestCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.net.TradeRequests;

final class RefreshViewsTask
  implements Runnable
{
  final XinKaiHuiGouActivity activity;

  RefreshViewsTask(XinKaiHuiGouActivity paramXinKaiHuiGouActivity)
  {
    this.activity = paramXinKaiHuiGouActivity;
  }

  public final void run()
  {
    this.activity.amountEdit.setText("");
    this.activity.initDefaultDate();
    // The product part is skipped when the array is null or selectedIndex is not below its length,
    // for example three items with selectedIndex 3; the amount and date are still reset.
    if ((this.activity.pinZhongItems != null) && (this.activity.pinZhongItems.length > this.activity.selectedIndex))
    {
      this.activity.pinZhongNameView.setText(this.activity.pinZhongItems[this.activity.selectedIndex].getStockName());
      this.activity.tradeUnitView.setText(this.activity.pinZhongItems[this.activity.selectedIndex].getBuyUnit());
      this.activity.deadlineView.setText(this.activity.pinZhongItems[this.activity.selectedIndex].getBondTerm());
      this.activity.deadlineRateView.setText(this.activity.pinZhongItems[this.activity.selectedIndex].getExpireYearRate());
      this.activity.enableQuotaView.setText(this.activity.pinZhongItems[this.activity.selectedIndex].getEnableQuota());
      this.activity.aheadRateView.setText(this.activity.pinZhongItems[this.activity.selectedIndex].getPreendYearRate());
      String postponeFlag = this.activity.pinZhongItems[this.activity.selectedIndex].getCodePostponeFlag();
      String endDateFlag = this.activity.pinZhongItems[this.activity.selectedIndex].getEndDateFlag();
      // Both flags are handed on as raw strings taken from the selected product.
      this.activity.updateContinueViews(postponeFlag, endDateFlag);
      this.activity.selectShareholderByExchangeType(this.activity.pinZhongItems[this.activity.selectedIndex].getExchangeType());
      String stockCode = this.activity.pinZhongItems[this.activity.selectedIndex].getStockCode();
      String exchangeType = this.activity.pinZhongItems[this.activity.selectedIndex].getExchangeType();
      // request the details of the selected product (function 7701)
      RecordRequest localRecordRequest = new RecordRequest(103, 7701);
      localRecordRequest.putString("exchange_type", exchangeType);
      localRecordRequest.putString("stock_code", stockCode);
      TradeRequests.sendRequestWithFlag(localRecordRequest, this.activity.requestCallback, false);
    }
  }
}
