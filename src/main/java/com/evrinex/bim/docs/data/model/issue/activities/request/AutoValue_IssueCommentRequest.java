/*
 * Makes IssueCommentRequest Parcelable by writing its single data field as a nested Parcelable,
 * which CREATOR reads back. createFromParcel must mirror writeToParcel, because a Parcel holds
 * values by position, not by name.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_IssueCommentRequest extends $AutoValue_IssueCommentRequest {

    public static final Parcelable.Creator<AutoValue_IssueCommentRequest> CREATOR
            = new Parcelable.Creator<AutoValue_IssueCommentRequest>() {
        @Override
        public AutoValue_IssueCommentRequest createFromParcel(Parcel in) {
            // IssueCommentRequest's class loader is used to find the nested parcelable's class.
            // The cast throws ClassCastException if the parcel holds another type.
            return new AutoValue_IssueCommentRequest(
                    (IssueCommentRequestData) in.readParcelable(IssueCommentRequest.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_IssueCommentRequest[] newArray(int size) {
            return new AutoValue_IssueCommentRequest[size];
        }
    };

    AutoValue_IssueCommentRequest(
            IssueCommentRequestData data) {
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
