package com.wellebex.winner.application.hsactivity.trade.cultural.electronic;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;

/**
 * Holds the response that the handler stored as it posted this runnable, so a later response
 * does not replace it before it runs.
 */
final class ResultRunnable
	implements Runnable
{
  final ResultHandler handler;
  final ResponseEvent response;

  ResultRunnable(ResultHandler paramResultHandler)
  {
    this.handler = paramResultHandler;
    this.response = paramResultHandler.response;
  }

  @Override
  public final void run()
  {
    this.handler.owner.handleStockEvent(this.response);
  }
}
