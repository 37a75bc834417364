/*
 * Makes RfiCommentRequest Parcelable by writing its one data field as a nested Parcelable, which
 * CREATOR reads back. Reading must mirror writing, because a Parcel is positional.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RfiCommentRequest extends $AutoValue_RfiCommentRequest {

    public static final Parcelable.Creator<AutoValue_RfiCommentRequest> CREATOR
            = new Parcelable.Creator<AutoValue_RfiCommentRequest>() {
        @Override
        public AutoValue_RfiCommentRequest createFromParcel(Parcel in) {
            // RfiCommentRequest's class loader is used to find the nested parcelable's class. The
            // cast throws ClassCastException if the parcel holds anything other than
            // RfiCommentRequestData.
            return new AutoValue_RfiCommentRequest(
                    (RfiCommentRequestData) in.readParcelable(RfiCommentRequest.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_RfiCommentRequest[] newArray(int size) {
            return new AutoValue_RfiCommentRequest[size];
        }
    };

    AutoValue_RfiCommentRequest(
            RfiCommentRequestData data) {
        super(data);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.getData(), flags);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

}
