/*
 * Runnable posted by ResultHandler that puts its text into the main view's volumeText, doing
 * nothing while load has not yet found that view.
 */
package com.wellebex.winner.application.hsactivity.quote.volumeEye;

final class SetTextRunnable implements Runnable {

    SetTextRunnable(VolumeEyeMainView mainView, String text) {
        this.mainView = mainView;
        this.text = text;
    }

    public final void run() {	
        if (mainView.volumeText != null)
            mainView.volumeText.setText(text);
    }

    final VolumeEyeMainView mainView;
    final String text;
}
