/*
 * Receives a response message, stores its ResponseEvent in response and posts a ResultRunnable,
 * which copies that event when built and later passes it to the owner's handleStockEvent;
 * onComplete does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.electronic;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.DataResponseHandler;

final class ResultHandler extends DataResponseHandler
{
  ResponseEvent response;
  final OfferPayEntrustView owner;

  ResultHandler(OfferPayEntrustView paramOfferPayEntrustView)
  {
    this.owner = paramOfferPayEntrustView;
  }

  @Override
  public final void onComplete()
  {
  }

  @Override
  public final void onMessage(Message paramMessage)
  {
    this.response = ((ResponseEvent)paramMessage.obj);
    post(new ResultRunnable(this));
  }
}
