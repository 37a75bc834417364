/*
 * Parcels an issue comment. Three nullable strings go through writeNullable's marker-then-value
 * form, the id is written bare, and the attributes object is nested as a Parcelable.
 * createFromParcel reads back in exactly that order, so field order and the marker scheme must
 * stay matched on both sides.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * Parcelable form of IssueComment. createFromParcel reads values in the order writeToParcel
 * writes them.
 */
final class AutoValue_IssueComment extends $AutoValue_IssueComment {
    public static final Parcelable.Creator<AutoValue_IssueComment> CREATOR = new Parcelable.Creator<AutoValue_IssueComment>() {
        @Override
        public AutoValue_IssueComment createFromParcel(Parcel in) {
            // readParcelable takes IssueComment's class loader to locate the nested attributes'
            // creator. writeParcelable on the writing side stores the class name that lookup
            // needs.
            return new AutoValue_IssueComment(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readParcelable(IssueComment.class.getClassLoader()));
        }

        @Override
        public AutoValue_IssueComment[] newArray(int size) {
            return new AutoValue_IssueComment[size];
        }
    };

    AutoValue_IssueComment(@Nullable String issueTypeRaw, @Nullable String containerId, String id,
                           @Nullable String extraSyncStatus, IssueCommentAttributes attributes) {
        super(issueTypeRaw, containerId, id, extraSyncStatus, attributes);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeNullable(dest, getIssueTypeRaw());
        writeNullable(dest, getContainerId());
        dest.writeString(getId());
        writeNullable(dest, getExtraSyncStatus());
        dest.writeParcelable(getAttributes(), flags);
    }

    /**
     * Writes 1 alone for null, or 0 followed by the string. This is the form the creator's
     * readInt() == 0 checks expect.
     */
    private static void writeNullable(Parcel dest, @Nullable String value) {
        if (value == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(value);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
