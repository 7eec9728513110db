/*
 * A LinearLayout that hides by sliding down its own height over 300 ms, its listener acting once
 * the animation ends. Its shown flag rides in a SavedState through instance state and comes back
 * as VISIBLE or GONE.
 */
package net.mivorio.dev613932.app584063;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * A panel that slides down out of sight when hidden and keeps its shown or hidden state across
 * instance state.
 */
public class SlidingPanel extends LinearLayout {

    public SlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Slides the panel down by its own height; it is gone once the animation ends. */
    public final void hide() {
        // Y runs from 0 to 1 of the view's own height while X stays put, so the panel slides
        // straight down by exactly its height.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(300);
        animation.setAnimationListener(new SlidingPanelHideListener(this));
        startAnimation(animation);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        // Any visibility other than VISIBLE, INVISIBLE included, is saved as not shown and
        // restored as GONE.
        state.shown = getVisibility() == View.VISIBLE;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        setVisibility(savedState.shown ? View.VISIBLE : View.GONE);
    }

    static class SavedState extends BaseSavedState {
        /**
         * Used to rebuild the state from a parcel.
         */
        public static final Parcelable.Creator CREATOR = new SlidingPanelStateCreator();
        boolean shown;

        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * The byte parameter only sets this constructor apart from the one that takes a super
         * state.
         */
        SavedState(Parcel source, byte unused) {
            super(source);
            // Read after the super state, in the order writeToParcel writes it.
            shown = source.readInt() == 1;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // Stored as 1 or 0; any other value reads back as not shown.
            dest.writeInt(shown ? 1 : 0);
        }
    }
}
