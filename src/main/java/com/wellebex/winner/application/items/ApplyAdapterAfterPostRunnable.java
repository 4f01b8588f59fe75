/*
 * Runnable that KeyBoardDataHandler posts after a 1039 response, putting the board's rebuilt
 * searchTask adapter onto its stock list view.
 */
package com.wellebex.winner.application.items;

/**
 * KeyBoardDataHandler执行的任务，添加适配器
 */
final class ApplyAdapterAfterPostRunnable implements Runnable {
  final KeyBoardDataHandler handler;

  ApplyAdapterAfterPostRunnable(KeyBoardDataHandler handler) {
    this.handler = handler;
  }

  @Override
  public final void run() {
    handler.board.stockListView.setAdapter(handler.board.searchTask);
  }
}
