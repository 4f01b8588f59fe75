/*
 * Callback that TradeDialog runs when its left button is tapped.
 */
package com.wellebex.winner.application.widget;

public interface LeftClickListener {
    void onLeftClick();
}
