/*
 * Callback that TradeDialog runs for taps on its right button.
 */
package com.wellebex.winner.application.widget;

public interface RightClickListener {
    void onRightClick();
}
