/*
 * Parcels the six comment attribute values in constructor order. createdAt, createdBy, body and
 * issueId are written bare. syncedAt and updatedAt are each preceded by a marker int, 1 for null,
 * 0 when a string follows. createFromParcel mirrors the sequence positionally, so a change to one
 * method's order must be made in the other.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * Parcelable form of IssueCommentAttributes. createFromParcel reads values in the order
 * writeToParcel writes them.
 */
final class AutoValue_IssueCommentAttributes extends $AutoValue_IssueCommentAttributes {
    public static final Parcelable.Creator<AutoValue_IssueCommentAttributes> CREATOR = new Parcelable.Creator<AutoValue_IssueCommentAttributes>() {
        @Override
        public AutoValue_IssueCommentAttributes createFromParcel(Parcel in) {
            // The second and third arguments are the marked syncedAt and updatedAt. For a comment
            // with both null, the stream is createdAt, 1, 1, createdBy, body, issueId.
            return new AutoValue_IssueCommentAttributes(
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readString(),
                    in.readString(),
                    in.readString());
        }

        @Override
        public AutoValue_IssueCommentAttributes[] newArray(int size) {
            return new AutoValue_IssueCommentAttributes[size];
        }
    };

    AutoValue_IssueCommentAttributes(String createdAt, @Nullable String syncedAt, @Nullable String updatedAt,
                                     String createdBy, String body, String issueId) {
        super(createdAt, syncedAt, updatedAt, createdBy, body, issueId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getCreatedAt());
        if (getSyncedAt() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getSyncedAt());
        }
        if (getUpdatedAt() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getUpdatedAt());
        }
        // The last three values are bare, so a null here relies on writeString's own null encoding
        // rather than a marker.
        dest.writeString(getCreatedBy());
        dest.writeString(getBody());
        dest.writeString(getIssueId());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
