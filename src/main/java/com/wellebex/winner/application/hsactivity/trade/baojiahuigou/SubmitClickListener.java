/*
 * Click handler for XinKaiHuiGouActivity that submits the entrust only when the clicked view's id
 * is submit_button and ignores every other id.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

final class SubmitClickListener
  implements View.OnClickListener
{
  final XinKaiHuiGouActivity activity;

  SubmitClickListener(XinKaiHuiGouActivity paramXinKaiHuiGouActivity)
  {
    this.activity = paramXinKaiHuiGouActivity;
  }

  public final void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    default:
      return;
    case R.id.submit_button:
    }
    this.activity.submitEntrust();
  }
}
