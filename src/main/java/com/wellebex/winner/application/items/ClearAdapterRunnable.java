/*
 * Runnable that KeyBoardDataHandler posts when a 1039 response arrives while the board has no
 * search results; it removes the stock list view's adapter.
 */
package com.wellebex.winner.application.items;

/**
 * KeyBoardDataHandler执行的任务，清空适配器
 */
final class ClearAdapterRunnable implements Runnable {
  final KeyBoardDataHandler handler;

  ClearAdapterRunnable(KeyBoardDataHandler handler) {
    this.handler = handler;
  }

  @Override
  public final void run() {
    handler.board.stockListView.setAdapter(null);
  }
}
