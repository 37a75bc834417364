/*
 * Makes a Relationship Parcelable by writing its id and type as two strings and reading them back
 * through CREATOR.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Relationship extends $AutoValue_Relationship {
    public static final Parcelable.Creator<AutoValue_Relationship> CREATOR = new Parcelable.Creator<AutoValue_Relationship>() {
        public AutoValue_Relationship createFromParcel(Parcel in) {
            // The first readString is the id and the second is the type, matching the write order
            // in writeToParcel.
            return new AutoValue_Relationship(in.readString(), in.readString());
        }

        public AutoValue_Relationship[] newArray(int size) {
            return new AutoValue_Relationship[size];
        }
    };

    AutoValue_Relationship(String id, String type) {
        super(id, type);
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getId());
        dest.writeString(getType());
    }

    public int describeContents() {
        return 0;
    }
}
