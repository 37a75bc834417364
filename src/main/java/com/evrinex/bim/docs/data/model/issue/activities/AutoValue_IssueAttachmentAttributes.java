/*
 * Moves the seventeen attachment attribute values into an Android Parcel and back. writeToParcel
 * writes them in constructor order. CREATOR.createFromParcel reads the same sequence and passes it
 * positionally to the constructor. The four values the constructor takes without @Nullable
 * (createdAt, createdBy, issueId, attachmentType) are written bare. Every other value is guarded
 * by a marker int. The two methods must change together: adding, dropping or reordering one value
 * on either side misaligns every later read.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * Parcelable form of IssueAttachmentAttributes. Each nullable value is preceded by an int flag, 0
 * meaning a value follows and 1 meaning null.
 */
final class AutoValue_IssueAttachmentAttributes extends $AutoValue_IssueAttachmentAttributes {
    /**
     * Android rebuilds instances through this public static field, which must be named CREATOR,
     * when it unparcels the object.
     */
    public static final Parcelable.Creator<AutoValue_IssueAttachmentAttributes> CREATOR = new Parcelable.Creator<AutoValue_IssueAttachmentAttributes>() {
        @Override
        public AutoValue_IssueAttachmentAttributes createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so each readInt marker is consumed just
            // before the value it guards. With syncedAt null, the stream holds createdAt, then 1,
            // then createdBy, and the ternary yields null without reading a string. The isRemoved
            // argument reads a second int and maps it back with == 1.
            return new AutoValue_IssueAttachmentAttributes(
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readInt() == 1 : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_IssueAttachmentAttributes[] newArray(int size) {
            return new AutoValue_IssueAttachmentAttributes[size];
        }
    };

    /**
     * The superclass receives every value unchanged. The parameter order here is the order the
     * Parcel stream uses.
     */
    AutoValue_IssueAttachmentAttributes(
            String createdAt,
            @Nullable String syncedAt,
            String createdBy,
            @Nullable String updatedAt,
            String issueId,
            String attachmentType,
            @Nullable String markupMetadata,
            @Nullable String name,
            @Nullable String resourceUrns,
            @Nullable String url,
            @Nullable String urn,
            @Nullable String urnPage,
            @Nullable String urnType,
            @Nullable String urnVersion,
            @Nullable Boolean isRemoved,
            @Nullable String syncStatus,
            @Nullable String deletionStatus) {
        super(createdAt, syncedAt, createdBy, updatedAt, issueId, attachmentType, markupMetadata, name, resourceUrns, url, urn, urnPage, urnType, urnVersion, isRemoved, syncStatus, deletionStatus);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Bare values carry no marker of their own. Parcel.writeString records a null string
        // itself, so these can still come back as null from readString.
        dest.writeString(getCreatedAt());
        if (getSyncedAt() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getSyncedAt());
        }
        dest.writeString(getCreatedBy());
        if (getUpdatedAt() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getUpdatedAt());
        }
        dest.writeString(getIssueId());
        dest.writeString(getAttachmentType());
        if (getMarkupMetadata() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getMarkupMetadata());
        }
        if (getName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getName());
        }
        if (getResourceUrns() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getResourceUrns());
        }
        if (getUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getUrl());
        }
        if (getUrn() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getUrn());
        }
        if (getUrnPage() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getUrnPage());
        }
        if (getUrnType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getUrnType());
        }
        if (getUrnVersion() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getUrnVersion());
        }
        // isRemoved is a Boolean and takes two ints when present: the marker, then 1 for true or 0
        // for false. Boolean.FALSE writes 0,0, Boolean.TRUE writes 0,1, and null writes only 1.
        if (isRemoved() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(isRemoved() ? 1 : 0);
        }
        if (getSyncStatus() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getSyncStatus());
        }
        if (getDeletionStatus() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getDeletionStatus());
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
