/*
 * Parcels issue subtype entities as five sequential values and rebuilds them in the same sequence.
 * The values are identifier, title, active flag, order index and issue type id. The constructor
 * only forwards them to its superclass.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.os.Parcel;

final class AutoValue_IssueSubTypeEntity extends $AutoValue_IssueSubTypeEntity {



    AutoValue_IssueSubTypeEntity(
            String identifier,
            String title,
            boolean active,
            int orderIndex,
            String issueTypeId) {
        super(identifier,
                title,
                active,
                orderIndex,
                issueTypeId);
    }

    public static final Creator<AutoValue_IssueSubTypeEntity> CREATOR
            = new Creator<AutoValue_IssueSubTypeEntity>() {
        @Override
        public AutoValue_IssueSubTypeEntity createFromParcel(Parcel in) {
            // Reads values in exactly the order writeToParcel writes them. The boolean is true
            // only when the stored int is 1, so any other value reads as false.
            return new AutoValue_IssueSubTypeEntity(
                    in.readString(),
                    in.readString(),
                    in.readInt() == 1,
                    in.readInt(),
                    in.readString());
        }

        @Override
        public AutoValue_IssueSubTypeEntity[] newArray(int size) {
            // Array factory required by Creator.
            return new AutoValue_IssueSubTypeEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getIdentifier());
        dest.writeString(getTitle());
        // Parcel is given no boolean here, so active is stored as 1 for true and 0 for false.
        dest.writeInt(isActive() ? 1 : 0);
        dest.writeInt(getOrderIndex());
        // Last value written, matching the last read in createFromParcel.
        dest.writeString(getIssueTypeId());
    }
}
