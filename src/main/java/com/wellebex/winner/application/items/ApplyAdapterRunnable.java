/*
 * Runnable that KeyBoardDataHandler posts for a what-1 message; it re-applies the board's current
 * searchTask adapter to the stock list view.
 */
package com.wellebex.winner.application.items;

/**
 * KeyBoardDataHandler执行的任务，设置适配器
 */
final class ApplyAdapterRunnable implements Runnable {
  final KeyBoardDataHandler handler;

  ApplyAdapterRunnable(KeyBoardDataHandler handler) {
    this.handler = handler;
  }

  @Override
  public final void run() {
    handler.board.stockListView.setAdapter(handler.board.searchTask);
  }
}
