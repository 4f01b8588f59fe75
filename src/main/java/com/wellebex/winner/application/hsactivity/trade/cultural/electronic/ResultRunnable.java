package com.wellebex.winner.application.hsactivity.trade.cultural.electronic;

/**
 * Holds no response itself. It reads the handler's stored response when it runs.
 */
final class ResultRunnable
	implements Runnable
{
  final ResultHandler handler;

  ResultRunnable(ResultHandler paramResultHandler)
  {
    this.handler = paramResultHandler;
  }

  @Override
  public final void run()
  {
    this.handler.owner.handleStockEvent(this.handler.response);
  }
}
