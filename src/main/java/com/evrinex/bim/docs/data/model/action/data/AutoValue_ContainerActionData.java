/*
 * Makes the container-id value Parcelable: writeToParcel stores one string, and CREATOR rebuilds
 * the object from that string.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;

final class AutoValue_ContainerActionData extends $AutoValue_ContainerActionData {
    AutoValue_ContainerActionData(String containerId) {
        super(containerId);
    }

    public static final Creator<AutoValue_ContainerActionData> CREATOR = new Creator<AutoValue_ContainerActionData>() {
        @Override
        public AutoValue_ContainerActionData createFromParcel(Parcel in) {
            return new AutoValue_ContainerActionData(
                in.readString()
            );
        }

        @Override
        public AutoValue_ContainerActionData[] newArray(int size) {
            // Allocates an array of the requested size whose slots are all null, as
            // Parcelable.Creator requires.
            return new AutoValue_ContainerActionData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(containerId());
    }

    /**
     * Returns 0 because the parcel carries only a string, with no file descriptors or other
     * special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
