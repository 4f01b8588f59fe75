/*
 * Runnable that KeyBoardSearchHandler posts to put a newly built KeyBoardAdapter onto the board's
 * stock list view when the handler runs it.
 */
package com.wellebex.winner.application.items;

/**
 * KeyBoardSearchHandler执行的任务，设置适配器
 */
final class SetAdapterRunnable implements Runnable {
  final KeyBoardSearchHandler handler;
  final KeyBoardAdapter adapter;

  SetAdapterRunnable(KeyBoardSearchHandler handler, KeyBoardAdapter adapter) {
    this.handler = handler;
    this.adapter = adapter;
  }

  @Override
  public final void run() {
    this.handler.board.stockListView.setAdapter(this.adapter);
  }
}
