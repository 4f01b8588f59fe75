package com.wellebex.hybrid.plugins;

/**
 * Tells the plugins, on the UI thread, that the page is shown and its spinner can stop.
 */
final class TagClickListener implements Runnable {
  final App app;

  TagClickListener(App app) {
    this.app = app;
  }

  public final void run() {
    this.app.webView.fireEvent("spinner", "stop");
  }
}
