/*
 * Opens a confirmation dialog for cancelling the order in a tapped row: the row index comes from
 * the view's tag, is stored in the activity and positions the response packet, whose entry number
 * then appears in the message.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.app.AlertDialog;
import android.view.View;

final class CancelOrderClickListener
  implements View.OnClickListener
{
  final SSCCActivity activity;

  CancelOrderClickListener(SSCCActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // The tag must be an Integer row index; saving it in sessionIndex lets later listeners read
    // the same row.
    this.activity.sessionIndex = ((Integer)view.getTag());
    this.activity.response.setIndex(this.activity.sessionIndex);
    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
    builder.setTitle("提示");
    String entrustNo = this.activity.response.getString("entrust_no");
    if ((entrustNo != null) && (entrustNo.trim().length() > 0))
    {
      // With entry number "123" the message reads "是否撤单? 委托号：123"; a blank number falls back to
      // the plain question.
      builder.setMessage("是否撤单? 委托号：" + entrustNo);
    }
    else
    {
      builder.setMessage("是否撤单?");
    }
    builder.setPositiveButton("确定", this.activity.getPositiveButtonOnClickListener());
    builder.setNegativeButton("取消", this.activity.getPositiveButtonOnClickListener());
    builder.show();
  }
}
