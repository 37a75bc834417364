/*
 * Parcelable form of the issue-update payload: writeToParcel writes issueTypeString, containerId
 * and issueId as three strings, and CREATOR reads them back into a new instance through the
 * constructor, which forwards them to its superclass.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_UpdateIssueActionData extends $AutoValue_UpdateIssueActionData {

    public static final Parcelable.Creator<AutoValue_UpdateIssueActionData> CREATOR =
            new Parcelable.Creator<AutoValue_UpdateIssueActionData>() {
                @Override
                public AutoValue_UpdateIssueActionData createFromParcel(Parcel in) {
                    // The reads must keep writeToParcel's order; since all three values are
                    // strings, a swapped order would still run but mix up the fields.
                    return new AutoValue_UpdateIssueActionData(
                            in.readString(),
                            in.readString(),
                            in.readString());
                }

                @Override
                public AutoValue_UpdateIssueActionData[] newArray(int size) {
                    return new AutoValue_UpdateIssueActionData[size];
                }
            };

    AutoValue_UpdateIssueActionData(
            String issueTypeString,
            String containerId,
            String issueId) {
        super(issueTypeString, containerId, issueId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getIssueTypeString());
        dest.writeString(getContainerId());
        dest.writeString(getIssueId());
    }

    @Override
    public int describeContents() {
        // No special objects such as file descriptors are written, so no content flags are set.
        return 0;
    }

}
