package com.wellebex.winner.application.hsactivity.register.views;

/**
 * Runs sendQuickRegisterRequest on its own thread instead of the caller's.
 */
final class QuickRegisterThread extends Thread {
    final QuickRegisterView view;

    QuickRegisterThread(final QuickRegisterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        QuickRegisterView.sendQuickRegisterRequest(view);
    }
}
