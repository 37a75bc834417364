/*
 * Parcels issue type entities as six sequential values, rebuilding them with a reader that follows
 * the same order. The nullable description is preceded by an int marker. The constructor only
 * forwards values to its superclass.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.os.Parcel;

import androidx.annotation.Nullable;

final class AutoValue_IssueTypeEntity extends $AutoValue_IssueTypeEntity {



    AutoValue_IssueTypeEntity(
            String identifier,
            String title,
            boolean active,
            int orderIndex,
            @Nullable String description,
            String category) {
        super(identifier,
                title,
                active,
                orderIndex,
                description,
                category);
    }

    public static final Creator<AutoValue_IssueTypeEntity> CREATOR
            = new Creator<AutoValue_IssueTypeEntity>() {
        @Override
        public AutoValue_IssueTypeEntity createFromParcel(Parcel in) {
            // Java evaluates these arguments left to right, so the reads consume the parcel in the
            // same order writeToParcel filled it.
            return new AutoValue_IssueTypeEntity(
                    in.readString(),
                    in.readString(),
                    in.readInt() == 1,
                    in.readInt(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readString());
        }

        @Override
        public AutoValue_IssueTypeEntity[] newArray(int size) {
            return new AutoValue_IssueTypeEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are parcelled.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getIdentifier());
        dest.writeString(getTitle());
        dest.writeInt(isActive() ? 1 : 0);
        dest.writeInt(getOrderIndex());
        // The marker is inverted from the active flag: 1 here means absent, and 0 means a string
        // follows.
        if (getDescription() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getDescription());
        }
        // Category is written last and read last.
        dest.writeString(getCategory());
    }
}
