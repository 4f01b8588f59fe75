/*
 * The contract for push subscribers: getKeys supplies the field ids to watch, and onPush receives
 * each message built from a push response.
 */
package com.wellebex.winner.push;

import com.wellebex.core.packet.FieldId;
import com.wellebex.chart.indicator.PushMessage;

import java.util.List;

public abstract interface PushListener
{
  /**
   * Read when subscribing and during refresh, so later changes take effect only through a refresh.
   */
  public abstract List<FieldId> getKeys();

  /**
   * 推送消息处理
   */
  public abstract void onPush(PushMessage message);
}
