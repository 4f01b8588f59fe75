/*
 * Rebuilds the finance tab of the owning activity: it clears the container, starts the fund market
 * screen as an embedded activity under id "A" and adds that activity's view with the shared layout
 * parameters.
 */
package com.wellebex.winner.application.hsactivity.brokers.fzzq;

import android.content.Intent;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.quote.fund.FundMarketActivity;

final class FundTabLoader implements Runnable
{
  final QuanYouHuiActivity activity;

  FundTabLoader(QuanYouHuiActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    this.activity.financeLayout.removeAllViews();
    Intent intent = new Intent(this.activity, FundMarketActivity.class);
    intent.putExtra("isview", "true");
    intent.putExtra("bank", "0");
    intent.putExtra("activity_id", "1-17");
    // Id "A" keys this embedded activity in the manager, apart from the "B" used by the info tab.
    this.activity.currentView = this.activity.startSubActivity("A", intent);
    this.activity.currentView.setBackgroundResource(R.drawable.bgd);
    this.activity.financeLayout.addView(this.activity.currentView, this.activity.layoutParams);
  }
}
