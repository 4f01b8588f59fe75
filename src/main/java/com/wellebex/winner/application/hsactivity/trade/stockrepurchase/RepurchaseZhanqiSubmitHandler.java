package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

/**
 * Made by RepurchaseZhanqiEntrustPage when an extension entrust (7791) has been accepted. It only
 * keeps the page it was made for and does no further work.
 */
final class RepurchaseZhanqiSubmitHandler {
  final RepurchaseZhanqiEntrustPage page;

  RepurchaseZhanqiSubmitHandler(RepurchaseZhanqiEntrustPage page) {
    this.page = page;
  }
}
