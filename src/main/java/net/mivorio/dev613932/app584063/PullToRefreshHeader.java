/*
 * Inflates the pull-to-refresh header layout into this FrameLayout and moves its label, arrow and
 * progress bar between states. showPull is the resting state and showRelease flips the arrow up.
 * showRefreshing swaps the arrow for the spinner, and resetToPull flips the arrow back down. The
 * label setters only store text.
 */
package net.mivorio.dev613932.app584063;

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

public final class PullToRefreshHeader extends FrameLayout {
    private final ImageView arrowView;
    private final ProgressBar progressBar;
    private final TextView labelView;
    private final Animation flipUpAnimation;
    private final Animation flipDownAnimation;

    private String releaseLabel;
    private String pullLabel;
    private String refreshingLabel;

    public PullToRefreshHeader(Context context, int scrollDirection, String releaseLabel, String pullLabel, String refreshingLabel) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout to the header itself, and returns this
        // view as the group searched below.
        ViewGroup header = (ViewGroup)inflater.inflate(R.layout.pull_to_refresh_header, this);
        labelView = (TextView) header.findViewById(R.id.pull_to_refresh_text);
        arrowView = (ImageView) header.findViewById(R.id.pull_to_refresh_image);
        progressBar = (ProgressBar) header.findViewById(R.id.pull_to_refresh_progress);

        final int ROTATE_ANIMATION_DURATION = 150;
        final float HALF = 0.5f;

        final LinearInterpolator interpolator = new LinearInterpolator();

        // Rotating about the arrow's own center, at half its width and height, turns it in place.
        // fillAfter keeps it at -180 degrees once the 150 ms flip ends.
        flipUpAnimation = new RotateAnimation(0, -180,
                RotateAnimation.RELATIVE_TO_SELF, HALF,
                RotateAnimation.RELATIVE_TO_SELF, HALF);
        flipUpAnimation.setInterpolator(interpolator);
        flipUpAnimation.setDuration(ROTATE_ANIMATION_DURATION);
        flipUpAnimation.setFillAfter(true);

        // The reverse flip starts at -180, so it continues from where flipUpAnimation left the
        // arrow.
        flipDownAnimation = new RotateAnimation(-180, 0,
                RotateAnimation.RELATIVE_TO_SELF, HALF,
                RotateAnimation.RELATIVE_TO_SELF, HALF);
        flipDownAnimation.setInterpolator(interpolator);
        flipDownAnimation.setDuration(ROTATE_ANIMATION_DURATION);
        flipDownAnimation.setFillAfter(true);

        this.releaseLabel = releaseLabel;
        this.pullLabel = pullLabel;
        this.refreshingLabel = refreshingLabel;

        // Only direction 2 gets the up arrow. Every other value, including 0 and unknown codes,
        // falls through to the down arrow.
        switch (scrollDirection) {
            case 2:
                arrowView.setImageResource(R.drawable.pulltorefresh_up_arrow);
                break;
            default:
                arrowView.setImageResource(R.drawable.pulltorefresh_down_arrow);
                break;
        }
    }

    /**
     * Only sets text and visibility. Any rotation a previous animation left in place through
     * fillAfter is kept.
     */
    public final void showPull() {
        labelView.setText(pullLabel);
        arrowView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    public final void showRelease() {
        labelView.setText(releaseLabel);
        // Clearing first cancels a running flip, so the new one starts from its own first frame.
        arrowView.clearAnimation();
        arrowView.startAnimation(flipUpAnimation);
    }

    public final void showRefreshing() {
        labelView.setText(refreshingLabel);
        arrowView.clearAnimation();
        // INVISIBLE, unlike GONE, keeps the arrow's space in the layout while the spinner is
        // shown.
        arrowView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike showPull, this leaves the arrow and spinner visibility as they were and only animates
     * the arrow back to 0 degrees.
     */
    public final void resetToPull() {
        labelView.setText(pullLabel);
        arrowView.clearAnimation();
        arrowView.startAnimation(flipDownAnimation);
    }

    /**
     * Each label setter only stores the text. The visible label changes at the next state method
     * that uses that label.
     */
    public final void setPullLabel(String pullLabel) {
        this.pullLabel = pullLabel;
    }

    public final void setRefreshingLabel(String refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
    }

    public final void setReleaseLabel(String releaseLabel) {
        this.releaseLabel = releaseLabel;
    }

    /**
     * Applies to the label only; the arrow and the progress bar are unaffected.
     */
    public final void setTextColor(int color) {
        labelView.setTextColor(color);
    }
}
