/*
 * Final request class that adds Parcel support by storing its single payload as a nested
 * Parcelable.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import android.os.Parcel;

final class AutoValue_EditSectionRequest extends $AutoValue_EditSectionRequest {
    /**
     * Reads back what writeToParcel stores: one Parcelable, loaded with this model's class loader;
     * a null payload makes the constructor throw.
     */
    public static final Creator<AutoValue_EditSectionRequest> CREATOR =
            new Creator<AutoValue_EditSectionRequest>() {
                @Override
                public AutoValue_EditSectionRequest createFromParcel(Parcel parcel) {
                    return new AutoValue_EditSectionRequest(
                            (EditSectionRequestData) parcel.readParcelable(
                                    EditSectionRequest.class.getClassLoader()));
                }

                @Override
                public AutoValue_EditSectionRequest[] newArray(int size) {
                    return new AutoValue_EditSectionRequest[size];
                }
            };

    AutoValue_EditSectionRequest(final com.evrinex.bim.docs.data.model.checklist.request.EditSectionRequestData data) {
        super(data);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed on unchanged to the nested payload.
        dest.writeParcelable(getData(), flags);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }
}
