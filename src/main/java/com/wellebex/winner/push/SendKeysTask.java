/*
 * Sends a request with an empty string under field "100" and clears the stored key array first.
 * schedule posts it when no key is watched.
 */
package com.wellebex.winner.push;

import com.wellebex.sdk.net.client.message.RequestEnvelope;
import com.wellebex.winner.net.ConnectionManager;

final class SendKeysTask implements Runnable
{
  /**
   * 清空推送代码并发送请求
   */
  public final void run()
  {
    // If nothing was stored, no request is sent.
    if ((PushCache.keys == null) || (PushCache.keys.length == 0)) {
      return;
    }
    // Clearing keys first means that hasChanged later treats any non-empty set as new.
    PushCache.keys = null;
    RequestEnvelope req = new RequestEnvelope();
    req.setSystemNo(109);
    req.setFunctionId(2561);
    req.setString("100",  "");
    ConnectionManager.sendAsync(req,null);
  }
}
