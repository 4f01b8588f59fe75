/*
 * Runnable that stores a product dataset in the current session cache, rebuilds
 * XinKaiHuiGouActivity's product list from it, then refreshes the views, in that order.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import com.wellebex.protocol.message.DatasetPacket;

final class ResultCacheTask
  implements Runnable
{
  final XinKaiHuiGouActivity activity;
  final DatasetPacket packet;

  ResultCacheTask(XinKaiHuiGouActivity paramXinKaiHuiGouActivity, DatasetPacket paramDatasetPacket)
  {
    this.activity = paramXinKaiHuiGouActivity;
    this.packet = paramDatasetPacket;
  }

  public final void run()
  {
    this.activity.getWinnerApplication().getCacheManager().getCurrentSession().setBjhgInfo(this.packet);
    this.activity.loadPinZhongList(this.packet);
    this.activity.refreshOnUiThread();
  }
}
