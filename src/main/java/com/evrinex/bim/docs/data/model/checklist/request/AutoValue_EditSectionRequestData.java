/*
 * Final data class whose Parcel form is just its attributes, written as a nested Parcelable.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_EditSectionRequestData extends $AutoValue_EditSectionRequestData {
    /**
     * createFromParcel reverses writeToParcel by reading one Parcelable with this model's class
     * loader; if that yields null, the constructor throws NullPointerException.
     */
    public static final Parcelable.Creator<AutoValue_EditSectionRequestData> CREATOR =
            new Parcelable.Creator<AutoValue_EditSectionRequestData>() {
                @Override
                public AutoValue_EditSectionRequestData createFromParcel(Parcel parcel) {
                    return new AutoValue_EditSectionRequestData(
                            (EditSectionRequestAttributes) parcel.readParcelable(
                                    EditSectionRequestData.class.getClassLoader()));
                }

                @Override
                public AutoValue_EditSectionRequestData[] newArray(int size) {
                    return new AutoValue_EditSectionRequestData[size];
                }
            };

    AutoValue_EditSectionRequestData(final com.evrinex.bim.docs.data.model.checklist.request.EditSectionRequestAttributes attributes) {
        super(attributes);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the attributes are written, so any new field here also needs a matching read in
        // CREATOR.
        dest.writeParcelable(getAttributes(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
