/*
 * Parcels the six RFI comment attribute values in constructor order. createdAt, createdBy, body
 * and rfiId are written bare. syncedAt and updatedAt are each preceded by a marker int.
 * createFromParcel reads positionally in the same order, so both methods must be edited together.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * Parcelable form of RfiCommentAttributes. createFromParcel reads values in the order
 * writeToParcel writes them.
 */
final class AutoValue_RfiCommentAttributes extends $AutoValue_RfiCommentAttributes {
    public static final Parcelable.Creator<AutoValue_RfiCommentAttributes> CREATOR = new Parcelable.Creator<AutoValue_RfiCommentAttributes>() {
        @Override
        public AutoValue_RfiCommentAttributes createFromParcel(Parcel in) {
            // With syncedAt present and updatedAt null, the stream is createdAt, 0, syncedAt, 1,
            // createdBy, body, rfiId.
            return new AutoValue_RfiCommentAttributes(
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readString(),
                    in.readString(),
                    in.readString());
        }

        @Override
        public AutoValue_RfiCommentAttributes[] newArray(int size) {
            return new AutoValue_RfiCommentAttributes[size];
        }
    };

    AutoValue_RfiCommentAttributes(String createdAt, @Nullable String syncedAt, @Nullable String updatedAt,
                                     String createdBy, String body, String rfiId) {
        super(createdAt, syncedAt, updatedAt, createdBy, body, rfiId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Bare strings depend on writeString's built-in null handling, not on a marker.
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
        dest.writeString(getCreatedBy());
        dest.writeString(getBody());
        dest.writeString(getRfiId());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
