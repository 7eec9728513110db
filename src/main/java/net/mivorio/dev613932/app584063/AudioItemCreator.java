/*
 * Parcel creator for AudioItem: arrays are typed AudioItem[], and createFromParcel reads nothing
 * and always returns a new AudioItem.
 */
package net.mivorio.dev613932.app584063;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator {

		public final Object[] newArray(int size) {
			return new AudioItem[size];
		}

		@Override
		public final Object createFromParcel(Parcel parcel) {
			return new AudioItem((byte) 0);
		}
	}
