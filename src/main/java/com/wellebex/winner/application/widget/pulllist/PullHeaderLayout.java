/*
 * Header view for a pull-to-refresh list. It inflates the pull_to_refresh_header layout into
 * itself and keeps its status text, arrow, progress bar and page index views. The caller moves it
 * through its looks by calling the show methods. showPullState is the idle look. showReleaseState
 * and showReturnState flip the arrow one way and back. showRefreshingState swaps the arrow for the
 * spinner. The three labels given at construction supply the status text for these states.
 */
package com.wellebex.winner.application.widget.pulllist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;

public final class PullHeaderLayout extends FrameLayout {
    private final Animation flipToPullAnimation;
    private final Animation flipToReleaseAnimation;
    private final ProgressBar progressBar;
    private final TextView pageIndexText;
    private final TextView statusText;
    private final ImageView arrowImage;
    private String pullLabel;
    private String refreshingLabel;
    private String releaseLabel;

    /**
     * direction only picks the arrow drawable. The labels are stored as given and shown later by
     * the state methods.
     */
    public PullHeaderLayout(Context context, int direction, String releaseLabel,
                            String pullLabel, String refreshingLabel) {
        super(context);
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(
                R.layout.pull_to_refresh_header, this);
        this.statusText = (TextView) rootView.findViewById(R.id.pull_to_refresh_text);
        this.arrowImage = (ImageView) rootView.findViewById(R.id.pull_to_refresh_image);
        this.progressBar = (ProgressBar) rootView.findViewById(R.id.pull_to_refresh_progress);
        this.pageIndexText = (TextView) rootView.findViewById(R.id.current_page_index);

        LinearInterpolator interpolator = new LinearInterpolator();
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so 0.5 on both axes turns the arrow about
        // its own centre. setFillAfter keeps the final -180 angle after the 150 ms run, so the
        // arrow stays flipped until another animation replaces it.
        this.flipToReleaseAnimation = new RotateAnimation(0.0f, -180.0f, 1, 0.5f, 1, 0.5f);
        this.flipToReleaseAnimation.setInterpolator(interpolator);
        this.flipToReleaseAnimation.setDuration(150L);
        this.flipToReleaseAnimation.setFillAfter(true);

        // The reverse turn starts at -180, where flipToReleaseAnimation leaves the arrow. Calling
        // the two in turn therefore swaps it back and forth without a jump.
        this.flipToPullAnimation = new RotateAnimation(-180.0f, 0.0f, 1, 0.5f, 1, 0.5f);
        this.flipToPullAnimation.setInterpolator(interpolator);
        this.flipToPullAnimation.setDuration(150L);
        this.flipToPullAnimation.setFillAfter(true);

        this.releaseLabel = releaseLabel;
        this.pullLabel = pullLabel;
        this.refreshingLabel = refreshingLabel;

        // direction 2 shows the upward arrow
        if (direction != 2) {
            this.arrowImage.setImageResource(R.drawable.pulltorefresh_down_arrow);
        } else {
            this.arrowImage.setImageResource(R.drawable.pulltorefresh_up_arrow);
        }
    }

    /**
     * Shows the arrow with the pull label and removes the progress bar from layout (GONE), as
     * after a refresh ends.
     */
    public final void showPullState() {
        this.statusText.setText(this.pullLabel);
        this.arrowImage.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.GONE);
    }

    public final void showReleaseState() {
        this.statusText.setText(this.releaseLabel);
        // clearAnimation stops any turn still running, so the new rotation starts from its own
        // first frame instead of cutting in mid-turn.
        this.arrowImage.clearAnimation();
        this.arrowImage.startAnimation(this.flipToReleaseAnimation);
    }

    public final void showReturnState() {
        this.statusText.setText(this.pullLabel);
        this.arrowImage.clearAnimation();
        this.arrowImage.startAnimation(this.flipToPullAnimation);
    }

    public final void showRefreshingState() {
        this.statusText.setText(this.refreshingLabel);
        this.arrowImage.clearAnimation();
        // Clearing first drops the held rotation. The arrow then keeps its space but is hidden,
        // and the progress bar shows in its place.
        this.arrowImage.setVisibility(View.INVISIBLE);
        this.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Pairs with showPageIndex: this hides the arrow and page index behind a custom message, and
     * showPageIndex brings both back with the pull label.
     */
    public final void showMessage(String message) {
        this.arrowImage.setVisibility(View.INVISIBLE);
        this.statusText.setText(message);
        this.pageIndexText.setVisibility(View.INVISIBLE);
    }

    public final void showPageIndex() {
        this.arrowImage.setVisibility(View.VISIBLE);
        this.statusText.setText(this.pullLabel);
        this.pageIndexText.setVisibility(View.VISIBLE);
    }
}
