/*
 * A Parcelable creator that rebuilds SlidingPanel.SavedState from a parcel and allocates typed
 * SavedState arrays.
 */
package net.mivorio.dev613932.app584063;

import android.os.Parcel;
import android.os.Parcelable;

final class SlidingPanelStateCreator implements Parcelable.Creator {
    SlidingPanelStateCreator() {
        // Intentionally empty
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        return new SlidingPanel.SavedState(source, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SlidingPanel.SavedState[size];
    }
}
