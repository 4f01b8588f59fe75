/*
 * Runnable that attaches the list view's adapter to that list view; InfoSerialsResponseHandler
 * posts it after building a new adapter, and the adapter field is read when run executes, not when
 * the task is made.
 */
package com.wellebex.winner.application.widget;

final class AdapterSetRunnable implements Runnable
{
  final InfoSerialsResponseHandler handler;

  AdapterSetRunnable(InfoSerialsResponseHandler handler)
  {
    this.handler = handler;
  }

  @Override
  public final void run() {
    this.handler.listView.setAdapter(this.handler.listView.adapter);
  }
}
