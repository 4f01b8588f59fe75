/*
 * Click listener tied to an AEStyle; each click only reads the clicked view's tag, and the
 * listener changes no state.
 */
package com.wellebex.winner.application.widget;

import android.view.View;

final class AEStyleClickListener implements View.OnClickListener {
    final AEStyle style;

    AEStyleClickListener(AEStyle style) {
        this.style = style;
    }

    @Override
    public final void onClick(View view) {
        view.getTag();
    }
}
