/*
 * Parcelable concrete class for a current-version custom attribute, writing its name and value as
 * two strings and rebuilding it from them.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable class that represents a current version custom attribute.
 */
final class AutoValue_CurrentVersionCustomAttribute extends $AutoValue_CurrentVersionCustomAttribute {

    public static final Parcelable.Creator<AutoValue_CurrentVersionCustomAttribute> CREATOR =
            new Parcelable.Creator<AutoValue_CurrentVersionCustomAttribute>() {
                @Override
                public AutoValue_CurrentVersionCustomAttribute createFromParcel(Parcel in) {
                    // Reads must follow the write order, name first and then value; swapping
                    // either side would swap the two fields.
                    return new AutoValue_CurrentVersionCustomAttribute(
                            in.readString(), in.readString());
                }

                @Override
                public AutoValue_CurrentVersionCustomAttribute[] newArray(int size) {
                    return new AutoValue_CurrentVersionCustomAttribute[size];
                }
            };

    AutoValue_CurrentVersionCustomAttribute(String name, String value) {
        super(name, value);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getName());
        dest.writeString(getValue());
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }
}
