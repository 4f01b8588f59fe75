/*
 * Runnable that KeyBoardSearchHandler posts when a search returns a single record with an empty
 * name; it removes the stock list view's adapter.
 */
package com.wellebex.winner.application.items;

/**
 * KeyBoardSearchHandler执行的任务，清空适配器
 */
final class ClearAdapterOnEmptyRunnable implements Runnable {
  final KeyBoardSearchHandler handler;

  ClearAdapterOnEmptyRunnable(KeyBoardSearchHandler handler) {
    this.handler = handler;
  }

  @Override
  public final void run() {
    handler.board.stockListView.setAdapter(null);
  }
}
