/*
 * Parcels IssueCommentRequestData as its type string followed by its attributes as a nested
 * Parcelable. CREATOR rebuilds it by reading the same two values in the same order.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_IssueCommentRequestData extends $AutoValue_IssueCommentRequestData {

    public static final Parcelable.Creator<AutoValue_IssueCommentRequestData> CREATOR
            = new Parcelable.Creator<AutoValue_IssueCommentRequestData>() {
        @Override
        public AutoValue_IssueCommentRequestData createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the type string is read before the
            // attributes, matching the order of writeToParcel. Swapping the two reads would
            // misread the parcel.
            return new AutoValue_IssueCommentRequestData(
                    in.readString(),
                    (IssueCommentRequestDataAttrs) in.readParcelable(IssueCommentRequestData.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_IssueCommentRequestData[] newArray(int size) {
            return new AutoValue_IssueCommentRequestData[size];
        }
    };

    AutoValue_IssueCommentRequestData(
            String type,
            IssueCommentRequestDataAttrs attributes) {
        super(type, attributes);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getType());
        // The attributes go second, so a read must take the type string before the nested
        // parcelable.
        dest.writeParcelable(this.getAttributes(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
