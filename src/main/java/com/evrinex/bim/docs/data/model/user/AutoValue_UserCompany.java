/*
 * Parcels a company whose only value is an optional name. A flag int of 0 comes before a present
 * name and 1 marks null, and the creator reads the flag before deciding whether a string follows.
 */
package com.evrinex.bim.docs.data.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_UserCompany extends $AutoValue_UserCompany {

    AutoValue_UserCompany(
            @Nullable String name) {
        super(name);
    }

    public static final Parcelable.Creator<AutoValue_UserCompany> CREATOR
            = new Parcelable.Creator<AutoValue_UserCompany>() {
        @Override
        public AutoValue_UserCompany createFromParcel(Parcel in) {
            return new AutoValue_UserCompany(
                    (in.readInt() == 0) ? in.readString() : null
            );
        }

        @Override
        public AutoValue_UserCompany[] newArray(int size) {
            return new AutoValue_UserCompany[size];
        }
    };

    @Override
	public int describeContents() {
		return 0;
	}

	@Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: the name "abc" writes 0 then "abc", while a null name writes only 1.
        if (getName() == null) {
            dest.writeInt(1);
        }
        else {
            dest.writeInt(0);
            dest.writeString(getName());
        }
    }
}
