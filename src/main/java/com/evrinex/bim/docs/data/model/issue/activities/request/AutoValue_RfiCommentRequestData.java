/*
 * Parcels RfiCommentRequestData as its type string followed by its attributes as a nested
 * Parcelable. CREATOR rebuilds it from the same two values read in the same order.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RfiCommentRequestData extends $AutoValue_RfiCommentRequestData {

    public static final Parcelable.Creator<AutoValue_RfiCommentRequestData> CREATOR
            = new Parcelable.Creator<AutoValue_RfiCommentRequestData>() {
        @Override
        public AutoValue_RfiCommentRequestData createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the type string is read before the
            // attributes, as writeToParcel writes them. Reversing the reads would misinterpret the
            // parcel.
            return new AutoValue_RfiCommentRequestData(
                    in.readString(),
                    (RfiCommentRequestDataAttrs) in.readParcelable(RfiCommentRequestData.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_RfiCommentRequestData[] newArray(int size) {
            return new AutoValue_RfiCommentRequestData[size];
        }
    };

    AutoValue_RfiCommentRequestData(
            String type,
            RfiCommentRequestDataAttrs attributes) {
        super(type, attributes);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getType());
        // Because the attributes come after the type, changing this order requires the same change
        // in createFromParcel.
        dest.writeParcelable(this.getAttributes(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
