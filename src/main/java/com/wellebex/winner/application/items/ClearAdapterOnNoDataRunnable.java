/*
 * Runnable that KeyBoardSearchHandler posts when there are neither shortcut entries nor search
 * records; it removes the stock list view's adapter.
 */
package com.wellebex.winner.application.items;

/**
 * KeyBoardSearchHandler执行的任务，清空适配器
 */
final class ClearAdapterOnNoDataRunnable implements Runnable {
  final KeyBoardSearchHandler handler;

  ClearAdapterOnNoDataRunnable(KeyBoardSearchHandler handler) {
    this.handler = handler;
  }

  @Override
  public final void run() {
    handler.board.stockListView.setAdapter(null);
  }
}
