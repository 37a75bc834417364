/*
 * Makes the one-property value Parcelable by writing its container id as a single string and
 * reading it back through CREATOR from the same position.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;

final class AutoValue_ClearArchivedChecklistActionData extends $AutoValue_ClearArchivedChecklistActionData {

    AutoValue_ClearArchivedChecklistActionData(String containerId) {
        super(containerId);
    }

    public static final Creator<AutoValue_ClearArchivedChecklistActionData> CREATOR
        = new Creator<AutoValue_ClearArchivedChecklistActionData>() {
            @Override
            public AutoValue_ClearArchivedChecklistActionData createFromParcel(Parcel in) {
                return new AutoValue_ClearArchivedChecklistActionData(
                    in.readString()
                );
            }

            @Override
            public AutoValue_ClearArchivedChecklistActionData[] newArray(int size) {
                return new AutoValue_ClearArchivedChecklistActionData[size];
            }
        };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only value written. createFromParcel reads exactly one string, so a new
        // field must be written and read in the same order in both places.
        dest.writeString(containerId());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
