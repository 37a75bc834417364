/*
 * Parcels an RFI comment. Three nullable strings use writeNullable's marker-then-value form, the
 * id is written bare, and the attributes are nested as a Parcelable. createFromParcel reads the
 * values back in that same order; any change to the field sequence must be made in both places.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * Parcelable form of RfiComment. createFromParcel reads values in the order writeToParcel
 * writes them.
 */
final class AutoValue_RfiComment extends $AutoValue_RfiComment {
    public static final Parcelable.Creator<AutoValue_RfiComment> CREATOR = new Parcelable.Creator<AutoValue_RfiComment>() {
        @Override
        public AutoValue_RfiComment createFromParcel(Parcel in) {
            // RfiComment's class loader resolves the nested attributes' creator from the class
            // name writeParcelable stored.
            return new AutoValue_RfiComment(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readParcelable(RfiComment.class.getClassLoader()));
        }

        @Override
        public AutoValue_RfiComment[] newArray(int size) {
            return new AutoValue_RfiComment[size];
        }
    };

    AutoValue_RfiComment(@Nullable String issueTypeRaw, @Nullable String containerId, String id,
                           @Nullable String syncStatus, RfiCommentAttributes attributes) {
        super(issueTypeRaw, containerId, id, syncStatus, attributes);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeNullable(dest, getIssueTypeRaw());
        writeNullable(dest, getContainerId());
        dest.writeString(getId());
        writeNullable(dest, getSyncStatus());
        dest.writeParcelable(getAttributes(), flags);
    }

    /**
     * A null is written as 1 alone, a value as 0 then the string. This matches the creator's
     * readInt() == 0 tests.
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
