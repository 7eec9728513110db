package net.mivorio.dev613932.app584063;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An audio item. It carries no data through a Parcel, so AudioItemCreator rebuilds it as new.
 */
final class AudioItem implements Parcelable {
    /**
     * Parcelable needs a public static CREATOR; AudioItemCreator builds a new item when one is
     * read back.
     */
    public static final Parcelable.Creator CREATOR = new AudioItemCreator();

    /**
     * The byte argument is never read.
     */
    AudioItem(byte unused) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    }
}
